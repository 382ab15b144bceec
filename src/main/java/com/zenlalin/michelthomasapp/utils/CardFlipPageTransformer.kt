/*
 * Makes a ViewPager change pages as a 3D card flip instead of a slide. For each page offset, it
 * pins the page in place and shows it only within half a page of the centre. It then shrinks the
 * page by its offset and rotates it around the axis chosen by flipOrientation.
 */
package com.zenlalin.michelthomasapp.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class CardFlipPageTransformer : ViewPager.PageTransformer {
    var isScalable = true

    var flipOrientation = VERTICAL
        set(flipMode) {
            // Any value above HORIZONTAL, such as 5, becomes VERTICAL, and 1 or less becomes
            // HORIZONTAL.
            field = if (flipMode > HORIZONTAL) VERTICAL else HORIZONTAL
        }

    override fun transformPage(page: View, position: Float) {
        val scaleFactor = 1 - Math.abs(position)

        page.cameraDistance = 12000f
        setVisibility(page, position)
        setTranslation(page)
        setSize(page, position, scaleFactor)
        setRotation(page, position, scaleFactor)
    }

    private fun setVisibility(page: View, position: Float) {
        if (position < 0.5 && position > -0.5) {
            page.visibility = View.VISIBLE
        } else {
            page.visibility = View.INVISIBLE
        }
    }

    private fun setTranslation(page: View) {
        val pager = page.parent as ViewPager
        // Offsetting by scroll minus left cancels the pager's slide, so every page draws at the
        // same spot.
        val translation = (pager.scrollX - page.left).toFloat()
        page.translationX = translation
    }

    private fun setSize(
        page: View,
        position: Float,
        scaleFactor: Float
    ) {
        if (!isScalable) {
            return
        }

        // At position 1 the factor would be 0, so full size is kept there.
        page.scaleX = if (position == 0f || position == 1f) 1f else scaleFactor
        page.scaleY = if (position == 0f || position == 1f) 1f else scaleFactor
    }

    private fun setRotation(
        page: View,
        position: Float,
        scaleFactor: Float
    ) {
        if (flipOrientation == VERTICAL) {
            if (position > 0) {
                // Position 0.25 gives scaleFactor 0.75 and a rotation of -315 degrees, while -0.25
                // gives 315.
                page.rotationY = -180 * (scaleFactor + 1)
            } else {
                page.rotationY = 180 * (scaleFactor + 1)
            }
        } else {
            if (position > 0) {
                page.rotationX = -180 * (scaleFactor + 1)
            } else {
                page.rotationX = 180 * (scaleFactor + 1)
            }
        }
    }

    companion object {
        const val HORIZONTAL = 0x00000001
        const val VERTICAL = 0x00000002
    }

}
