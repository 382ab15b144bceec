/*
 * Lists the analytics events the app logs, each with the string name that
 * FirebaseAnalyticsUtil.logEvent sends to Firebase.
 */
package com.zenlalin.michelthomasapp.utils

/**
 * Only the string values reach analytics, so renaming a constant keeps the reports the same.
 * Changing a string starts a new event name in the data.
 */
enum class FirebaseEvent(val value:String) {
    SignOut("signout"),
    ViewDashboard("view_dashboard"),
    ViewPhraseList("view_phraselist"),
    ViewAudioRoom("open_audio_room"),
    ViewToFlashcards("view_flashcards_list"),
    ViewCharity("view_charity"),
    BuyCourse("buy_course"),
    SwitchCourse("switch_course"),
    ListenToPhrase("listen_to_phrase"),
ListenToTheAudioRoom("listen_to_audio_room"),
    LeaveAudioRoom("leave_audio_room"),
    OpenFlashcardsBlock("open_flashcards"),
    FlashcardFlip("flashcard_flip"),
    FlashcardNo("flashcard_no"),
    FlashcardYes("flashcard_yes"),
    FlashcardUp("flashcard_up"),
    FlashcardDown("flashcard_down"),
    FlashcardCanDoItBetter("flashcard_can_do_better"),
    FlashcardRecord("flashcard_record"),
    FlashcardPlayback("flashcard_playback"),
    AccountCreation("account_creation"),
    SignIn("signin"),
}
