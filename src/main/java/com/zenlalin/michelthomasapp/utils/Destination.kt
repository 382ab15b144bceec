/*
 * Gives the app's navigation targets fixed integer values.
 */
package com.zenlalin.michelthomasapp.utils

enum class Destination(val value: Int){
    DASHBOARD(1),
    PHRASE_LIST(2),
    LEARNING_ROOM(3),
    FLASHCARDS(4),
    CHARITY(5)
}
