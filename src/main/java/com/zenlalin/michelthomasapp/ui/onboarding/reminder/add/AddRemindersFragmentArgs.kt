/*
 * Carries the one optional reminder argument for the add-reminders screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "reminder". Each conversion checks at run time
 * whether Reminders implements Parcelable or Serializable and tries Parcelable first. A missing
 * key reads back as a null reminder. Reading throws UnsupportedOperationException when Reminders
 * implements neither interface.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlalin.michelthomasapp.models.Reminders
import java.io.Serializable

data class AddRemindersFragmentArgs(
    val reminder: Reminders? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // When Reminders is neither Parcelable nor Serializable, no key is written and the
        // returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(Reminders::class.java)) {
            // A null reminder is still stored under the key, and fromBundle then reads it back as
            // null.
            result.putParcelable("reminder", this.reminder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Reminders::class.java)) {
            result.putSerializable("reminder", this.reminder as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Reminders::class.java)) {
            result.set("reminder", this.reminder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Reminders::class.java)) {
            result.set("reminder", this.reminder as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRemindersFragmentArgs {
            // Sets the class loader so the Bundle can rebuild Reminders objects stored in it.
            bundle.classLoader = AddRemindersFragmentArgs::class.java.classLoader
            val __reminder : Reminders?
            if (bundle.containsKey("reminder")) {
                if (Parcelable::class.java.isAssignableFrom(Reminders::class.java) ||
                        Serializable::class.java.isAssignableFrom(Reminders::class.java)) {
                    // A key present with a null value also gives a null reminder.
                    __reminder = bundle.get("reminder") as Reminders?
                } else {
                    throw UnsupportedOperationException(Reminders::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reminder = null
            }
            return AddRemindersFragmentArgs(__reminder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddRemindersFragmentArgs {
            val __reminder : Reminders?
            if (savedStateHandle.contains("reminder")) {
                if (Parcelable::class.java.isAssignableFrom(Reminders::class.java) ||
                        Serializable::class.java.isAssignableFrom(Reminders::class.java)) {
                    // Unlike fromBundle, no class loader is set here because the handle holds the
                    // stored objects directly.
                    __reminder = savedStateHandle.get<Reminders?>("reminder")
                } else {
                    throw UnsupportedOperationException(Reminders::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reminder = null
            }
            return AddRemindersFragmentArgs(__reminder)
        }
    }
}
