/*
 * A custom View draws one column of overlapping hexagons per data entry, stacked up from the
 * bottom edge, with an optional circle marker at a chosen stack level. onMeasure sizes the view
 * from the spread of x values and the tallest stack or marker. onDraw and detectTouchPoint walk
 * the same geometry: one draws it by shifting the canvas, and the other maps a single tap back to
 * a column and level and reports it to the listener. Touch events are also copied into the
 * parent's coordinates and passed on to it. One shared Paint is restyled before each shape is
 * drawn.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.zenlalin.michelthomasapp.utils.dpToPx
import kotlin.math.abs
import kotlin.math.max

class CharityCommunityBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    GestureDetector.OnGestureListener {

    interface ChartListener {
        /**
         * When isExternalClicked is true the marker was hit and y is the entry's y; otherwise y is
         * the zero-based level of the hexagon that was hit.
         */
        fun onSingleTap(x: Int, y: Int, isExternalClicked: Boolean)
    }

    private var detector: GestureDetectorCompat
    /**
     * Class Public Fields
     */
    data class Data(var x: Int, var y: Int, var externalValue: Int? = null)

    var listener: ChartListener? = null

    /**
     * Assigning a new list triggers a new measure and redraw, but changing the list in place does
     * neither.
     */
    var data: MutableList<Data> = mutableListOf()
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Private Fields
     */
    private val strokeWidth: Float
    private val strokeColor: Int
    private val paint: Paint
    private val itemWidth: Float
    private val itemHeight: Float
    private val itemPadding: Float
    private val columnPadding: Float
    private val pathData: Array<PointF>
    private val center: PointF
    private val itemPath: Path
    private val circleWidth: Float
    private val circleStrokeWidth: Float
    private val circleColor: Int
    private val circleStrokeColor: Int


    init {
        detector = GestureDetectorCompat(context, this)

        val displayMetrics = context.resources.displayMetrics
        strokeWidth = 1f.dpToPx(displayMetrics)
        strokeColor = Color.WHITE
        paint = Paint(Paint.ANTI_ALIAS_FLAG)

        itemWidth = 35f.dpToPx(displayMetrics)
        itemHeight = 40f.dpToPx(displayMetrics)
        // Vertical step between stacked hexagons: 40dp minus 14.5dp gives 25.5dp, so each hexagon
        // overlaps the one below it by 14.5dp.
        itemPadding = itemHeight - 14.5f.dpToPx(displayMetrics)
        columnPadding = 5f.dpToPx(displayMetrics)
        // Corner points of one hexagonal item
        pathData = arrayOf(
            PointF(17.5f.dpToPx(displayMetrics), 39.5f.dpToPx(displayMetrics)),
            PointF(1.0f.dpToPx(displayMetrics), 29.8783f.dpToPx(displayMetrics)),
            PointF(1.0f.dpToPx(displayMetrics), 10.625f.dpToPx(displayMetrics)),
            PointF(17.4951f.dpToPx(displayMetrics), 1.0f.dpToPx(displayMetrics)),
            PointF(34.0f.dpToPx(displayMetrics), 10.625f.dpToPx(displayMetrics)),
            PointF(34.0f.dpToPx(displayMetrics), 29.8783f.dpToPx(displayMetrics))
        )

        // Inner point that drawItem joins corners 0, 2 and 4 to.
        center = PointF(17.5f.dpToPx(displayMetrics), 20.2566f.dpToPx(displayMetrics))
        itemPath = Path().apply {
            moveTo(pathData[0].x, pathData[0].y)
            for (i in 1 until pathData.size) lineTo(pathData[i].x, pathData[i].y)
            close()
        }

        circleWidth = 9.55f.dpToPx(displayMetrics)
        circleStrokeWidth = 15f.dpToPx(displayMetrics)
        circleColor = 0xFF8AD0D5.toInt()
        circleStrokeColor = 0x668AD0D5

        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        for (item in data) {
            // Column shifts add up on the canvas across the loop and are undone only by the
            // restore after the loop.
            if (data.indexOf(item) > 0) canvas.translate(itemWidth + columnPadding, 0f)

            // Sums this column's vertical shifts so they can be reversed. For example, with a
            // 200dp height and y = 3, the shifts are 160, -25.5 and -25.5, so 109 is undone.
            var translated = 0f
            for (i in 0 until item.y) {
                if (i == 0) {
                    canvas.translate(0f, height - itemHeight)
                    translated += height - itemHeight
                } else {
                    canvas.translate(0f, -itemPadding)
                    translated += -itemPadding
                }
                drawItem(canvas, getColor(i))
            }
            canvas.translate(0f, -translated)

            // The marker's centre sits at the top of level externalValue - 1, so externalValue 1
            // puts it at height - itemHeight. Its x is relative to the column because the canvas
            // is already shifted.
            item.externalValue?.let { externalValue ->
                paint.style = Paint.Style.FILL
                paint.color = circleStrokeColor
                canvas.drawCircle(
                    itemWidth / 2,
                    height - itemHeight - (itemPadding * (externalValue - 1)),
                    circleStrokeWidth / 2,
                    paint
                )

                paint.color = circleColor
                canvas.drawCircle(
                    itemWidth / 2,
                    height - itemHeight - (itemPadding * (externalValue - 1)),
                    circleWidth / 2,
                    paint
                )
            }
        }
        canvas.restore()
    }

    /**
     * Colours cycle by level, so level 6 gets index 1.
     */
    private fun getColor(y: Int): Int {
        return COLORS[abs(y) % COLORS.size]
    }

    /**
     * Fills the hexagon, then strokes its outline and three lines from alternate corners to the
     * centre, using the same Paint.
     */
    private fun drawItem(canvas: Canvas, color: Int) {
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawPath(itemPath, paint)

        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        canvas.drawPath(itemPath, paint)
        canvas.drawLine(pathData[0].x, pathData[0].y, center.x, center.y, paint)
        canvas.drawLine(pathData[2].x, pathData[2].y, center.x, center.y, paint)
        canvas.drawLine(pathData[4].x, pathData[4].y, center.x, center.y, paint)
    }

    /**
     * The measure specs are ignored, and the size always comes from the data.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = calculateMeasureDimension()

        setMeasuredDimension(size.width, size.height)
    }

    /**
     * Width example: x values from 3 to 5 give 3 columns, so 3 × (35 + 5) − 5 = 115dp. Height
     * example: a tallest stack or marker level of 4 gives 40 + 25.5 × 3 + 20 = 136.5dp, where the
     * extra half item leaves room for the marker circle. coerceAtLeast keeps a zero y from
     * producing a negative size.
     */
    fun calculateMeasureDimension(): Size {
        if (data.isEmpty()) return Size(0,0)

        val maxX = data.maxOf { it.x }
        val minX = data.minOf { it.x }
        val maxExternal = data.maxOf { it.externalValue ?: 0 }
        val maxY = data.maxOf { it.y }
        val totalMaxY = max(maxY, maxExternal)

        val width = ((itemWidth + columnPadding) * (maxX - minX + 1) - columnPadding).toInt().coerceAtLeast(0)
        val height = (itemHeight + (itemPadding * (totalMaxY - 1)) + (itemHeight / 2)).toInt().coerceAtLeast(0)

        return Size(width, height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Stops the parent from intercepting the gesture, yet each event is still passed to it
        // below.
        parent.requestDisallowInterceptTouchEvent(true)
        if (event == null) return true
        detector.onTouchEvent(event)

        // Adding this view's left and top turns local coordinates into the parent's coordinates.
        val subTouchEvent = MotionEvent.obtain(
            event.downTime,
            event.eventTime,
            event.action,
            event.x + left,
            event.y + top,
            event.metaState
        )
        (parent as View).onTouchEvent(subTouchEvent)
        // The copy from obtain is recycled once the parent has handled it.
        subTouchEvent.recycle()
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        detectTouchPoint(e.x, e.y)
        return true
    }

    /**
     * Uses the same stepping as onDraw, but in absolute coordinates, and tests each hexagon's
     * bounding rectangle. Lower levels are tested first, so where two rectangles overlap the lower
     * level is reported.
     */
    private fun detectTouchPoint(x: Float, y: Float) {
        var left = 0f
        val rectF = RectF(0f, 0f, itemWidth, itemHeight)
        for (item in data) {
            if (data.indexOf(item) > 0) left += itemWidth + columnPadding
            var top = 0f
            for (i in 0 until item.y) {
                if (i == 0) top += height - itemHeight
                else top += -itemPadding

                rectF.set(left, top, left + itemWidth, top + itemHeight)
                if (rectF.contains(x,y)) {
                    listener?.onSingleTap(item.x, i, false)
                    return
                }
            }

            item.externalValue?.let { externalValue ->
                paint.style = Paint.Style.FILL
                paint.color = circleStrokeColor

                // The hit area for the marker is a full item-sized rectangle centred on the
                // marker, which is larger than the drawn circle.
                rectF.set(left, height - itemHeight - (itemPadding * (externalValue - 1)) - (itemHeight / 2),
                    left + itemWidth, height - itemHeight - (itemPadding * (externalValue - 1)) + (itemHeight / 2)
                )

                if (rectF.contains(x,y)) {
                    // Reports the entry's y, not externalValue.
                    listener?.onSingleTap(item.x, item.y, true)
                    return
                }
            }
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = true

    override fun onLongPress(e: MotionEvent) {}

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = true

    /**
     * Same formula as the measured height, but for the last entry only: y = 2 with no marker gives
     * 40 + 25.5 + 20 = 85.5dp, truncated to 85.
     */
    fun getLastItemHeight(): Int {
        if (data.isEmpty()) return 0
        val last = data.last()

        return (itemHeight + (itemPadding * (max(last.y, (last.externalValue ?: 0)) - 1)) + (itemHeight / 2)).toInt().coerceAtLeast(0)
    }

    companion object {
        /**
         * Fill colours applied to levels in turn from the bottom, repeating after the fifth.
         */
        val COLORS = arrayOf(
            0xFF5AA7D3.toInt(),
            0xFFD48DCF.toInt(),
            0xFF6384C3.toInt(),
            0xFFA08ADB.toInt(),
            0xFFEF8BB6.toInt()
        )
    }
}
