/*
 * Describes one course audio track as a Room table row whose properties take JSON keys through
 * Gson names, and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, and nested objects are written
 * inline through their own parcel methods. courseId has no JSON name, starts at 0 and can be
 * reassigned after construction.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "course_audio")
data class CourseAudio(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("title") val title: String? = "",
    @SerializedName("course") val course: CourseSimple,
    @SerializedName("audioFile") val audioFile: AudioFile,
    @SerializedName("audioTrackDuration") val audioTrackDuration: Double,
    @SerializedName("freeTrial") val freeTrial: Boolean,
    @SerializedName("phrases") val phrases: List<PhraseSimple>,
    @SerializedName("flashCards") val flashCards: List<FlashCard>,
    @SerializedName("trackNumber") val trackNumber: Double,
    @Expose() var courseId: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in exactly the order createFromParcel reads them, so changing one side
     * alone shifts every later read onto the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(created)
        writeString(updated)
        writeString(title)
        course.writeToParcel(dest, flags)
        audioFile.writeToParcel(dest, flags)
        writeDouble(audioTrackDuration)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (freeTrial) 1 else 0)
        // Each list goes out as a count followed by its items, so two phrases write 2 and then two
        // phrase records, and the reader repeats its read 2 times.
        writeInt(phrases.size)
        for (phraseSimple in phrases) {
            phraseSimple.writeToParcel(dest, flags)
        }
        writeInt(flashCards.size)
        for (flashCard in flashCards) {
            flashCard.writeToParcel(dest, flags)
        }
        writeDouble(trackNumber)
        writeInt(courseId)
    }

    companion object CREATOR : Parcelable.Creator<CourseAudio> {
        override fun createFromParcel(parcel: Parcel): CourseAudio = with(parcel) {
            // created and updated are read with !!, so a parcel holding null for either one
            // throws, while title may come back null.
            CourseAudio(
                readInt(),
                readString()!!,
                readString()!!,
                readString(),
                CourseSimple.CREATOR.createFromParcel(parcel),
                AudioFile.CREATOR.createFromParcel(parcel),
                readDouble(),
                readInt() != 0,
                mutableListOf<PhraseSimple>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(PhraseSimple.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<FlashCard>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(FlashCard.CREATOR.createFromParcel(parcel))
                    }
                },
                readDouble(),
                readInt(),
            )
        }

        override fun newArray(size: Int): Array<CourseAudio?> {
            return arrayOfNulls(size)
        }
    }
}
