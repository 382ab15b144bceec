/*
 * Implements a scratch-off cover. An offscreen bitmap the size of the view is filled with a
 * drawable or plain grey, and each touch stroke is replayed onto it with a clearing paint so that
 * scratched pixels become transparent. onDraw copies the bitmap over whatever lies behind the
 * view. Touch points are gathered per stroke in touchPoints, and update redraws every stroke
 * whenever a point is added. When the finger lifts, the bitmap is scanned and the newly cleared
 * share of covered pixels is reported to an OnScratchListener.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.utils.Utils

class ScratchCard : View {

    private var mDrawable: Drawable? = null

    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null
    private var mPath: Path = Path()
    private var mOuterPaint: Paint = Paint()
    /**
     * Setting this gives mInnerPaint the new stroke width and a blur of the same radius, then
     * replays the strokes. It runs from resolveAttr in the constructor bodies, after mInnerPaint's
     * initializer. mCanvas is still null at that point, so nothing is drawn.
     */
    private var mScratchWidth: Float = 0f
        private set(value) {
            field = value
            mInnerPaint.strokeWidth = field
            mInnerPaint.maskFilter = BlurMaskFilter(mScratchWidth, BlurMaskFilter.Blur.NORMAL)
            update()
            invalidate()
        }
    private var mListener: OnScratchListener? = null

    private var mLastTouchX: Float = 0f
    private var mLastTouchY: Float = 0f
    /**
     * Holds one inner list per stroke, from ACTION_DOWN to ACTION_UP. The points field refers to
     * the list of the stroke in progress.
     */
    private val touchPoints = mutableListOf<MutableList<PointF>>()
    private var points = mutableListOf<PointF>()
    private var isAnimating: Boolean = false
    private var animator: ValueAnimator? = null
    private val touchingPoint = PointF()
    /**
     * Counts the pixels that are not fully transparent right after the cover is drawn. It is the
     * divisor of the reported fraction.
     */
    private var totalBitmapPixels = 0

    private fun resolveAttr(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScratchCard )
        mDrawable = typedArray.getDrawable(R.styleable.ScratchCard_scratchDrawable)
        // Utils.dipToPx(context, 20f) is the fallback when the attribute is absent.
        mScratchWidth = typedArray.getDimension(
            R.styleable.ScratchCard_scratchWidth,
            Utils.dipToPx(context, 20.0f)
        )
        typedArray.recycle()

    }

    /**
     * CLEAR mode makes strokes erase pixels to transparent instead of painting them. Round joins
     * and caps keep the trace smooth. strokeWidth is 0 here because mScratchWidth is still 0f; the
     * setter later assigns the real width.
     */
    private val mInnerPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        isFilterBitmap = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mScratchWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    constructor(context: Context) : super(context) {
        resolveAttr(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        resolveAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        resolveAttr(context, attrs)
    }

    /**
     * The new drawable takes effect only when the cover is next drawn, in onSizeChanged or reveal.
     */
    fun setScratchDrawable(drawable: Drawable?) {
        mDrawable = drawable
    }

    fun setOnScratchListener(listener: OnScratchListener?) {
        mListener = listener
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (mBitmap != null) {
            // The old bitmap's pixels are freed before a bitmap of the new size replaces it.
            // Earlier strokes appear again only when update next runs.
            mBitmap!!.recycle()
        }
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBitmap!!)

        if (mDrawable != null) {
            totalBitmapPixels = 0
            mDrawable!!.setBounds(0, 0, mBitmap!!.width, mBitmap!!.height)
            mDrawable!!.draw(mCanvas!!)

            // Counts covered pixels with one getPixel call each, so the cost grows with w times h.
            // If the drawable leaves every pixel transparent, the count is 0 and the later float
            // division yields NaN or infinity.
            for (x in 0 until w) {
                for (y in 0 until h) {
                    val pixel = mBitmap!!.getPixel(x, y)
                    if (pixel != Color.TRANSPARENT) {
                        totalBitmapPixels++
                    }
                }
            }

        } else {
            mCanvas!!.drawColor(Color.rgb(192, 192, 192))
            totalBitmapPixels = w * h
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        touchingPoint.apply {
            x = event.x
            y = event.y
        }

        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isAnimating) return true
                mLastTouchX = touchingPoint.x
                mLastTouchY = touchingPoint.y
                // Each stroke gets a fresh list. The previous list stays in touchPoints and is
                // still replayed.
                points = mutableListOf()
                points.add(PointF(touchingPoint.x, touchingPoint.y))
                touchPoints.add(points)
                update()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(touchingPoint.x - mLastTouchX)
                val dy = Math.abs(touchingPoint.y - mLastTouchY)
                // The distance is measured from the ACTION_DOWN position, because mLastTouchX and
                // mLastTouchY are not updated during moves.
                if (dx >= 4 || dy >= 4) {
                    points.add(PointF(touchingPoint.x, touchingPoint.y))
                    update()
                }
            }

            MotionEvent.ACTION_UP -> {
                // The final point is only stored here. It is drawn the next time update runs.
                points.add(PointF(touchingPoint.x, touchingPoint.y))

                // This counts pixels that were already transparent before scratching, so
                // subtracting it leaves only the pixels cleared by strokes. For example, a 100x100
                // view with 8000 covered pixels gives 2000 here. If 5000 pixels now have alpha
                // below 85, the fraction is (5000-2000)/8000 = 0.375.
                val intialAlpha = width * height - totalBitmapPixels
                var finalAlpha = 0
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        val pixel = mBitmap!!.getPixel(x, y)
                        if (Color.alpha(pixel) < 85) {
                            finalAlpha++
                        }
                    }
                }
                mListener?.onScratch(
                    this,
                    (finalAlpha.toFloat() - intialAlpha) / totalBitmapPixels
                )
            }
        }
        // Every event is consumed while the view is enabled, so the rest of the gesture keeps
        // arriving here.
        return true
    }

    fun getViewBounds(): IntArray {
        val result = IntArray(4)
        result[0] = 0
        result[1] = 0
        // The bounds are in the view's own coordinates, so left and top are always 0.
        result[2] = width + result[0]
        result[3] = height + result[1]
        return result
    }


    fun clear() {
        points.clear()
        touchPoints.clear()


        // Get the bounds of this view
        val viewBounds = getViewBounds()
        val viewLeft = viewBounds[0]
        val viewTop = viewBounds[1]
        val viewRight = viewBounds[2]
        val viewBottom = viewBounds[3]

        // Calculate the dimensions of the bounding rectangle
        val rectWidth = viewRight - viewLeft
        val rectHeight = viewBottom - viewTop

        // Calculate the coordinates for the rectangle
        val rectLeft = viewLeft + rectWidth / 2 - rectWidth / 2
        val rectTop = viewTop + rectHeight / 2 - rectHeight / 2
        val rectRight = rectLeft + rectWidth
        val rectBottom = rectTop + rectHeight

        // Clear the bounding rectangle on the canvas
        val clearPaint = Paint()
        // Clearing the whole bitmap makes the cover fully transparent. mPath is left unchanged.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mCanvas?.drawRect(
            rectLeft.toFloat(),
            rectTop.toFloat(),
            rectRight.toFloat(),
            rectBottom.toFloat(),
            clearPaint
        )
        // Redraw the view with the cleared rectangle
        invalidate()
    }


    fun reveal() {
        // Repaints the cover as onSizeChanged does and forgets all strokes, so later updates start
        // from a fresh cover. Nothing happens when the bitmap is missing or has zero width.
        if ((mBitmap?.width ?: 0) != 0) {
            mCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            if (mDrawable != null) {
                mDrawable!!.setBounds(0, 0, mBitmap!!.width, mBitmap!!.height)
                mDrawable!!.draw(mCanvas!!)
            } else {
                mCanvas!!.drawColor(
                    Color.rgb(192, 192, 192)
                )
            }
            mPath.reset()
            touchPoints.clear()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds a bitmap that was recycled on detach. update then replays the strokes still
        // held in touchPoints onto it.
        if (mBitmap == null && width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
            update()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycleBitmap()
        animator?.cancel()
    }

    fun recycleBitmap() {
        mBitmap?.let {
            it.recycle()
            // Setting the field to null stops onDraw from drawing the recycled bitmap.
            mBitmap = null
        }
    }


    private fun update() {
        // Every stroke is redrawn from its start on each call, reusing mPath. The loop variable
        // shadows the points field.
        for (points in touchPoints) {
            mPath.reset()
            mPath.moveTo(points[0].x, points[0].y)
            // Interior points within 4px of their predecessor on both axes are skipped. The last
            // point is joined with lineTo, so a one-point stroke becomes a moveTo and a lineTo to
            // the same spot.
            for (i in 1 until points.size-1) {
                val dx = Math.abs(points[i].x - points[i - 1].x)
                val dy = Math.abs(points[i].y - points[i - 1].y)
                if (dx >= 4 || dy >= 4) {
                    mPath.quadTo(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y)
                }
            }
            mPath.lineTo(points[points.size-1].x, points[points.size-1].y)
            mCanvas?.drawPath(mPath, mInnerPaint)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mBitmap?.let {
            // mOuterPaint has default settings, so the bitmap, cleared areas included, is copied
            // as it is.
            canvas.drawBitmap(it, 0f, 0f, mOuterPaint)
        }
    }


    interface OnScratchListener {

        /**
         * @param visiblePercent the part of the scratch area that has been revealed, as a fraction
         */
        fun onScratch(scratchCard: ScratchCard?, visiblePercent: Float)
    }
}
