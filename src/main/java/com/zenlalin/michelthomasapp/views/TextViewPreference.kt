/*
 * A Preference that shows a text value in the view with id valueTextView of its layout. The text
 * may be set before the row is bound. It is stored and applied in onBindViewHolder, and each later
 * set updates the bound view.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zenlalin.michelthomasapp.R

class TextViewPreference(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {
    private var textView: TextView? = null

    var text: String?=null
        set(value) {
            field = value
            update()
        }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        textView = holder.itemView.findViewById(R.id.valueTextView)
        update()
    }

    private fun update() {
        textView?.text = text
    }
}
