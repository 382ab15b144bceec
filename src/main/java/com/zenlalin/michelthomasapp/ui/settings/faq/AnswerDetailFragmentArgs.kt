/*
 * Carries the answer screen's two navigation arguments, title and html, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "title" and "html". Both values may be null,
 * but both keys must be present when reading back. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException if either key is absent. So a key stored with a null value is accepted,
 * while a missing key is not.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AnswerDetailFragmentArgs(
  val title: String?,
  val html: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("html", this.html)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("html", this.html)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnswerDetailFragmentArgs {
      // The class loader is set before any value is read, so unparcelling the bundle's contents
      // uses the loader that knows this app's classes.
      bundle.setClassLoader(AnswerDetailFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __html : String?
      if (bundle.containsKey("html")) {
        __html = bundle.getString("html")
      } else {
        throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle holding title "Billing" and no html key fails at the html check,
      // even though an html key holding null would pass.
      return AnswerDetailFragmentArgs(__title, __html)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnswerDetailFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __html : String?
      if (savedStateHandle.contains("html")) {
        __html = savedStateHandle["html"]
      } else {
        throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
      }
      return AnswerDetailFragmentArgs(__title, __html)
    }
  }
}
