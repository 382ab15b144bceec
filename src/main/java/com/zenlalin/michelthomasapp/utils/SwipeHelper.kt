/*
 * Shares three pieces of state between the touch listener and the ItemTouchHelper callbacks: the
 * open row's position, a cache of buttons per position, and a queue of positions to redraw closed.
 * onChildDraw builds and caches buttons during a leftward drag and clamps the drag to their total
 * width. onSwiped marks the row as open and closes the one before it. The next ACTION_UP forwards
 * the tap to the open row's buttons, closes the row and empties the cache.
 */
package com.zenlalin.michelthomasapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max

/**
 * Swipe-to-reveal for a RecyclerView row: swiping a row to the left uncovers the buttons of
 * instantiateUnderlayButton, drawn under the row; a tap on a revealed button calls its listener,
 * and any tap puts the row back. The caller attaches it with ItemTouchHelper(helper).
 */
abstract class SwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * -1 means no row is open, and the touch listener then returns false for every event.
     */
    private var swipedPosition = -1
    private val buttonsBuffer: MutableMap<Int, List<UnderlayButton>> = mutableMapOf()
    private val recoverQueue = LinkedList<Int>()

    /**
     * Replaces any touch listener already set on the RecyclerView. While a row is open it returns
     * true for every event, so the RecyclerView's own onTouchEvent does not run for them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (swipedPosition < 0) return@OnTouchListener false
        if (event.action == MotionEvent.ACTION_UP) {
            // Each button tests the tap against the rectangle it was last drawn in, so a button
            // that was never drawn cannot fire.
            buttonsBuffer[swipedPosition]?.forEach { it.handle(event) }
            recoverQueue.add(swipedPosition)
            swipedPosition = -1
            // The row closes on every ACTION_UP, whether or not a button was hit.
            recoverSwipedItem()
        }
        true
    }

    init {
        recyclerView.setOnTouchListener(touchListener)
    }

    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    // Redraws the rows whose buttons were revealed, so they slide back.
    private fun recoverSwipedItem() {
        while (recoverQueue.isNotEmpty()) {
            val position = recoverQueue.poll() ?: return
            if (position >= 0) recyclerView.adapter?.notifyItemChanged(position)
        }
        buttonsBuffer.clear()
    }

    private fun drawButtons(canvas: Canvas, buttons: List<UnderlayButton>, itemView: View, dX: Float) {
        // Buttons are laid out leftward from the row's right edge in list order. Each takes a
        // share of |dX| in proportion to its width. For example, widths 100 and 300 with dX -200
        // give 50 px and 150 px.
        var right = itemView.right.toFloat()
        val totalWidth = buttons.sumOf { it.intrinsicWidth.toDouble() }.toFloat()
        buttons.forEach { button ->
            val width = button.intrinsicWidth / totalWidth * abs(dX)
            val left = right - width
            button.draw(canvas, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
            right = left
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var maxDX = dX
        // adapterPosition is -1 for a row no longer in the adapter, so no buttons are drawn for
        // it.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && position >= 0) {
            val buttons = buttonsBuffer.getOrPut(position) { instantiateUnderlayButton(position) }
            if (buttons.isNotEmpty()) {
                // The row moves no further than the width of its buttons.
                maxDX = max(-buttons.sumOf { it.intrinsicWidth.toDouble() }.toFloat(), dX)
                // For example, buttons 150 and 200 wide limit a drag of -500 to -350, so they
                // exactly fill the uncovered strip.
                drawButtons(c, buttons, viewHolder.itemView, maxDX)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, maxDX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // If another row was open, its position is queued so it is redrawn closed. The first swipe
        // queues -1, which the loop skips.
        if (swipedPosition != position) recoverQueue.add(swipedPosition)
        swipedPosition = position
        // Only the previously revealed row goes back; this one stays open.
        while (recoverQueue.isNotEmpty()) {
            val previous = recoverQueue.poll() ?: break
            if (previous >= 0) recyclerView.adapter?.notifyItemChanged(previous)
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }

    /**
     * A button under a row: title in white on the color resource color; textSize is in sp.
     */
    class UnderlayButton(
        private val context: Context,
        private val title: String,
        textSize: Float,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var clickableRegion: RectF? = null
        /**
         * scaledDensity converts sp to pixels and includes the font scale. For example, 14 sp at a
         * scaled density of 3 is 42 px.
         */
        private val textSizeInPixel: Float = textSize * context.resources.displayMetrics.scaledDensity
        private val horizontalPadding = 50.0f
        val intrinsicWidth: Float

        init {
            val titleBounds = Rect()
            textPaint().getTextBounds(title, 0, title.length, titleBounds)
            // The width is measured once, from the bold title plus 50 px on each side. A 100 px
            // title gives 200.
            intrinsicWidth = titleBounds.width() + 2 * horizontalPadding
        }

        private fun textPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, android.R.color.white)
            textSize = textSizeInPixel
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        fun draw(canvas: Canvas, rect: RectF) {
            val background = Paint().apply { color = ContextCompat.getColor(context, this@UnderlayButton.color) }
            canvas.drawRect(rect, background)

            val paint = textPaint()
            val titleBounds = Rect()
            paint.getTextBounds(title, 0, title.length, titleBounds)
            // Centres the text vertically: half the rect height plus half the text height, less
            // the bounds' bottom, gives the baseline.
            val y = rect.height() / 2 + titleBounds.height() / 2 - titleBounds.bottom
            canvas.drawText(title, rect.left + horizontalPadding, rect.top + y, paint)

            clickableRegion = rect
        }

        fun handle(event: MotionEvent) {
            clickableRegion?.let {
                if (it.contains(event.x, event.y)) clickListener.onClick()
            }
        }
    }
}
