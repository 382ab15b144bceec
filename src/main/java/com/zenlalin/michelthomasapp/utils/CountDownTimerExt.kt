/*
 * Adds pause and resume to CountDownTimer, which has neither. Pausing cancels the running timer,
 * and start builds a new one from remainingTime. remainingTime changes only on ticks, so after a
 * pause it can exceed the true time left by up to one interval.
 */
package com.zenlalin.michelthomasapp.utils

import android.os.CountDownTimer
import android.os.SystemClock

abstract class CountDownTimerExt(var millisInFuture: Long, var mInterval: Long) {

    var remainingTime: Long = 0
    private var isTimerPaused = true
    private var countDownTimer: CountDownTimer? = null
    private var startedTime: Long = 0

    init {
        remainingTime = millisInFuture
    }

    @Synchronized
    fun start() {
        // After the timer finishes or cancle() is called, the flag stays false, so start does
        // nothing until pause() or reset().
        if (isTimerPaused) {
            countDownTimer = object : CountDownTimer(remainingTime, mInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                    this@CountDownTimerExt.onTimerTick(millisUntilFinished)
                }

                override fun onFinish() {
                    this@CountDownTimerExt.onTimerFinish()
                    remainingTime = 0
                }
            }
            startedTime = SystemClock.elapsedRealtime()
            countDownTimer!!.start()
            isTimerPaused = false
        }
    }

    fun pause() {
        if (!isTimerPaused) {
            countDownTimer?.cancel()
            isTimerPaused = true
        }
    }

    fun reset() {
        countDownTimer?.cancel()
        remainingTime = millisInFuture
        isTimerPaused = true
    }

    fun cancle() {
        countDownTimer?.cancel()
    }

    abstract fun onTimerTick(millisUntilFinished: Long)

    abstract fun onTimerFinish()
}
