/*
 * Holds the optional date argument for the date picker and converts it to and from a Bundle or a
 * SavedStateHandle. All four conversions use the same key, "date", so writing and then reading
 * gives back an equal args object. A missing key reads back as a null date. java.util.Date is
 * Serializable but not Parcelable, so in every method the Serializable branch is the one that
 * runs. The UnsupportedOperationException paths are therefore never reached for this type.
 */
package com.zenlalin.michelthomasapp.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Date

data class DatePickerFragmentArgs(
    val date: Date? = null
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Date is not Parcelable, so control falls to the Serializable branch. That branch stores
        // the key even when date is null.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.putSerializable("date", this.date as Serializable?)
        }
        return result
    }

    @Suppress("CHECKRESULT")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch choice as toBundle, so a null date is stored under "date" here too.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("date", this.date as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerFragmentArgs {
            // Gives the bundle this class's class loader so the stored serializable value can be
            // read back when the bundle is unpacked.
            bundle.classLoader = DatePickerFragmentArgs::class.java.classLoader
            val __date : Date?
            if (bundle.containsKey("date")) {
                // Date passes the Serializable check, so this condition is true for this argument.
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    // A key that is present but holds null gives a null date, which is the same
                    // result as a missing key.
                    __date = bundle.get("date") as Date?
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __date = null
            }
            return DatePickerFragmentArgs(__date)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatePickerFragmentArgs {
            val __date : Date?
            if (savedStateHandle.contains("date")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    __date = savedStateHandle.get<Date?>("date")
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __date = null
            }
            return DatePickerFragmentArgs(__date)
        }
    }
}
