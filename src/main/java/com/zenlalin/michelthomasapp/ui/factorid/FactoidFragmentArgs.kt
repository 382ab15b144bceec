/*
 * Carries the factoid screen's four navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle. Every direction uses the same keys: "html", "title", "showHeading" and
 * "assetPath". Renaming one key in only one method would silently drop that argument back to its
 * default. A key that is absent falls back to the constructor defaults: null, "", true and null. A
 * title key that is present but holds null throws IllegalArgumentException instead of defaulting.
 */
package com.zenlalin.michelthomasapp.ui.factorid

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FactoidFragmentArgs(
  val html: String? = null,
  val title: String = "",
  val showHeading: Boolean = true,
  val assetPath: String? = null
) : NavArgs {
  /**
   * Every field is written, nulls included, so fromBundle finds each key present and a null html
   * or assetPath reads back as null rather than as a default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("html", this.html)
    result.putString("title", this.title)
    result.putBoolean("showHeading", this.showHeading)
    result.putString("assetPath", this.assetPath)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("html", this.html)
    result.set("title", this.title)
    result.set("showHeading", this.showHeading)
    result.set("assetPath", this.assetPath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FactoidFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = FactoidFragmentArgs::class.java.classLoader
      val __html : String?
      if (bundle.containsKey("html")) {
        __html = bundle.getString("html")
      } else {
        __html = null
      }
      val __title : String
      if (bundle.containsKey("title")) {
        // A missing title becomes "", but a present null title is rejected, so the non-null field
        // never holds null.
        __title = bundle.getString("title") ?:
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        __title = ""
      }
      val __showHeading : Boolean
      if (bundle.containsKey("showHeading")) {
        // Unlike the SavedStateHandle path, a stored null here gets no explicit check.
        __showHeading = bundle.getBoolean("showHeading")
      } else {
        __showHeading = true
      }
      val __assetPath : String?
      if (bundle.containsKey("assetPath")) {
        __assetPath = bundle.getString("assetPath")
      } else {
        __assetPath = null
      }
      return FactoidFragmentArgs(__html, __title, __showHeading, __assetPath)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FactoidFragmentArgs {
      val __html : String?
      if (savedStateHandle.contains("html")) {
        __html = savedStateHandle["html"]
      } else {
        __html = null
      }
      // The title is declared nullable here so that the untyped value from the handle can be
      // checked for null before it is passed on.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = ""
      }
      // The handle stores objects, so the flag is read as a nullable Boolean and a null value
      // throws; a missing key gives true.
      val __showHeading : Boolean?
      if (savedStateHandle.contains("showHeading")) {
        __showHeading = savedStateHandle["showHeading"]
        if (__showHeading == null) {
          throw IllegalArgumentException("Argument \"showHeading\" of type boolean does not support null values")
        }
      } else {
        __showHeading = true
      }
      val __assetPath : String?
      if (savedStateHandle.contains("assetPath")) {
        __assetPath = savedStateHandle["assetPath"]
      } else {
        __assetPath = null
      }
      return FactoidFragmentArgs(__html, __title, __showHeading, __assetPath)
    }
  }
}
