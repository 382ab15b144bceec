/*
 * Hosts an inflated hex layout and adds a full-size overlay that draws a white radial glow under
 * the finger while a gesture that started inside frameHex stays over it. When enabled, frameHex
 * pulses from 1 to 1.05 to 1 over 2 s, then pauses 1 s before the next pulse. When disabled, the
 * view dims to 0.08 alpha, pauses the pulse and rejects all touches. Every touch is sent to the
 * overlay and the background. If the gesture began inside frameHex, a copy shifted into frameHex
 * coordinates also goes to the scratch card and the hex structure.
 */
package com.zenlalin.michelthomasapp.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.zenlalin.michelthomasapp.databinding.ViewLearningRoomBinding

class LearningRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLearningRoomBinding =
        ViewLearningRoomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The overlay is added in init after the inflated children, so it draws above them.
     */
    private val touchView = LearningTouchView(context)
    private var mListener: ScratchCard.OnScratchListener? = null
    private var isTouchingHex = false
    private val zoomAnimation = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
        duration = 2000
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.frameHex.scaleX = value
            binding.frameHex.scaleY = value
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) = Unit
            override fun onAnimationEnd(p0: Animator) {
                // Once each pulse ends, the next is scheduled 1000 ms later. It only runs if the
                // view is still enabled and this animator is not already running.
                postDelayed({
                    if (isEnabled && !isRunning)
                        startZoomAnimation()
                }, 1000)
            }

            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationRepeat(p0: Animator) = Unit
        })
    }

    init {
        addView(touchView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Keeps the listener and passes it straight to the scratch card.
     */
    private fun setMListener(value: ScratchCard.OnScratchListener?) {
        mListener = value
        binding.scratchCard.setOnScratchListener(mListener)
    }

    /**
     * Enabling restarts or resumes the pulse at full alpha. Disabling pauses it where it is and
     * fades frameHex and the background.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            startZoomAnimation()
            binding.frameHex.alpha = 1f
            binding.backgroundView.alpha = 1f
        } else {
            pauseZoomAnimation()
            binding.frameHex.alpha = 0.08f
            binding.backgroundView.alpha = 0.08f
        }
    }

    fun setScratchDrawable(drawable: Drawable?) {
        binding.scratchCard.setScratchDrawable(drawable)
    }

    fun clear() {
        binding.scratchCard.clear()
        binding.scratchCard.reveal()
    }

    fun setHexBackground(resourceId: Int) {
        binding.hexBackground.setImageResource(resourceId)
    }

    fun setColor(color: Int) {
        binding.backgroundView.setColor(color)
    }

    fun setOnScratchListener(listener: ScratchCard.OnScratchListener?) {
        this.setMListener(listener)
    }

    /**
     * A paused pulse resumes from its current scale; otherwise it starts again from 1.
     */
    internal fun startZoomAnimation() {
        if (!zoomAnimation.isPaused) {
            zoomAnimation.start()
        } else {
            zoomAnimation.resume()
        }
    }

    private fun pauseZoomAnimation() {
        zoomAnimation.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isEnabled)
            startZoomAnimation()
    }

    override fun onDetachedFromWindow() {
        // The pulse is cancelled so it stops scaling frameHex once the view leaves the window.
        zoomAnimation.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled)
            return false
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Checked only on ACTION_DOWN and kept for the whole gesture, so a drag that leaves
            // frameHex is still forwarded.
            isTouchingHex = ev.y >= binding.frameHex.top && ev.y <= binding.frameHex.bottom &&
                    ev.x >= binding.frameHex.left && ev.x <= binding.frameHex.right
        }
        touchView.dispatchTouchEvent(ev)
        binding.backgroundView.dispatchTouchEvent(ev)
        if (isTouchingHex) {
            // The copy is offset by frameHex's position. For example, a touch at (300, 500) with
            // frameHex at (100, 400) becomes (200, 100). The copy is recycled once both targets
            // have received it.
            val event = MotionEvent.obtain(
                ev.downTime, ev.eventTime, ev.action,
                ev.x - binding.frameHex.x, ev.y - binding.frameHex.y, ev.metaState
            )
            binding.scratchCard.dispatchTouchEvent(event)
            binding.hexStructure.dispatchTouchEvent(event)
            event.recycle()
        }
        // After the manual forwarding, the normal child dispatch still runs.
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Overlay that draws the glow bitmap. Its isEnabled is the overlay's own flag, not the
     * parent's.
     */
    inner class LearningTouchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var mPointer: Bitmap? = null
        private var isTouching = false
        private var lastDownX = 0f
        private var lastDownY = 0f

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // Posted to frameHex so its size is available. The bitmap is a square one third of
            // frameHex's height, with a white-to-transparent radial gradient.
            binding.frameHex.post {
                val gradient = RadialGradient(
                    binding.frameHex.width / 6f, binding.frameHex.width / 6f,
                    binding.frameHex.width / 6f, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP
                )
                mPointer = Bitmap.createBitmap(
                    binding.frameHex.height / 3, binding.frameHex.height / 3,
                    Bitmap.Config.ARGB_8888
                )
                Canvas(mPointer!!).apply {
                    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.FILL
                        this.shader = gradient
                    }
                    drawCircle(binding.frameHex.height / 6f, binding.frameHex.height / 6f,
                        binding.frameHex.height / 6f, mPaint)
                }
            }
        }

        /**
         * Returns true for every action so the overlay keeps receiving the whole gesture and
         * redraws on each event.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (!isEnabled)
                return false
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {

                    lastDownX = event.x
                    lastDownY = event.y
                    isTouching = lastDownY >= binding.frameHex.top && lastDownY <= binding.frameHex.bottom &&
                            lastDownX >= binding.frameHex.left && lastDownX <= binding.frameHex.right
                    invalidate()
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isTouching = false
                    invalidate()
                    return true
                }

                else -> {
                    invalidate()
                    return true
                }
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The glow shows only while the current point is inside frameHex and the gesture also
            // began there. It is centred on the finger.
            if (isTouching && isTouchingHex)
                mPointer?.let {
                        canvas.drawBitmap(
                            it,
                            lastDownX - it.width / 2f,
                            lastDownY - it.width / 2f,
                            paint
                        )
                }
        }

    }
}
