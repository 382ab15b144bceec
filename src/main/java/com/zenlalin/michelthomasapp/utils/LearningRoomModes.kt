/*
 * Dark and light learning-room modes, with the integer values 0 and 1.
 */
package com.zenlalin.michelthomasapp.utils

enum class LearningRoomModes(val value: Int) {
    DARK_MODE(0),
    LIGHT_MODE(1)
}
