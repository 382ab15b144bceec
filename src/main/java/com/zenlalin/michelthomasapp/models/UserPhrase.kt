/*
 * Holds a user's record for one phrase: a Room row in the user_phrase table, a JSON object read
 * through the Gson field names, and a Parcelable for passing between Android components. The
 * parcel constructor rebuilds an instance by reading values back in the order writeToParcel writes
 * them. CREATOR connects the two.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_phrase")
data class UserPhrase(
        @PrimaryKey
        @field:Expose var phraseId: Int,
        @field:SerializedName("created") val created : Date = Date(),
        @field:SerializedName("updated") val updated : Date = Date(),
        @field:SerializedName("title") val title : String? = null,
        @field:SerializedName("favourited") var favourited: Boolean,
        @field:SerializedName("completionDateTime") var completionDateTime: String?,
        @field:SerializedName("completionStatus") var completionStatus: String?,
        @field:SerializedName("timestamp") var timestamp: Long,
        @field:SerializedName("phrase") val phrase: PhraseSimple? = null,
        @field:Expose var courseId: Int,
        @field:Expose var isDirty: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        // A leading 0/1 flag marks whether the phrase is present
        if (parcel.readInt() == 0) null else PhraseSimple.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0) {
    }

    /**
     * The sequence and types written here must match the reads in the parcel constructor exactly;
     * any change in one place needs the same change in the other, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phraseId)
        parcel.writeSerializable(created)
        parcel.writeSerializable(updated)
        parcel.writeString(title)
        // Booleans travel as 1 or 0, and the constructor reads any non-zero value as true.
        parcel.writeInt(if (favourited) 1 else 0)
        parcel.writeString(completionDateTime)
        parcel.writeString(completionStatus)
        parcel.writeLong(timestamp)
        val phrase = this.phrase
        if (phrase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested phrase is written inline into this same parcel, so PhraseSimple.CREATOR
            // must consume exactly what this call writes before courseId is read.
            phrase.writeToParcel(parcel, flags)
        }
        parcel.writeInt(courseId)
        parcel.writeInt(if (isDirty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup finds a creator through the static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<UserPhrase> {
        override fun createFromParcel(parcel: Parcel): UserPhrase {
            return UserPhrase(parcel)
        }

        override fun newArray(size: Int): Array<UserPhrase?> {
            return arrayOfNulls(size)
        }
    }
}
