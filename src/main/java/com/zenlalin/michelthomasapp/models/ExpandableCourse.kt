/*
 * A mutable holder for a title, a circle image number and a percentage.
 */
package com.zenlalin.michelthomasapp.models

class ExpandableCourse(var title: String, var circleImage: Int, var percentage: Int)
