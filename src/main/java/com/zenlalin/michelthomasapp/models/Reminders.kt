/*
 * Stores a reminder as a Room row in the table "remainder" and passes it between Android
 * components as a Parcelable. The fields hold a clock time as hours and minutes, plus one flag per
 * weekday. repeatDate turns the weekday flags into Calendar day numbers, and isRepeat tells
 * whether any of them is set. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because a Parcel carries no field names.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a new key on insert because autoGenerate is on. time defaults to the
 * moment of construction in epoch milliseconds.
 */
@Entity(tableName = "remainder")
class Reminders(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val time: Long = Date().time,
    var minutes: Int = 0,
    var hours: Int = 0,

    var repeatNever: Boolean = false,
    var repeatMonday: Boolean = false,
    var repeatTuesday: Boolean = false,
    var repeatWednesday: Boolean = false,
    var repeatThursday: Boolean = false,
    var repeatFriday: Boolean = false,
    var repeatSaturday: Boolean = false,
    var repeatSunday: Boolean = false,
    var isAlarmOn: Boolean = false,
    var isPmEnabled: Boolean = false,
):Parcelable {
    /**
     * Leaves out id, repeatNever, isAlarmOn and isPmEnabled, so two reminders that differ only in
     * those fields print the same.
     */
    override fun toString(): String {
        return "Reminders(time=$time, minutes=$minutes, hours=$hours, repeatMonday=$repeatMonday, repeatTuesday=$repeatTuesday, repeatWednesday=$repeatWednesday, repeatThursday=$repeatThursday, repeatFriday=$repeatFriday, repeatSaturday=$repeatSaturday, repeatSunday=$repeatSunday)"
    }


    /**
     * Writes fourteen values in this order: id, time, minutes and hours, then ten booleans as ints
     * 1 or 0 in declaration order. createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(time)
        parcel.writeInt(minutes)
        parcel.writeInt(hours)
        parcel.writeInt(if (repeatNever) 1 else 0)
        parcel.writeInt(if (repeatMonday) 1 else 0)
        parcel.writeInt(if (repeatTuesday) 1 else 0)
        parcel.writeInt(if (repeatWednesday) 1 else 0)
        parcel.writeInt(if (repeatThursday) 1 else 0)
        parcel.writeInt(if (repeatFriday) 1 else 0)
        parcel.writeInt(if (repeatSaturday) 1 else 0)
        parcel.writeInt(if (repeatSunday) 1 else 0)
        parcel.writeInt(if (isAlarmOn) 1 else 0)
        parcel.writeInt(if (isPmEnabled) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    // Selected days as java.util.Calendar day-of-week values (Sunday = 1)
    val repeatDate: List<Int> get() {
        // Sunday is checked last, so Monday plus Sunday gives [2, 1]. No weekday set gives an
        // empty list.
        val dateList = mutableListOf<Int>()

        if (repeatMonday) dateList.add(2)
        if (repeatTuesday) dateList.add(3)
        if (repeatWednesday) dateList.add(4)
        if (repeatThursday) dateList.add(5)
        if (repeatFriday) dateList.add(6)
        if (repeatSaturday) dateList.add(7)
        if (repeatSunday) dateList.add(1)

        return dateList
    }

    /**
     * Does not read repeatNever, so this is true whenever any weekday flag is set, even if
     * repeatNever is also true.
     */
    val isRepeat get() =
        repeatMonday || repeatTuesday || repeatWednesday || repeatThursday || repeatFriday || repeatSaturday || repeatSunday


    class Creator : Parcelable.Creator<Reminders> {
        override fun createFromParcel(parcel: Parcel): Reminders {
            // The arguments are positional and follow the constructor order. Any int other than 0
            // reads back as true.
            return Reminders(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of nulls of the requested size for Parcelable array handling.
         */
        override fun newArray(size: Int): Array<Reminders?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reminders> = Creator()
    }
}
