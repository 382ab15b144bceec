/*
 * Describes one language entry: Gson fills it from JSON using the SerializedName keys, Room stores
 * it in the "language" table keyed by id, and Parcelable lets it be passed as a Parcel.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order. Nullable
 * Boolean and Int fields are preceded by a presence flag. The courses list is written as a count
 * followed by each CourseSimple's own parcel data.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "language")
data class Language(
    @SerializedName("created")
    var created: String? = null,
    @SerializedName("updated")
    var updated: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("visible")
    var visible: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("ownerId")
    var ownerId: Int? = null,
    @SerializedName("ownerScope")
    var ownerScope: String? = null,
    @SerializedName("id")
    @PrimaryKey
    var id: Int? = null,
    @SerializedName("targetLanguageName")
    var targetLanguageName: String? = null,
    @SerializedName("bundleSkuIos")
    var bundleSkuIos: String? = null,
    @SerializedName("bundleSkuAndroid")
    var bundleSkuAndroid: String? = null,
    @SerializedName("bundleSkuDescription")
    var bundleSkuDescription: String? = null,
    @SerializedName("languageDescriptionHtml")
    var languageDescriptionHtml: String? = null,
    @SerializedName("courses")
    var courses: List<CourseSimple> = emptyList(),
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(title)
        // A presence flag of 0 means null and no value follows, while 1 means the value follows;
        // for example visible=true writes 1 then 1, and null writes only 0.
        parcel.writeInt(if (visible == null) 0 else 1)
        visible?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(status)
        parcel.writeInt(if (ownerId == null) 0 else 1)
        ownerId?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(ownerScope)
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(targetLanguageName)
        parcel.writeString(bundleSkuIos)
        parcel.writeString(bundleSkuAndroid)
        parcel.writeString(bundleSkuDescription)
        parcel.writeString(languageDescriptionHtml)
        // The count goes first so the reader knows how many CourseSimple records to read; an empty
        // list writes just 0.
        parcel.writeInt(courses.size)
        courses.forEach {
            it.writeToParcel(parcel, flags)
        }
        // isSelected is written last and read last; the Boolean is stored as 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returns 0 because no field needs special handling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        /**
         * Kotlin evaluates the constructor arguments left to right, so the reads follow the write
         * order. In each flag expression, the first readInt is the flag, and the second readInt
         * runs only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<CourseSimple>().apply {
                    // The count is read before any course, matching the order in writeToParcel.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CourseSimple.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
