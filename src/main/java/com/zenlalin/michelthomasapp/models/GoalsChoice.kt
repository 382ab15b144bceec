/*
 * Describes one selectable goal option: a title, a drawable id, an optional course id and a
 * selection flag. It writes these to an Android Parcel and rebuilds them from one, and both
 * directions must use the same field order.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable

data class GoalsChoice(
        var courseId: Int? = null,
        var title:String = "",
        var drawable:Int = -1,
        var isSelected:Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional course id
        val id = courseId
        // For courseId 7 the ints written are 1 then 7, while for null only 0 is written.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeInt(drawable)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoalsChoice> {
        override fun createFromParcel(parcel: Parcel): GoalsChoice {
            // Reads run in the order writeToParcel wrote them. The leading flag decides whether a
            // second int is consumed as the id.
            return GoalsChoice(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoalsChoice?> {
            return arrayOfNulls(size)
        }
    }
}
