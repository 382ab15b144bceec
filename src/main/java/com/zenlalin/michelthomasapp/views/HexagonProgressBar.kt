/*
 * Draws a hexagonal progress ring: a grey hexagon outline, a coloured copy of the same outline
 * revealed by a pie wedge that grows clockwise from the top, and an optional status icon at the
 * upper-right vertex. The coloured outline is rendered once into an off-screen bitmap and used as
 * the shader of the wedge's paint, so only the part of the stroke inside the wedge shows. All
 * geometry comes from six vertices in a 123x140 design space, scaled to the view with a horizontal
 * margin as wide as the wider icon. onSizeChanged must rebuild the path before the shader, and
 * getSteps reports the progress value at which the wedge reaches each vertex.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.utils.dpToPx
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class HexagonProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Has no solid colour of its own once sized; its colour comes from the bitmap shader set in
     * updateShader.
     */
    private val paintProgress = Paint()
    private val paintBackground = Paint()

    private val pathBackground = Path()
    /**
     * Oval bounds for the progress wedge, set in onSizeChanged.
     */
    private val rectF = RectF()
    /**
     * Either drawable may be null; its width then counts as 0 in the icon margin computed
     * throughout the class.
     */
    private val disabledDrawable =
        ContextCompat.getDrawable(context, R.drawable.ic_flashcard_disabled)
    private val completedDrawable =
        ContextCompat.getDrawable(context, R.drawable.ic_flashcard_completed)

    /**
     * Not clamped; onDraw turns it into a sweep of progress * 360 / max degrees.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    var progressBackgroundColor: Int = 0xFFBDBDBD.toInt()
        set(value) {
            field = value
            paintBackground.color = value
            invalidate()
        }

    /**
     * The colour is baked into the shader bitmap, so changing it regenerates the bitmap rather
     * than setting a paint colour.
     */
    var progressColor: Int = 0xFFF79334.toInt()
        set(value) {
            field = value
            updateShader()
            invalidate()
        }

    /**
     * Used as the stroke width of both the grey outline and the coloured outline in the shader
     * bitmap, which is why the setter updates both.
     */
    var progressWidth: Int = 5.dpToPx(context.resources.displayMetrics)
        set(value) {
            field = value
            paintBackground.strokeWidth = value.toFloat()
            updateShader()
            invalidate()
        }
    var max: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    private var bitmapShader: BitmapShader? = null
    private var tmpBitmap: Bitmap? = null

    /**
     * The setters also run from here; their updateShader calls return early because the view has
     * no size yet, so the shader is first built in onSizeChanged.
     */
    init {
        paintBackground.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = progressBackgroundColor
            strokeWidth = progressWidth.toFloat()
        }

        paintProgress.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        attrs?.let {
            val a = context.obtainStyledAttributes(
                it, R.styleable.HexagonProgressBar, defStyle, 0
            )

            progressWidth =
                a.getDimensionPixelSize(R.styleable.HexagonProgressBar_progressWidth, progressWidth)
            progressBackgroundColor = a.getColor(
                R.styleable.HexagonProgressBar_progressBackgroundColor, progressBackgroundColor
            )
            progressColor =
                a.getColor(R.styleable.HexagonProgressBar_progressColor, progressColor)
            max = a.getFloat(R.styleable.HexagonProgressBar_max, 100f)
            progress = a.getFloat(R.styleable.HexagonProgressBar_progress, 0f)

            a.recycle()
        }
    }


    /**
     * Keeps the 123:140 design aspect ratio and adds the wider icon's intrinsic width as room for
     * the icon; e.g. an exact width of 246 gives height 140 * 246 / 123 = 280 and a measured width
     * of 246 + extra.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val extra =
            (disabledDrawable?.intrinsicWidth ?: 0).coerceAtLeast(completedDrawable?.intrinsicWidth ?: 0)
        when {
            MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec) -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val height = (DEFAULT_HEIGHT * width * 1f / DEFAULT_WIDTH).roundToInt()
                setMeasuredDimension(width + extra, height)
            }
            MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec) -> {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                val width = (DEFAULT_WIDTH * height * 1f / DEFAULT_HEIGHT).roundToInt()
                setMeasuredDimension(width + extra, height)
            }
            else -> {
                // With neither dimension exact, the design size is taken as dp.
                val widthDp = DEFAULT_WIDTH.dpToPx(resources.displayMetrics) + extra
                val heightDp = DEFAULT_HEIGHT.dpToPx(resources.displayMetrics)
                setMeasuredDimension(widthDp, heightDp)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val extra =
            (disabledDrawable?.intrinsicWidth ?: 0).coerceAtLeast(completedDrawable?.intrinsicWidth ?: 0)
        // The oval reaches past every edge by half the view's width, so the pie wedge drawn in it
        // covers the whole hexagon at any sweep angle.
        rectF.set(
            0f - width / 2,
            0f - width / 2,
            w.toFloat() + width / 2,
            h.toFloat() + width / 2
        )
        // The path must be rebuilt first, because updateShader draws this path into the bitmap.
        updateBackgroundPath()
        updateShader()
    }

    /**
     * Joins the six vertices in PATHS order and closes the shape, shifting every x right by half
     * the icon margin so the hexagon is centred within the width that exactWidth scales into.
     */
    private fun updateBackgroundPath() {
        pathBackground.reset()
        val extra =
            (disabledDrawable?.intrinsicWidth ?: 0).coerceAtLeast(completedDrawable?.intrinsicWidth ?: 0)
        val extraWidth = extra / 2f
        pathBackground.moveTo(PATHS[0].exactWidth() + extraWidth, PATHS[0].exactHeight())
        for (currentPoint in 1 until PATHS.size) {
            pathBackground.lineTo(
                PATHS[currentPoint].exactWidth() + extraWidth, PATHS[currentPoint].exactHeight()
            )
        }
        pathBackground.close()
    }

    private fun updateShader() {
        if (width <= 0 || height <= 0) return
        // The bitmap is created at the first non-zero size, recreated when the size changes, and
        // reused for later colour or width changes.
        if (tmpBitmap == null || tmpBitmap?.width != width || tmpBitmap?.height != height) {
            tmpBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        // Redrawing onto a cleared bitmap with the same path and stroke width as the grey outline
        // makes the coloured stroke line up exactly over it.
        tmpBitmap?.let {
            val c = Canvas(it)
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            val paintTmp = Paint(Paint.ANTI_ALIAS_FLAG)
            paintTmp.style = Paint.Style.STROKE
            paintTmp.strokeWidth = progressWidth.toFloat()
            paintTmp.color = progressColor
            c.drawPath(pathBackground, paintTmp)

            // The bitmap is transparent except on the stroke, so the wedge paints colour only
            // where it overlaps the outline.
            bitmapShader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

            paintProgress.shader = bitmapShader
        }
    }

    /**
     * Maps a design x (0..123) into the view width minus the icon margin; e.g. with view width 223
     * and a 100 px icon, 120.5 * 123 / 123 stays 120.5.
     */
    private fun PointF.exactWidth(): Float {
        val extra =
            (disabledDrawable?.intrinsicWidth ?: 0).coerceAtLeast(completedDrawable?.intrinsicWidth ?: 0)
        return x * (width - extra) / DEFAULT_WIDTH
    }

    /**
     * Maps a design y (0..140) onto the full height; at height 280, y 40.0651 becomes about 80.13.
     */
    private fun PointF.exactHeight(): Float {
        return y * height / DEFAULT_HEIGHT
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The disabled state draws both paints at alpha 127.
        paintBackground.alpha = (255 * if (isEnabled) 1f else 0.5f).toInt()
        paintProgress.alpha = (255 * if (isEnabled) 1f else 0.5f).toInt()
        canvas.drawPath(pathBackground, paintBackground)
        // Sweeps clockwise from 12 o'clock; e.g. progress 50 of max 100 gives 180 degrees,
        // covering the right half of the outline.
        canvas.drawArc(rectF, -90f, progress * 360 / max, true, paintProgress)

        val extra =
            (disabledDrawable?.intrinsicWidth ?: 0).coerceAtLeast(completedDrawable?.intrinsicWidth ?: 0)
        val extraWidth = extra / 2f
        // Icons are centred on the upper-right vertex, PATHS[1], using the same mapping as the
        // path so they land on the outline.
        if (!isEnabled) {
            disabledDrawable?.let { disabled ->
                val positionX = PATHS[1].exactWidth() + extraWidth
                val positionY = PATHS[1].exactHeight()
                disabled.setBounds(
                    (positionX - disabled.intrinsicWidth / 2f).toInt(),
                    (positionY - disabled.intrinsicHeight / 2f).toInt(),
                    (positionX + disabled.intrinsicWidth / 2f).toInt(),
                    (positionY + disabled.intrinsicHeight / 2f).toInt()
                )
                disabled.draw(canvas)
            }
        }

        // Float equality: the completed icon appears only when progress equals max exactly, and
        // never together with the disabled icon.
        if (isEnabled && progress == max) {
            completedDrawable?.let { completed ->
                val positionX = PATHS[1].exactWidth() + extraWidth
                val positionY = PATHS[1].exactHeight()
                completed.setBounds(
                    (positionX - completed.intrinsicWidth / 2f).toInt(),
                    (positionY - completed.intrinsicHeight / 2f).toInt(),
                    (positionX + completed.intrinsicWidth / 2f).toInt(),
                    (positionY + completed.intrinsicHeight / 2f).toInt()
                )
                completed.draw(canvas)
            }
        }
    }

    /**
     * Returns one value per vertex in PATHS order; with max 100 the top vertex gives 0 and the
     * bottom vertex 50.
     */
    fun getSteps(): List<Float> {
        return PATHS.map {
            calculateCurrentProgress(it.x, it.y)
        }
    }

    /**
     * Measures the clockwise angle from straight up around the centre of the vertices' bounding
     * box (61.5, about 70.007) and scales it to max; e.g. PATHS[1] lies 59 right and about 29.94
     * up, acos(59 / 66.16) is about 26.9 degrees, giving 90 - 26.9 = 63.1 degrees, or about 17.5
     * of 100.
     */
    private fun calculateCurrentProgress(x: Float, y: Float): Float {
        val xMax = PATHS.maxOf { it.x }
        val xMin = PATHS.minOf { it.x }
        val xCenter = (xMax + xMin) / 2
        val yMax = PATHS.maxOf { it.y }
        val yMin = PATHS.minOf { it.y }
        val yCenter = (yMax + yMin) / 2

        val hypotenuse =
            sqrt((x - xCenter).toDouble().pow(2) + (yCenter - y).toDouble().pow(2))
        val adjacent = (x - xCenter).toDouble()
        val angleRadians = acos(adjacent / hypotenuse)

        // acos( cos(a) ) = a only if 0 <= a <= pi, for angle > pi, we inverse the angle
        val upperAngleRadians = if(yCenter - y < 0) -angleRadians else angleRadians

        // Negating turns the counter-clockwise maths angle into a clockwise screen angle.
        val upperAngleDegrees = -(upperAngleRadians * 180 / PI)

        // Converts angle relative to X axis to angle relative to Y axis
        val adjustedAngle = (upperAngleDegrees + 90).toFloat()
        // Points left of the top vertical come out between -90 and 0 and are wrapped into
        // 270..360.
        return (if(adjustedAngle < 0) 360 + adjustedAngle else adjustedAngle) * max / 360
    }


    companion object {
        private const val DEFAULT_WIDTH = 123
        private const val DEFAULT_HEIGHT = 140
        /**
         * Hexagon vertices in the 123x140 design space, clockwise from the top vertex; index 1
         * anchors the icons.
         */
        private val PATHS = listOf(
            PointF(61.5f, 2.95345f), PointF(120.5f, 40.0651f), PointF(120.5f, 100.537f),
            PointF(61.5f, 137.06f), PointF(2.5f, 100.537f), PointF(2.5f, 40.0651f)
        )
    }
}
