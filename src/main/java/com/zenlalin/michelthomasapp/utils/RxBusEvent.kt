/*
 * Groups event payload types as nested classes, mostly data classes whose properties all have
 * defaults, so a sender names only the flags or values it needs and the rest stay false, null,
 * zero or empty.
 */
package com.zenlalin.michelthomasapp.utils

import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.FlashCard
import com.zenlalin.michelthomasapp.models.User

class RxBusEvent {
    /**
     * A plain class with no fields, so it uses reference equality and two instances never compare
     * equal, unlike the data classes here.
     */
    class DashboardFactorIdShowedEvent
    data class FactorIdDismissEvent(val isDismissed: Boolean = true)
    /**
     * The flags are independent Booleans, so several can be true in one event.
     */
    data class DashboardNavigation(
            val onSettingClicked : Boolean = false,
            val onStudySessionBlock : Boolean = false,
            val onGlobeClicked : Boolean = false,
            val onReviewRoomClicked : Boolean = false,
            val playImageButton : Boolean = false,
            val goToLearningRoom : Boolean = false,
            val course : Course? = null,
            val limitTime : Float = 0f,
            val startTime : Float = 0f
    )

    data class FlipCardNavigation (
            val onFlipPressedNext : Boolean = false,
            val onSuccess : Boolean = false,
            val flashCard : FlashCard? = null
            )

    data class RegistrationEvent(
        val isNextEnabled : Boolean = false,
        val navigateOfBirthToDate : Boolean = false,
        val dob : String? = null,
        val isTheUserUnderAge : Boolean = false,
        val user : User? = null,
        val clearBirthday : Boolean = false
    )

    data class BottomButtonVisibility(
        val isNextEnabled: Boolean = false,
        val leftButtonText : String = "",
        val rightButtonText: String = ""
    )

    /**
     * Only playerStatus lacks a default and must always be passed; both times default to 0.0.
     */
    data class PlayerFeedback(
            val playerStatus: PlayerStatus,
            val timeLeft: Double = 0.0,
            val timePlayed: Double = 0.0
    )

    /**
     * Each value matches its declaration position, START 0 through PLAY 3.
     */
    enum class PlayerStatus(val value: Int) {
        START(0),
        PAUSE(1),
        EXIT(2),
        PLAY(3)
    }

    data class TimerPickerViewEvents(
            val isTheDataCorrect: Boolean = false,
    )
    data class GoalQuestionActionNext(val position: Int)
    data class CharityUnlocked(val percentage: Float)
}
