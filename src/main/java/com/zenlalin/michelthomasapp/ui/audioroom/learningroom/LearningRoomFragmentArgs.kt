/*
 * Holds the three required arguments for opening the learning room (an Int course id and two Float
 * times) and converts them to and from a Bundle or a SavedStateHandle. Both directions use the
 * same string keys, "courseId", "startTime" and "limitTime", so a value written by toBundle or
 * toSavedStateHandle is read back by the matching factory. Each factory checks the arguments in
 * declaration order and throws IllegalArgumentException for the first one that is missing or null.
 */
package com.zenlalin.michelthomasapp.ui.audioroom.learningroom

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three values are required. None has a default, so they must be supplied either at
 * construction or through one of the companion factories.
 */
data class LearningRoomFragmentArgs(
    val courseId: Int,
    val startTime: Float,
    val limitTime: Float
) : NavArgs {
    /**
     * Writes each value under its fixed key. fromBundle reads the same keys, so a round trip gives
     * an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("courseId", this.courseId)
        result.putFloat("startTime", this.startTime)
        result.putFloat("limitTime", this.limitTime)
        return result
    }

    /**
     * Stores the same keys in a new handle, in the form that fromSavedStateHandle expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("courseId", this.courseId)
        result.set("startTime", this.startTime)
        result.set("limitTime", this.limitTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningRoomFragmentArgs {
            // The bundle's class loader is set before any value is read, so any unparcelling the
            // bundle does uses this class's loader.
            bundle.classLoader = LearningRoomFragmentArgs::class.java.classLoader
            val __courseId : Int
            // The key is checked first because Bundle.getInt returns 0 for an absent key. Without
            // the check, a missing course id would silently become 0 instead of raising an error.
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getInt("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __startTime : Float
            if (bundle.containsKey("startTime")) {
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
            // The checks run in a fixed order. If both courseId and limitTime are missing, the
            // exception names courseId.
            return LearningRoomFragmentArgs(__courseId, __startTime, __limitTime)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LearningRoomFragmentArgs {
            val __courseId : Int?
            if (savedStateHandle.contains("courseId")) {
                // contains() separates an absent key from a key stored with a null value. The
                // first case is reported as missing and the second as an unsupported null.
                __courseId = savedStateHandle["courseId"]
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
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
            // Each local is smart-cast to its non-null type here, since every null path above
            // throws first.
            return LearningRoomFragmentArgs(__courseId, __startTime, __limitTime)
        }
    }
}
