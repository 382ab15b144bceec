/*
 * Lists the course kinds, each paired with the exact label text that toCourseType matches.
 */
package com.zenlalin.michelthomasapp.models

enum class CourseType(val value: String) {

    Foundation("Foundation"),
    LanguageBuilder("Language Builder"),
    Intermediate("Intermediate"),
    Vocabulary("Vocabulary"),
    Insider("Insider"),

}
