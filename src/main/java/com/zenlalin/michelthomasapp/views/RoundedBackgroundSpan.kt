/*
 * Draws a run of text as a badge. getSize reserves the text width plus horizontal padding on both
 * sides. draw fills that space with a rounded rectangle, or with a circle when no radius is given,
 * and then paints the text on top in its own color. For example, text measuring 40px with the
 * default padding of 16 reserves 72px.
 */
package com.zenlalin.michelthomasapp.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val paddingHorizontal: Int = 16,
    private val paddingVertical: Int = 0,
    private val radius: Float? = null
) : ReplacementSpan(), LineHeightSpan {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textWidth = paint.measureText(text, start, end)
        return ((textWidth + paddingHorizontal + paddingHorizontal).toInt())
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is switched to backgroundColor for the shape and then to textColor for the
        // glyphs, so these two color changes must stay in this order.
        paint.color = backgroundColor

        val textWidth = paint.measureText(text, start, end)

        // Calcular altura do texto com base nas métricas da fonte
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        // This is used only as the circle's diameter. For example, an ascent of -30 and a descent
        // of 8 give 38; adding 16 twice gives 70, which is a radius of 35.
        val rectHeight = textHeight + paddingHorizontal + paddingHorizontal

        if (radius != null) {
            val rect = RectF(
                x,x,
                x + textWidth + paddingHorizontal + paddingHorizontal,
                (y + paddingVertical + paddingVertical).toFloat()
            )

            // This block replaces the vertical edges set in the constructor. The shape therefore
            // spans the line's top to bottom, widened by paddingVertical on each side.
            // Horizontally it matches the width reported by getSize.
            rect.apply {
                this.top =  top - paddingVertical.toFloat()
                this.bottom = bottom + paddingVertical.toFloat()
            }

            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {

            // The circle is centred on the reserved width and on the midpoint between the line's
            // top and bottom.
            val centerX = x + (textWidth + paddingHorizontal + paddingHorizontal) / 2
            val centerY = (top + (bottom - top) / 2).toFloat()

            canvas.drawCircle(centerX, centerY, rectHeight / 2f, paint)
        }

        paint.color = textColor
        text?.let {
            // The text starts after the left padding and sits on the line's baseline y.
            canvas.drawText(it, start, end, x + paddingHorizontal, y.toFloat(), paint)
        }
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {
    }
}
