package com.zenlalin.michelthomasapp.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withTranslation
import androidx.core.view.GestureDetectorCompat
import com.zenlalin.michelthomasapp.utils.dpToPx
import kotlin.math.roundToInt

class CharityIndividualCourseChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {

    companion object {
        val COLORS = arrayOf(
            0xFF5AA7D3.toInt(), 0xFF6384C3.toInt(), 0xFFA08ADB.toInt(), 0xFFD48DCF.toInt(), 0xFFEF8BB6.toInt()
        )
        private const val ITEM_ANIMATION_DURATION = 50
    }

    data class Data(
        val value: Int, val value2: Int, var currentIndex: Int = 0
    )

    var data: List<Data> = mutableListOf()
        /**
         * Measured size depends on the number of courses, so a new layout pass is needed, not just
         * a redraw.
         */
        private set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private val strokeWidth: Float
    private val paint: Paint

    // Single item size parameters
    private val itemWidth: Float
    private val itemHeight: Float

    // Platform element points data
    private val pathData: Array<PointF>

    // Element center point coordinates
    private val center: PointF

    // Reusable platform element path
    private val itemPath: Path

    // List of coordinate translations for each element
    private val leftItemTranslate: List<PointF>
    private val rightItemTranslate: List<PointF>

    // Coordinates of each course with independent offset value by axis `x` and `y`
    private val courseTranslations: List<Triple<Float, Float, List<PointF>>>

    // Detector to handle touch events
    private var detector: GestureDetectorCompat

    init {
        detector = GestureDetectorCompat(context, this)
        val resources = context.resources
        val metrics = resources.displayMetrics

        strokeWidth = 1f.dpToPx(metrics)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)

        itemWidth = 42f.dpToPx(metrics)
        itemHeight = 50f.dpToPx(metrics)

        // Six hexagon vertices relative to the item's top-left corner. Indexes 0, 2 and 4 are
        // reused for the inner lines in drawItem.
        pathData = arrayOf(
            PointF(0f, 13.25f.dpToPx(metrics)),
            PointF(0f, 37.75f.dpToPx(metrics)),
            PointF(21.5f.dpToPx(metrics), 50.5f.dpToPx(metrics)),
            PointF(42f.dpToPx(metrics), 37.75f.dpToPx(metrics)),
            PointF(42f.dpToPx(metrics), 13f.dpToPx(metrics)),
            PointF(21f.dpToPx(metrics), 0f)
        )

        center = PointF(21f.dpToPx(metrics), 25f.dpToPx(metrics))

        itemPath = Path().apply {
            moveTo(pathData[0].x, pathData[0].y)
            for (i in 1 until pathData.size) {
                lineTo(pathData[i].x, pathData[i].y)
            }
            close()
        }

        // Left translation
        leftItemTranslate = listOf(
            PointF(pathData[1].x, pathData[1].y),
            PointF(pathData[5].x, pathData[5].y),
            PointF(itemWidth, pathData[1].y),
            PointF(pathData[5].x + itemWidth, (pathData[0].y + pathData[1].y) / 2 + itemHeight),
            PointF(itemWidth * 2, pathData[1].y)
        )

        // Right translation
        rightItemTranslate = listOf(
            PointF(pathData[1].x, pathData[1].y),
            PointF(pathData[5].x, (pathData[0].y + pathData[1].y) / 2 + itemHeight),
            PointF(itemWidth, pathData[1].y),
            PointF(itemWidth + itemWidth / 2, pathData[5].y),
            PointF(itemWidth * 2, pathData[1].y)
        )

        // Each entry is (course x offset, course y offset, offsets of its five elements). Element
        // index is compared against value and value2, so only five elements exist per course.
        courseTranslations = listOf(
            Triple(0f, (pathData[0].y + pathData[1].y) / 2 + itemHeight, leftItemTranslate),
            Triple(0f, ((pathData[0].y + pathData[1].y) / 2 + itemHeight) * 2, leftItemTranslate),
            Triple(pathData[5].x + itemWidth * 2, pathData[0].y + itemHeight * 2, rightItemTranslate),
            Triple(pathData[5].x + itemWidth * 2, pathData[1].y, rightItemTranslate),
            Triple(itemWidth, 0f, rightItemTranslate)
        )

        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeWidth
    }

    private var animation: ValueAnimator? = null

    var listener: ChartListener? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        data.forEachIndexed { courseIndex, item ->
            // Get offset and all elements coordinates to draw element
            // by following path
            val (translateX, translateY, translations) = courseTranslations[courseIndex]

            translations.forEachIndexed { elementIndex, pointF ->
                canvas.withTranslation(
                    -fixedTranslationX, // Fixed offset by the `x` axis
                    -fixedTranslationY // Fixed offset by the `y` axis
                ) {
                    withTranslation(
                        translateX, // Default offset by the `x` axis depended on current course
                        translateY  // Default offset by the `y` axis depended on current course
                    ) {
                        withTranslation(
                            x = pointF.x, // Default offset by the `x` axis dependent on the current element
                            y = pointF.y  // Default offset by the `y` axis dependent on current element
                        ) {
                            // Number of current color of chart
                            val colorNumber = courseIndex % COLORS.size

                            // Normalize currentIndex value to opacity value
                            // according to ITEM_ANIMATION_DURATION and
                            // elementIndex
                            val currentIndexNormalized =
                                if (item.currentIndex <= elementIndex * ITEM_ANIMATION_DURATION) {
                                    0f
                                } else if (item.currentIndex >= (elementIndex + 1) * ITEM_ANIMATION_DURATION) {
                                    1f
                                } else {
                                    ((item.currentIndex - elementIndex * ITEM_ANIMATION_DURATION) / ITEM_ANIMATION_DURATION.toFloat())
                                }

                            // Draw element
                            when {
                                // Elements below `value` are drawn with full color
                                // faded in by the animation
                                item.value > elementIndex -> drawItem(
                                    this, COLORS[colorNumber], currentIndexNormalized, true
                                )
                                // Elements below `value` + `value2` are drawn with
                                // less opacity, and the stroke turns opaque
                                // once the element is fully shown
                                item.value + item.value2 > elementIndex -> drawItem(
                                    this,
                                    COLORS[colorNumber],
                                    (0.4f * currentIndexNormalized),
                                    currentIndexNormalized != 1f
                                )
                                // Else draw them with such low opacity value
                                else -> drawItem(
                                    this, COLORS[colorNumber], (0.05f * currentIndexNormalized), true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun drawItem(canvas: Canvas, color: Int, alpha: Float, alphaStroke: Boolean) {
        with(paint) {
            // Setting color also resets alpha, so alpha must be assigned after it.
            style = Paint.Style.FILL
            this.color = color
            this.alpha = (255 * alpha).roundToInt() // Set opactity
        }

        // Draw base platform element path
        canvas.drawPath(itemPath, paint)

        with(paint) {
            style = Paint.Style.STROKE
            this.color = 0xffffffff.toInt()
            // When alphaStroke is false the white outline is fully opaque regardless of the fill
            // alpha.
            this.alpha = (255 * if (alphaStroke) alpha else 1f).roundToInt() // Set opactity
            this.strokeWidth = this@CharityIndividualCourseChart.strokeWidth
        }

        // Draw stroked edges of platform element
        canvas.drawPath(itemPath, paint)

        // Draw lines of platform element
        canvas.apply {
            // Three lines from alternating vertices to the center split the hexagon into three
            // faces.
            drawLine(pathData[0].x, pathData[0].y, center.x, center.y, paint)
            drawLine(pathData[2].x, pathData[2].y, center.x, center.y, paint)
            drawLine(pathData[4].x, pathData[4].y, center.x, center.y, paint)
        }
    }

    private var fixedTranslationX = 0f
    private var fixedTranslationY = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate frame of chart size
        val rect = calculateTranslation()

        // Save fixed translation values to offset
        // each element by it during drawing
        fixedTranslationX = rect.left
        fixedTranslationY = rect.top

        // Translations are the top-left corners of items, so one item's size is added to cover the
        // last one. The measure specs passed in are not respected.
        setMeasuredDimension(
            (rect.width() + itemWidth).toInt(), (rect.height() + itemHeight).toInt()
        )
    }

    private fun calculateTranslation(): RectF {
        // Throws if data has more entries than the five positions in courseTranslations. At most
        // five courses are supported; onDraw and detectTouchPoint index courseTranslations the
        // same way.
        val translations = courseTranslations.subList(0, data.size)

        // With no data the rect is empty, so the view measures as exactly one item.
        if (translations.isEmpty()) {
            return RectF(0f, 0f, 0f, 0f)
        }

        val right = translations.maxOf { t ->
            t.first + t.third.maxOf { point -> point.x }
        }
        val left = translations.minOf { t ->
            t.first + t.third.minOf { point -> point.x }
        }
        val bottom = translations.maxOf { t ->
            t.second + t.third.maxOf { point -> point.y }
        }
        val top = translations.minOf { t ->
            t.second + t.third.minOf { point -> point.y }
        }

        // Only half the stroke extends past the left and top edges.
        return RectF(
            left - strokeWidth / 2f,
            top - strokeWidth / 2f,
            right + strokeWidth,
            bottom + strokeWidth
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    /**
     * Returning true here is what lets GestureDetector go on to deliver onSingleTapUp.
     */
    override fun onDown(e: MotionEvent) = true
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false
    override fun onLongPress(e: MotionEvent) {}
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = false
    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent) = true.also {
        detectTouchPoint(e.x, e.y)
    }

    private fun detectTouchPoint(x: Float, y: Float) {
        // Creation of RectF once prevent recreation each iteration
        // during entry elements to save value of current bounds of
        // each element
        val rectF = RectF(0f, 0f, itemWidth, itemHeight)

        data.forEachIndexed { index, item ->
            // Get all translations like done in onDraw
            val (translateX, translateY, translations) = courseTranslations[index]

            translations.forEachIndexed { elIndex, pointF ->
                // Bounds of the element offset by course, element
                // and fixed translation
                rectF.set(
                    translateX + pointF.x - fixedTranslationX,  // left
                    translateY + pointF.y - fixedTranslationY,  // top
                    translateX + pointF.x + itemWidth - fixedTranslationX, // right
                    translateY + pointF.y + itemHeight - fixedTranslationY // bottom
                )

                if (rectF.contains(x, y)) {
                    // Taps on a course where value or value2 is zero are consumed without
                    // notifying the listener.
                    if (item.value != 0 && item.value2 != 0) {
                        listener?.onSingleTap(index, elIndex)
                    }
                    return
                }
            }
        }
    }

    /**
     * Function to set list of [data] to the chart view
     * with simple entry animation.
     *
     * If [animate] is false, it will be draw without
     * animation. By default, it's true.
     */
    fun setData(
        data: List<Data>, animate: Boolean = true
    ) {
        // An old animator writes into whatever list `data` holds now. Without cancelling, it would
        // keep overwriting currentIndex on the new list.
        animation?.cancel()
        if (animate) {
            // `apply` returns the same instances, so the caller's Data objects have currentIndex
            // changed in place.
            this.data = data.map { it.apply { currentIndex = 0 } }
            startAnimation()
        } else {
            // 250 is the point at which all five elements (indexes 0..4) have reached full
            // opacity.
            this.data = data.map { it.apply { currentIndex = ITEM_ANIMATION_DURATION * 5 } }
        }
    }

    /**
     * Function to start entry animation
     */
    private fun startAnimation() {
        // Each course gets 5 elements × 50 ms = 250 ms of its own. The end value equals the
        // duration, so the animated value advances about one unit per millisecond. For 3 courses
        // this gives 750 ms.
        val duration = data.size * ITEM_ANIMATION_DURATION * 5
        ValueAnimator.ofInt(0, duration).apply {
            this.duration = duration.toLong()
            addUpdateListener { animator ->
                (animator.animatedValue as Int).also { value ->
                    data.forEachIndexed { index, data ->
                        data.currentIndex = value - index * ITEM_ANIMATION_DURATION * 5
                    }
                }
                invalidate()
            }
            animation = this
            start()
        }
    }

    interface ChartListener {
        /**
         * `value` receives the tapped element index within the course.
         */
        fun onSingleTap(index: Int, value: Int)
    }
}
