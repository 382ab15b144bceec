package com.zenlalin.michelthomasapp.utils

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.zenlalin.michelthomasapp.R

/**
 * Outline with rounded corners (radius R.dimen.mt_corner_radius), either on all four corners or on
 * the top two only. Used with clipToOutline to round a view's content.
 */
class RoundCornersOutlineProvider(context: Context, private val corners: Corners) : ViewOutlineProvider() {

    private val radius = context.resources.getDimension(R.dimen.mt_corner_radius)

    override fun getOutline(view: View, outline: Outline) {
        when (corners) {
            Corners.All -> outline.setRoundRect(0, 0, view.width, view.height, radius)
            // The rounded rectangle reaches one radius below the view, so only its top corners show.
            Corners.Top -> outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }

    enum class Corners {
        All, Top
    }
}
