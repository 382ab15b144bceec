package com.zenlalin.michelthomasapp.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose touch swipes can be limited to one direction. RIGHT lets the user page only
 * forward, to the page on the right (a right-to-left drag); LEFT only back, to the page on the left.
 * Paging from code (setCurrentItem) is never limited.
 */
class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var allowedSwipeDirection: SwipeDirection = SwipeDirection.ALL

    private var initialX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isSwipeAllowed(event) && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event)
    }

    /**
     * Only moves are filtered: a move against the allowed direction is not passed on, so the page
     * does not follow it. Down, up and cancel always pass, so a started drag still settles.
     */
    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (allowedSwipeDirection == SwipeDirection.ALL) return true
        if (allowedSwipeDirection == SwipeDirection.NONE) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> initialX = event.x
            MotionEvent.ACTION_MOVE -> {
                val diffX = event.x - initialX
                // A finger moving right (diffX > 0) pulls in the previous page.
                if (diffX > 0 && allowedSwipeDirection == SwipeDirection.RIGHT) return false
                if (diffX < 0 && allowedSwipeDirection == SwipeDirection.LEFT) return false
            }
        }
        return true
    }

    enum class SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }
}
