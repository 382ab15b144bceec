/*
 * Holds the arguments for the review-audio screen and converts them between a typed object, a
 * Bundle and a SavedStateHandle. courseId and flashcardIds are required, and audioId, phraseId and
 * flashcardId fall back to 0. The two writers use the same keys that the two readers look up, so
 * renaming a key means changing both sides. Reading throws IllegalArgumentException when a
 * required key is absent or flashcardIds is null.
 */
package com.zenlalin.michelthomasapp.ui.reviewaudio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * As an array property of a data class, flashcardIds takes part in equals and hashCode by
 * identity. Two instances holding different arrays with equal contents are therefore not equal.
 */
data class ReviewAudioFragmentArgs(
  val courseId: Int,
  val flashcardIds: IntArray,
  val audioId: Int = 0,
  val phraseId: Int = 0,
  val flashcardId: Int = 0
) : NavArgs {
  /**
   * The flashcardIds array is put into the new Bundle as it is, alongside the four ints.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("courseId", this.courseId)
    result.putInt("audioId", this.audioId)
    result.putInt("phraseId", this.phraseId)
    result.putInt("flashcardId", this.flashcardId)
    result.putIntArray("flashcardIds", this.flashcardIds)
    return result
  }

  /**
   * Uses the same five keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseId", this.courseId)
    result.set("audioId", this.audioId)
    result.set("phraseId", this.phraseId)
    result.set("flashcardId", this.flashcardId)
    result.set("flashcardIds", this.flashcardIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewAudioFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ReviewAudioFragmentArgs::class.java.classLoader)
      val __courseId : Int
      // getInt returns 0 for an absent key, so containsKey is what tells a missing courseId apart
      // from a courseId of 0.
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getInt("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __audioId : Int
      // For example, a bundle with only courseId 5 and flashcardIds [1, 2] yields audioId 0,
      // phraseId 0 and flashcardId 0.
      if (bundle.containsKey("audioId")) {
        __audioId = bundle.getInt("audioId")
      } else {
        __audioId = 0
      }
      val __phraseId : Int
      if (bundle.containsKey("phraseId")) {
        __phraseId = bundle.getInt("phraseId")
      } else {
        __phraseId = 0
      }
      val __flashcardId : Int
      if (bundle.containsKey("flashcardId")) {
        __flashcardId = bundle.getInt("flashcardId")
      } else {
        __flashcardId = 0
      }
      val __flashcardIds : IntArray?
      if (bundle.containsKey("flashcardIds")) {
        // getIntArray returns null both when the stored value is null and when it is not an int
        // array, and either case is rejected below.
        __flashcardIds = bundle.getIntArray("flashcardIds")
        if (__flashcardIds == null) {
          throw IllegalArgumentException("Argument \"flashcardIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flashcardIds\" is missing and does not have an android:defaultValue")
      }
      // flashcardIds is the second constructor parameter, ahead of the three optional ints.
      return ReviewAudioFragmentArgs(__courseId, __flashcardIds, __audioId, __phraseId, __flashcardId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewAudioFragmentArgs {
      val __courseId : Int?
      if (savedStateHandle.contains("courseId")) {
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __audioId : Int?
      if (savedStateHandle.contains("audioId")) {
        __audioId = savedStateHandle["audioId"]
        if (__audioId == null) {
          throw IllegalArgumentException("Argument \"audioId\" of type integer does not support null values")
        }
      } else {
        // An absent optional key falls back to the same default of 0 that fromBundle uses.
        __audioId = 0
      }
      val __phraseId : Int?
      if (savedStateHandle.contains("phraseId")) {
        __phraseId = savedStateHandle["phraseId"]
        if (__phraseId == null) {
          throw IllegalArgumentException("Argument \"phraseId\" of type integer does not support null values")
        }
      } else {
        __phraseId = 0
      }
      val __flashcardId : Int?
      if (savedStateHandle.contains("flashcardId")) {
        __flashcardId = savedStateHandle["flashcardId"]
        if (__flashcardId == null) {
          throw IllegalArgumentException("Argument \"flashcardId\" of type integer does not support null values")
        }
      } else {
        __flashcardId = 0
      }
      val __flashcardIds : IntArray?
      if (savedStateHandle.contains("flashcardIds")) {
        __flashcardIds = savedStateHandle["flashcardIds"]
        if (__flashcardIds == null) {
          throw IllegalArgumentException("Argument \"flashcardIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flashcardIds\" is missing and does not have an android:defaultValue")
      }
      // The resulting object holds the same values as one decoded from the equivalent Bundle.
      return ReviewAudioFragmentArgs(__courseId, __flashcardIds, __audioId, __phraseId, __flashcardId)
    }
  }
}
