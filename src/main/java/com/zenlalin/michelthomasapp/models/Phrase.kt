/*
 * Holds one phrase of a course, with its timing, texts, audio and flash-card data, and adds a
 * string extension that turns light markup into styled text. Gson fills the fields by the names in
 * each SerializedName annotation. The class is sent between Android components as a Parcelable,
 * and the CREATOR must read values in exactly the order writeToParcel writes them. The extension
 * runs two passes over the text, one for brackets and one for quotes, then has HtmlCompat parse
 * the HTML that results.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import com.google.gson.annotations.SerializedName

/**
 * Only title is nullable. Every other string is a non-null Kotlin type.
 */
data class Phrase constructor (
    @field:SerializedName("created") val created: String,
    @field:SerializedName("updated") val updated: String,
    @field:SerializedName("title") val title: String? = "",
    @field:SerializedName("visible") val visible: Boolean,
    @field:SerializedName("status") val status: String,
    @field:SerializedName("ownerId") val ownerId: Int,
    @field:SerializedName("ownerScope") val ownerScope: String,
    @field:SerializedName("id") val id: Int,
    //Time
    @field:SerializedName("startTime") val startTime: Double,
    @field:SerializedName("endTime") val endTime: Double,
    //English
    @field:SerializedName("englishText") val englishText: String,
    @field:SerializedName("targetLanguageText") val targetLanguageText: String,
    @field:SerializedName("courseAudio") val courseAudio: String,
    //Flash Card
    @field:SerializedName("isFlashCard") val isFlashCard: Boolean,
    @field:SerializedName("flashCardStartTime") val flashCardStartTime: Double,
    @field:SerializedName("flashCardEndTime") val flashCardEndTime: Double,
    @field:SerializedName("flashCardEnglishText") val flashCardEnglishText: String,
    @field:SerializedName("flashCardTargetLanguageText") val flashCardTargetLanguageText: String,
    @field:SerializedName("course") val course: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Phrase> {
        override fun createFromParcel(parcel: Parcel): Phrase {
            // Arguments follow the constructor order and match writeToParcel one to one. Booleans
            // come back as ints compared with zero. Title is the only string read without !!,
            // which fits its nullable type.
            return Phrase(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    parcel.readInt() != 0, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readDouble(),
                    parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Phrase?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.created)
        parcel.writeString(this.updated)
        parcel.writeString(this.title)
        // A Parcel here carries booleans as 1 or 0 ints, so createFromParcel treats any nonzero
        // value as true.
        parcel.writeInt(if(this.visible) 1 else 0)
        parcel.writeString(this.status)
        parcel.writeInt(this.ownerId)
        parcel.writeString(this.ownerScope)
        parcel.writeInt(this.id)
        parcel.writeDouble(this.startTime)
        parcel.writeDouble(this.endTime)
        parcel.writeString(this.englishText)
        parcel.writeString(this.targetLanguageText)
        parcel.writeString(this.courseAudio)
        parcel.writeInt(if (this.isFlashCard) 1 else 0)
        parcel.writeDouble(this.flashCardStartTime)
        parcel.writeDouble(this.flashCardEndTime)
        parcel.writeString(this.flashCardEnglishText)
        parcel.writeString(this.flashCardTargetLanguageText)
        parcel.writeString(this.course)
    }

    /**
     * The parcel holds no file descriptors, so this returns no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Converts a bracketed span such as "<word>" to bold, or to a sans-serif-black font face when
 * isBold is true, and converts a double-quoted span to italic. The result comes back as a Spanned
 * CharSequence.
 */
fun String.formattedPhraseText(isBold: Boolean = false): CharSequence {
    var bracketHtml = StringBuilder()
    var computedString = StringBuilder()
    var startBracketIndex = -1
    for (i in indices) {
        // Only the first '<' opens a span. A later '<' before the closing '>' is kept as plain
        // span text.
        if (this[i] == '<' && startBracketIndex < 0) {
            startBracketIndex = i
        } else if (this[i] == '>' && startBracketIndex >= 0) {
            // The bracket characters themselves are dropped, so "a<b>c" becomes "a<b>b</b>c".
            bracketHtml.append(if (isBold) "<font face='sans-serif-black'>" else "<b>")
                    .append(computedString.toString())
                    .append(if (isBold) "</font>" else "</b>")
            computedString = StringBuilder()
            startBracketIndex = -1
        } else if (startBracketIndex < 0) {
            bracketHtml.append(this[i])
        } else {
            computedString.append(this[i])
        }
    }
    // Text after an unclosed '<' is appended plain and the '<' is lost, so "a<b" becomes "ab".
    var courier = bracketHtml.append(computedString.toString()).toString()
    computedString = StringBuilder()
    var inverse = StringBuilder()
    var quoteStartIndex = -1
    // The tags added by the first pass use single quotes, so they never trigger this double-quote
    // toggle.
    for (i in courier.indices) {
        if (courier[i] == '\"' && quoteStartIndex < 0) {
            quoteStartIndex = i
        } else if (courier[i] == '\"') {
            // Turns "say \"hi\"" into "say <i>hi</i>", dropping the quote marks.
            inverse.append("<i>").append(computedString.toString()).append("</i>")
            computedString = StringBuilder()
            quoteStartIndex = -1
        } else if (quoteStartIndex < 0) {
            inverse.append(courier[i])
        } else {
            computedString.append(courier[i])
        }
    }
    // As in the first pass, text after an unmatched quote is kept without italics.
    courier = inverse.append(computedString.toString()).toString()

    // Replace newlines with <br> tags to preserve them in HTML
    val htmlWithBrTags = courier.replace("\n", "<br/>")

    // Compact mode separates block elements with single newlines. The inserted <br/> tags keep the
    // original line breaks.
    val spanned = HtmlCompat.fromHtml(htmlWithBrTags, HtmlCompat.FROM_HTML_MODE_COMPACT)
    return spanned
}
