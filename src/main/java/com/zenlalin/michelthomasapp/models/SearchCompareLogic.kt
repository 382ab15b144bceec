/*
 * Lists the comparison operators for a search filter, each paired with its string in value.
 */
package com.zenlalin.michelthomasapp.models

enum class SearchCompareLogic(val value : String) {
    LIKE("like"),
    EQUAL("equal"),
    IN("in"),
    NOT_LIKE("notlike"),
    NOT_EQUAL("notequal"),
    NOT_IN("notin"),
    DISTANCE_WITHIN("distanceWithin"),
    BETWEEN("between"),
    LESS_THAN_OR_EQUAL("lessthanorequal"),
    MORE_THAN_OR_EQUAK("morethanorequal"),
    LESS_THAN("lessthan"),
    MORE_THAN("morethan")
}
