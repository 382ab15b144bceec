/*
 * Holds one user's flashcard progress as a Room row in user_flashcard, keyed by flashcardId, as
 * Gson JSON fields and as a Parcelable. The column names differ from the properties: updated is
 * modifiedOn, timestamp is relevantOn and isDirty is shouldSubmitChanges. The Parcel constructor
 * reads values positionally in the same order writeToParcel writes them. The nested flashcard sits
 * in the middle of that sequence after a presence flag, with courseId, the dirty flag and wordSet
 * after it.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_flashcard")
data class UserFlashcard(
    @PrimaryKey
    @Expose var flashcardId: Int,
    @SerializedName("created") val created: Date = Date(),
    @ColumnInfo(name = "modifiedOn")
    @SerializedName("updated") val updated: Date = Date(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("completionDateTime") var completionDateTime: String? = null,
    @SerializedName("completionStatus") var completionStatus: String?,
    @ColumnInfo(name = "relevantOn")
    @SerializedName("timestamp") var timestamp: Long,
    @SerializedName("flashCard") val flashcard: FlashCardSimple? = null,
    @Expose var courseId: Int,
    @ColumnInfo(name = "shouldSubmitChanges")
    @Expose var isDirty: Boolean = false,
    @SerializedName("wordSet") val wordSet: String? = null
): Parcelable {
    /**
     * created and updated are non-null properties, so writeToParcel always writes a Date, and the
     * non-null casts hold for such parcels.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if(parcel.readInt() == 0){
            // A flag of 0 means no flashcard was written.
            null
        } else {
            // A flag of 1 means the flashcard's own fields follow, and its creator reads them
            // before courseId.
            FlashCardSimple.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change here must be mirrored in the Parcel constructor, or later fields are read from
     * the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flashcardId)
        parcel.writeSerializable(created)
        parcel.writeSerializable(updated)
        parcel.writeString(title)
        parcel.writeString(completionDateTime)
        parcel.writeString(completionStatus)
        parcel.writeLong(timestamp)
        if(flashcard == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flashcard.writeToParcel(parcel, flags)
        }
        // These values follow the nested card, so they are read only after the card's fields are
        // consumed.
        parcel.writeInt(courseId)
        parcel.writeInt(if (isDirty) 1 else 0)
        parcel.writeString(wordSet)
    }


    companion object CREATOR : Parcelable.Creator<UserFlashcard> {
        override fun createFromParcel(parcel: Parcel): UserFlashcard {
            return UserFlashcard(parcel)
        }

        override fun newArray(size: Int): Array<UserFlashcard?> {
            return arrayOfNulls(size)
        }
    }
}
