/*
 * Lets a single child that is larger than the view be panned in any direction by dragging,
 * flinging or calls to fullScroll and smoothScrollTo. Measurement leaves the child unbounded, and
 * scrollRangeX and scrollRangeY derive how far it can move. Every position change, including each
 * animation frame from computeScroll, goes through scrollTo, which clamps to that range.
 * onInterceptTouchEvent decides when a gesture becomes a drag and takes it from the children.
 * onTouchEvent then moves the content and, on release, starts an OverScroller fling that
 * computeScroll plays back; both touch methods share isDragging, lastX, lastY and the velocity
 * tracker.
 */
package com.zenlalin.michelthomasapp.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.max

/**
 * FrameLayout that scrolls its single child both horizontally and vertically: the child is
 * measured without limits, and dragging, flinging and fullScroll move it within its bounds.
 */
class TwoDScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the animation state that computeScroll reads on each frame; both smoothScrollTo and
     * flings run through it.
     */
    private val scroller = OverScroller(context)
    /**
     * A finger must move more than this many pixels on either axis before a drag begins; the two
     * fling velocities below are in pixels per second and are used on release.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    /**
     * Obtained on the first touch event of a gesture, then recycled and set to null in endDrag, so
     * each gesture gets a fresh tracker.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * The last finger position, in view coordinates, that scrolling has already accounted for.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false

    /**
     * The child's size minus the padded viewport, never negative: a child 1500 px wide in a 1080
     * px view with 20 px padding on each side gives 1500 - 1040 = 460, while a narrower child
     * gives 0.
     */
    private val scrollRangeX: Int
        get() = if (childCount == 0) 0 else max(0, getChildAt(0).width - (width - paddingLeft - paddingRight))

    private val scrollRangeY: Int
        get() = if (childCount == 0) 0 else max(0, getChildAt(0).height - (height - paddingTop - paddingBottom))

    /**
     * Both specs are UNSPECIFIED, and the parent's specs and used amounts are ignored, so the
     * child takes whatever size it asks for; in that mode the margin sum passed as the size is no
     * limit.
     */
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val params = child.layoutParams as MarginLayoutParams
        val widthSpec = MeasureSpec.makeMeasureSpec(params.leftMargin + params.rightMargin, MeasureSpec.UNSPECIFIED)
        val heightSpec = MeasureSpec.makeMeasureSpec(params.topMargin + params.bottomMargin, MeasureSpec.UNSPECIFIED)
        child.measure(widthSpec, heightSpec)
    }

    /**
     * Positions are kept inside the scroll range, so neither edge of the child can be pulled past
     * the viewport.
     */
    override fun scrollTo(x: Int, y: Int) {
        // With no child both ranges are 0, so every requested position becomes (0, 0).
        super.scrollTo(x.coerceIn(0, scrollRangeX), y.coerceIn(0, scrollRangeY))
    }

    override fun computeScroll() {
        // computeScrollOffset advances currX and currY and returns true while the animation runs;
        // posting another frame keeps computeScroll being called until it ends.
        if (scroller.computeScrollOffset()) {
            // An axis the animation does not move keeps its current position, so a scrollTo made
            // during a one-axis animation is not undone.
            val x = if (scroller.startX != scroller.finalX) scroller.currX else scrollX
            val y = if (scroller.startY != scroller.finalY) scroller.currY else scrollY
            scrollTo(x, y)
            postInvalidateOnAnimation()
        }
    }

    /**
     * Scrolls to the edge named by direction (FOCUS_LEFT, FOCUS_RIGHT, FOCUS_UP or FOCUS_DOWN),
     * animated when smooth is true. Returns whether the position changes.
     */
    fun fullScroll(direction: Int, smooth: Boolean): Boolean {
        // Only FOCUS_LEFT and FOCUS_RIGHT move the x axis; FOCUS_LEFT, for example, gives x = 0
        // and keeps the current y.
        val x = when (direction) {
            FOCUS_LEFT -> 0
            FOCUS_RIGHT -> scrollRangeX
            else -> scrollX
        }
        val y = when (direction) {
            FOCUS_UP -> 0
            FOCUS_DOWN -> scrollRangeY
            else -> scrollY
        }
        // Worked out before scrolling, so it compares the target with the position at the time of
        // the call; a direction outside the four still leads to a scroll call with the current
        // position and returns false.
        val changed = x != scrollX || y != scrollY
        if (smooth) smoothScrollTo(x, y) else scrollTo(x, y)
        return changed
    }

    fun smoothScrollTo(x: Int, y: Int) {
        // The deltas are measured from the current position, so going from 100 to 300 passes dx =
        // 200; the target is not clamped here, but every frame passes through scrollTo.
        scroller.startScroll(scrollX, scrollY, x - scrollX, y - scrollY)
        postInvalidateOnAnimation()
    }

    /**
     * Returning true takes the rest of the gesture away from the children and sends it to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // A touch during a fling stops it and is taken as a drag.
                isDragging = !scroller.isFinished
            }
            MotionEvent.ACTION_MOVE -> {
                // lastX and lastY change only when the slop is crossed, so the slop is measured
                // from the down point.
                if (abs(event.x - lastX) > touchSlop || abs(event.y - lastY) > touchSlop) {
                    isDragging = true
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker sees every event, including ACTION_DOWN, so the velocity at release covers
        // the whole gesture.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a running fling so the content stays where the finger landed.
                if (!scroller.isFinished) scroller.abortAnimation()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // dx is positive when the finger moves left, which scrolls the content right;
                // toInt truncates, and lastX is reset to the exact finger position, so a move of
                // 2.7 px scrolls 2 and the fraction is dropped.
                val dx = lastX - event.x
                val dy = lastY - event.y
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                    // Stops ancestors, such as an outer scrolling container, from intercepting the
                    // rest of this gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) {
                    scrollTo(scrollX + dx.toInt(), scrollY + dy.toInt())
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val velocityX = tracker.xVelocity.toInt()
                    val velocityY = tracker.yVelocity.toInt()
                    // The check is strictly greater, so a release at exactly minFlingVelocity on
                    // both axes does not fling.
                    if (abs(velocityX) > minFlingVelocity || abs(velocityY) > minFlingVelocity) {
                        // The velocities are negated because a finger moving down, a positive
                        // velocity, scrolls toward smaller scrollY; the fling stays within 0 to
                        // each range.
                        scroller.fling(scrollX, scrollY, -velocityX, -velocityY, 0, scrollRangeX, 0, scrollRangeY)
                        postInvalidateOnAnimation()
                    }
                }
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture.
        return true
    }

    /**
     * Runs on both ACTION_UP and ACTION_CANCEL, so isDragging is always cleared and the tracker
     * always released when a gesture ends.
     */
    private fun endDrag() {
        isDragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
