/*
 * A shared, anti-aliased fill paint with a semi-transparent colour, built the first time it is
 * accessed.
 */
@file:JvmName("MTPaintKt")

package com.zenlalin.michelthomasapp.utils

import android.graphics.Color
import android.graphics.Paint

val paintCircleBorder: MTPaint by lazy {
    MTPaint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#33E5E5E5")
        strokeWidth = 3f
    }
}
