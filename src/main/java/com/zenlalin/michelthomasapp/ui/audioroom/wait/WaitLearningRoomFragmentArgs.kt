/*
 * Converts the waiting screen's course and two float times to and from a Bundle or a
 * SavedStateHandle under the keys "course", "startTime" and "limitTime". How Course is stored
 * depends on its class: as a Parcelable if it implements that, else as a Serializable, else every
 * conversion throws. Both readers demand all three keys: an absent key or a null value throws
 * IllegalArgumentException, and no argument has a fallback.
 */
package com.zenlalin.michelthomasapp.ui.audioroom.wait

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlalin.michelthomasapp.models.Course
import java.io.Serializable

/**
 * Arguments for the waiting screen before the learning room, written by
 * MainFragmentDirections.actionMainToWaitLearningRoomFragment. All three are required.
 */
data class WaitLearningRoomFragmentArgs(
    val course: Course,
    val startTime: Float,
    val limitTime: Float
) : NavArgs {
    /**
     * The check is made on the Course class, not on the value, so the same branch is taken on
     * every call. Parcelable wins when Course implements both interfaces.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Course::class.java)) {
            result.putParcelable("course", this.course as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Course::class.java)) {
            result.putSerializable("course", this.course as Serializable)
        } else {
            // Reached only when Course implements neither interface, so every call then fails the
            // same way.
            throw UnsupportedOperationException(Course::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The floats are stored as primitives under the same keys that fromBundle reads.
        result.putFloat("startTime", this.startTime)
        result.putFloat("limitTime", this.limitTime)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Course check, but fills a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Course::class.java)) {
            result.set("course", this.course as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Course::class.java)) {
            result.set("course", this.course as Serializable)
        } else {
            throw UnsupportedOperationException(Course::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("startTime", this.startTime)
        result.set("limitTime", this.limitTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitLearningRoomFragmentArgs {
            // The class loader is set before any value is read, so the Course in the bundle can be
            // rebuilt from the app's classes.
            bundle.classLoader = WaitLearningRoomFragmentArgs::class.java.classLoader
            val __course : Course?
            if (bundle.containsKey("course")) {
                if (Parcelable::class.java.isAssignableFrom(Course::class.java) ||
                        Serializable::class.java.isAssignableFrom(Course::class.java)) {
                    // bundle.get returns whichever form was stored. The cast to Course? gives null
                    // only for a null value.
                    __course = bundle.get("course") as Course?
                } else {
                    throw UnsupportedOperationException(Course::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because course is non-null.
                if (__course == null) {
                    throw IllegalArgumentException("Argument \"course\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course\" is missing and does not have an android:defaultValue")
            }
            val __startTime : Float
            if (bundle.containsKey("startTime")) {
                // getFloat runs only after containsKey succeeds, so a missing key throws instead
                // of quietly giving getFloat's 0f default.
                __startTime = bundle.getFloat("startTime")
            } else {
                throw IllegalArgumentException("Required argument \"startTime\" is missing and does not have an android:defaultValue")
            }
            val __limitTime : Float
            if (bundle.containsKey("limitTime")) {
                __limitTime = bundle.getFloat("limitTime")
            } else {
                throw IllegalArgumentException("Required argument \"limitTime\" is missing and does not have an android:defaultValue")
            }
            return WaitLearningRoomFragmentArgs(__course, __startTime, __limitTime)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaitLearningRoomFragmentArgs {
            val __course : Course?
            if (savedStateHandle.contains("course")) {
                if (Parcelable::class.java.isAssignableFrom(Course::class.java) ||
                        Serializable::class.java.isAssignableFrom(Course::class.java)) {
                    __course = savedStateHandle.get<Course?>("course")
                } else {
                    throw UnsupportedOperationException(Course::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__course == null) {
                    throw IllegalArgumentException("Argument \"course\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, the floats are read as nullable, so a key holding null fails with
            // its own message.
            val __startTime : Float?
            if (savedStateHandle.contains("startTime")) {
                __startTime = savedStateHandle["startTime"]
                if (__startTime == null) {
                    throw IllegalArgumentException("Argument \"startTime\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startTime\" is missing and does not have an android:defaultValue")
            }
            val __limitTime : Float?
            if (savedStateHandle.contains("limitTime")) {
                __limitTime = savedStateHandle["limitTime"]
                if (__limitTime == null) {
                    throw IllegalArgumentException("Argument \"limitTime\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"limitTime\" is missing and does not have an android:defaultValue")
            }
            // By this point all three locals are non-null, so smart casts let them pass to the
            // non-null constructor parameters.
            return WaitLearningRoomFragmentArgs(__course, __startTime, __limitTime)
        }
    }
}
