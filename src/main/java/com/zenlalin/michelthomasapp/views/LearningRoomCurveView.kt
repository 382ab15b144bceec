package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * One filled curve of the learning room background: an arch from the bottom corners up to the
 * middle of the top edge. It can be tilted in 3D around its centre (X and Y rotation in degrees).
 */
class LearningRoomCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val path = Path()
    private val camera = Camera()
    private val drawMatrix = Matrix()

    private var rotationYAngle = 0f
    private var rotationXAngle = 0f

    fun setRotationYAngle(angle: Float) {
        rotationYAngle = angle
        invalidate()
    }

    fun setRotationXAngle(angle: Float) {
        rotationXAngle = angle
        invalidate()
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        // The control point sits one height above the view, so the curve peaks at the top edge.
        path.moveTo(0f, h.toFloat())
        path.quadTo(w / 2f, -h.toFloat(), w.toFloat(), h.toFloat())
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        camera.save()
        camera.rotateX(rotationXAngle)
        camera.rotateY(rotationYAngle)
        camera.getMatrix(drawMatrix)
        camera.restore()
        // Rotate around the view's centre, not its top-left corner.
        drawMatrix.preTranslate(-width / 2f, -height / 2f)
        drawMatrix.postTranslate(width / 2f, height / 2f)

        canvas.save()
        canvas.concat(drawMatrix)
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
