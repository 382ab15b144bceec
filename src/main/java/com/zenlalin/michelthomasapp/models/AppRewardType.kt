/*
 * Reward kinds keyed by string value; from maps a string back to its constant, giving null when
 * none matches.
 */
package com.zenlalin.michelthomasapp.models

enum class AppRewardType(val value: String) {
    Purchased("purchased"),
    TwentyFive("25"),
    Fifty("50"),
    SeventyFive("75"),
    Hundred("100");

    companion object {
        fun from(value: String?): AppRewardType? = values().find { it.value == value }
    }
}
