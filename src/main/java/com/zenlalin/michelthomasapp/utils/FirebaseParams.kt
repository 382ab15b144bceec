/*
 * Constant key names for course and phrase ids in analytics Bundles.
 */
package com.zenlalin.michelthomasapp.utils

object FirebaseParams {
    const val COURSE_ID = "course_id"
    const val PHRASE_ID = "phrase_id"
}
