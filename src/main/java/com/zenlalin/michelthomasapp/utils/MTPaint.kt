/*
 * A Paint that turns on anti-aliasing when it is constructed.
 */
package com.zenlalin.michelthomasapp.utils

import android.graphics.Paint

class MTPaint:Paint() {
    init {
        this.isAntiAlias = true
    }
}
