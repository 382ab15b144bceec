/*
 * Rejects edits to a numeric text field when the resulting integer would be greater than max.
 */
package com.zenlalin.michelthomasapp.utils

import android.text.InputFilter
import android.text.Spanned

class InputFilterMax : InputFilter {
    private var max = 0

    constructor(max: Int) {
        this.max = max
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would be after the edit: dest before dstart, then the new
        // characters, then dest after dend. For example, dest "12" plus a typed "3" gives "123";
        // with max 100 this returns "", which drops the edit. Returning null keeps the edit, and
        // text that is not an integer also falls through to "".
        var output = ""
        try {
            val c = source.subSequence(start, end).toString()
            output = dest.toString().substring(0, dstart)
            output += c
            output += dest.toString().substring(dend, dest.toString().length)
            if (output.toInt() <= max) {
                return null
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        return ""
    }
}
