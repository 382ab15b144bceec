/*
 * Drives the home screen against the test server with a signed-in user whose course, goal,
 * progress and session flags are seeded beforehand. The first test checks the trial reminder
 * dialog, the texts on the dashboard, the course rings, and that each bottom tab swaps in its
 * fragment. It ends by checking that the phrase list's loading ends with an error for an audio the
 * server lacks. The second test sets the session flags left by a learning session and checks that
 * the dashboard's pop-ups appear one at a time in a fixed order.
 */
package com.zenlalin.michelthomasapp

import android.view.View
import com.google.gson.Gson
import com.zenlalin.michelthomasapp.LearningTest.Companion.clickText
import com.zenlalin.michelthomasapp.LearningTest.Companion.dialogWith
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.ui.audioroom.MainLearningRoomFragment
import com.zenlalin.michelthomasapp.ui.charity.CharityFragment
import com.zenlalin.michelthomasapp.ui.dashboard.DashboardFragment
import com.zenlalin.michelthomasapp.ui.flashcard.mainflashcard.MainFlashCardFragment
import com.zenlalin.michelthomasapp.ui.main.MainFragment
import com.zenlalin.michelthomasapp.ui.phraselist.PhraseListFragment
import com.zenlalin.michelthomasapp.ui.phraselist.PhraseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.michelthomasapp.views.CharityBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class HomeTest : AppTest() {

    @Test
    fun homeShowsTheTrialReminderTheDashboardOfTheWeekAndItsTabs() {
        // The nano-time suffix keeps the email unique on the server, which lives for the whole
        // test class.
        val auth = registerOnServer("home${System.nanoTime()}@example.com")
        val token = auth["accessToken"].asString
        // The learner's course, goal and this week's work as the server holds them.
        http("PUT", "profile", mapOf("currentCourse" to mapOf("id" to 101), "learningSessionLength" to 300, "learningRoomColour" to "dark"), token)
        http("POST", "user-course", mapOf("course" to 101, "completionStatus" to "in progress", "timestamp" to 3), token)
        http("POST", "user-course-session", mapOf("course" to 101, "completionStatus" to "in progress", "timeSpentInSeconds" to 600, "proposedStudySessionInSeconds" to 300), token)
        http("POST", "user-phrase", mapOf("phrase" to 10111, "completionStatus" to "completed"), token)
        http("POST", "user-flash-card", mapOf("flashCard" to 10111, "completionStatus" to "completed"), token)
        storeLogin(auth)
        // Marks every factoid as already seen, so no first-run explanation covers the dashboard.
        listOf(Session::isDashboardFactoidShow, Session::isPhraseFactoidShow, Session::isLearningFactoidShow,
            Session::isFlashCardFactoidShow, Session::isCharityFactoidShow).forEach { it.set(session, true) }
        // The trial reminder that choosing the trial course set up is due.
        session.nextTimeShowTrialNotification = System.currentTimeMillis() - 1000

        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        assertTrue(waitUntil { dialogWith(app.getString(R.string.msg_trial_notification)) != null })
        // Showing the trial reminder resets its due time to 0.
        assertEquals(0L, session.nextTimeShowTrialNotification)
        clickText(dialogWith(app.getString(R.string.msg_trial_notification))!!.window!!.decorView, app.getString(R.string.cancel))

        val main = activity.currentFragment() as MainFragment
        // The single attached, non-detached child fragment is the tab currently shown.
        val dashboard = { main.childFragmentManager.fragments.single { it.isAdded && !it.isDetached }.requireView() }
        // 600 s this week in 300 s blocks of a 3-a-week goal; 1 of 5 trial phrases; 1 of 4 flashcards; 3 of 15.2 s heard.
        val expected = listOf("Hey Test!", "Spanish", "2/3", "Spanish Foundation", "1/4", "Charity", "£1,250.50")
        // containsAll passes even if the dashboard shows other texts as well.
        assertTrue(waitUntil { visibleTexts(dashboard()).containsAll(expected) })
        // The phrase count is read from the CharityBlock's value rather than from the visible
        // texts.
        val phrases = { dashboard().findViewById<CharityBlock>(R.id.phrasesView).charityValue }
        assertTrue(waitUntil { phrases() == "1/5" })
        // The course rings of the language: Foundation at 3 of 15.2 s, Language Builder not started.
        dashboard().findViewById<View>(R.id.courseCheckBox).performClick()
        // 3 s heard of 15.2 s is about 19.7 %, which is shown as 20%.
        assertTrue(waitUntil { visibleTexts(dashboard()).containsAll(listOf("Foundation", "20%", "Language Builder", "0%")) })
        assertFalse(dashboard().findViewById<View>(R.id.reviewAudioButton).isShown)

        val tabs = listOf(
            R.id.tabPhraseList to PhraseListFragment::class.java, R.id.tabLearningRoom to MainLearningRoomFragment::class.java,
            R.id.tabFlashcards to MainFlashCardFragment::class.java, R.id.tabCharity to CharityFragment::class.java,
            R.id.tabDashboard to DashboardFragment::class.java
        )
        for ((tab, fragment) in tabs) {
            main.requireView().findViewById<View>(tab).performClick()
            // Waits until the previous tab's fragment is gone and only the tapped tab's fragment
            // is attached.
            assertTrue(waitUntil { main.childFragmentManager.fragments.singleOrNull { it.isAdded && !it.isDetached }?.javaClass == fragment })
        }

        // A course audio the server lacks ends the phrase list's loading with an error, not an endless spinner.
        val phraseList = PhraseViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        // Course audio 9999 does not exist on the server, so loading the phrase list must end in
        // ERROR rather than wait forever.
        phraseList.getPhraseList(Gson().fromJson("""{"id":101,"courseAudios":[{"id":9999}]}""", Course::class.java))
        assertTrue(waitUntil { phraseList.loadingStatus.value?.status == Resource.Status.ERROR })
    }

    @Test
    fun dashboardPopUpsComeOneAfterAnotherInTheirOrder() {
        // Only the flags below are set, so the pop-ups they trigger are the ones the dashboard
        // shows.
        storeLogin(registerOnServer("popups${System.nanoTime()}@example.com"))
        session.isDashboardFactoidShow = true
        // After a second learning room session that unlocked the first flashcard block and earned 20 % for charity.
        session.needToShowFeedbackPopUp = true
        session.newFlashcardBlockUnlocked = true
        session.firstFlashcardBlockUnlocked = true
        session.newCharityEarnedPercentage = 20f

        launch().get().awaitDestination(R.id.mainFragment)
        val shown = { message: Int -> waitUntil(5000) { dialogWith(app.getString(message)) != null } }
        assertTrue(shown(R.string.feedback_popup_content))
        // Cancelling the feedback pop-up is what lets the next pop-up appear.
        dialogWith(app.getString(R.string.feedback_popup_content))!!.cancel()
        assertTrue(shown(R.string.msg_new_block_unlocked))
        clickText(dialogWith(app.getString(R.string.msg_new_block_unlocked))!!.window!!.decorView, app.getString(R.string.close))
        assertTrue(shown(R.string.msg_charity_earned_first_time))
        // Once the charity pop-up has shown, the earned percentage is reset to 0.
        assertEquals(0f, session.newCharityEarnedPercentage)
    }
}
