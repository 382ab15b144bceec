package com.zenlalin.michelthomasapp.models

/**
 * Six comparison operators, each paired with the lowercase string held in its value property; the
 * negated ones have no separator.
 */
enum class CompareLogic(val value: String) {
    LIKE("like"),
    EQUAL("equal"),
    IN("in"),
    NOT_IN("notin"),
    NOT_LIKE("notlike"),
    NOT_EQUAL("notequal")
}
