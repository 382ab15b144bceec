/*
 * Pairs the AND and OR joins with their lowercase strings.
 */
package com.zenlalin.michelthomasapp.models

enum class SearchCondition(val value : String) {
    AND("and"),
    OR("or")
}
