/*
 * Converts the browser screen's two strings to and from a Bundle or a SavedStateHandle. Both
 * writers always store both keys. Both readers require url, and give title the empty default only
 * when its key is absent, so a title key that holds null throws instead.
 */
package com.zenlalin.michelthomasapp.ui.browser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the browser screen, written by MainDirections.actionGlobalBrowserFragment under the
 * keys "url" (required) and "title" (default "").
 */
data class BrowserFragmentArgs(
  val url: String,
  val title: String = ""
) : NavArgs {
  /**
   * title is written even when empty, so reading it back finds the key and takes the stored value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrowserFragmentArgs {
      bundle.classLoader = BrowserFragmentArgs::class.java.classLoader
      val __url : String
      if (bundle.containsKey("url")) {
        // getString returns null both for a null value and for a non-String value under the key,
        // and either case throws here.
        __url = bundle.getString("url") ?:
            throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title") ?:
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        // Only an absent key gets the default. For example, a bundle holding just url "x" gives
        // BrowserFragmentArgs("x", "").
        __title = ""
      }
      return BrowserFragmentArgs(__url, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowserFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = ""
      }
      return BrowserFragmentArgs(__url, __title)
    }
  }
}
