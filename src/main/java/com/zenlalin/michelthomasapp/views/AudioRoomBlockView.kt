/*
 * Container view that inflates its bound layout into itself and exposes the binding so callers can
 * reach the child views.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.databinding.AudioRoomBlockViewBinding

class AudioRoomBlockView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var binding: AudioRoomBlockViewBinding

    init {
        var inflater: LayoutInflater = LayoutInflater.from(context)

        // Passing true attaches the inflated children under this layout.
        binding = AudioRoomBlockViewBinding.inflate(inflater, this, true)
    }

}
