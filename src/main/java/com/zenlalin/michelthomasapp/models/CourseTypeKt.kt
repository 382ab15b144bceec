/*
 * Converts a course label into its CourseType and gives each type a fixed border color and
 * background color as an Int. Each when covers every constant, so a new constant must get colors
 * in both functions.
 */
@file:JvmName("CourseTypeKt")

package com.zenlalin.michelthomasapp.models

/**
 * Matching is exact and case-sensitive: "Language Builder" yields LanguageBuilder, but
 * "LanguageBuilder" or an unknown label yields null.
 */
fun String.toCourseType(): CourseType? {
    for (type in CourseType.values()) {
        if (type.value == this) return type
    }
    return null
}


fun CourseType.borderColor(): Int {
    val color = when (this) {
        CourseType.Foundation -> 0xFF2E76A0.toInt()
        CourseType.LanguageBuilder -> 0xFF5774AC.toInt()
        CourseType.Intermediate -> 0xFF8170AD.toInt()
        CourseType.Vocabulary -> 0xFFA76AA2.toInt()
        CourseType.Insider -> 0xFFC3668E.toInt()
    }
    return color
}

fun CourseType.backgroundColor(): Int {
    val color = when (this) {
        CourseType.Foundation -> 0xFF9CC9E3.toInt()
        CourseType.LanguageBuilder -> 0xFFA7BFEE.toInt()
        CourseType.Intermediate -> 0xFFD7C8FF.toInt()
        CourseType.Vocabulary -> 0xFFF6B8F1.toInt()
        CourseType.Insider -> 0xFFFFC2DD.toInt()
    }
    return color
}
