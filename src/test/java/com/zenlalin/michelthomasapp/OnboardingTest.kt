/*
 * Walks through onboarding and settings flows under Robolectric. It covers language and course
 * choice, trial download, purchase and restore through StandInStore and PaidPurchases, switching
 * to an owned course, a failed download, and reminders. Each test sets session fields and server
 * state, launches MainActivity, and moves through screens with show(), which waits for the
 * destination and then for its fragment to be resumed. Views are found by id among shown views
 * only, and dialog buttons are found by their text. Results are checked in the session, in Room,
 * AlarmManager and WorkManager, and over http on the server.
 */
package com.zenlalin.michelthomasapp

import android.app.AlarmManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.android.billingclient.api.StandInStore
import com.zenlalin.michelthomasapp.data.reminder.dao.RemindersDao
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.onboarding.reminder.add.AddRemindersFragment
import com.zenlalin.stubserver.PaidPurchases
import com.zenlalin.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.koin.core.context.GlobalContext
import java.io.File
import java.util.Calendar

/** J3-J7 from the app's start: goal questions, language choice, course cards (trial, purchase, restore, switch), download, reminders. */
class OnboardingTest : AppTest() {

    /**
     * Clears both purchase lists after each test, so a paid token from one test cannot be found by
     * the next.
     */
    @After
    fun forgetPurchases() {
        StandInStore.clear()
        PaidPurchases.clear()
    }

    @Test
    fun guestPicksALanguageAndTheTrialThenAnswersTheGoalQuestions() {
        val activity = launch().get()
        activity.show(R.id.mainFeatureScreenFragment)
        activity.view(R.id.skipButton).performClick()
        activity.show(R.id.languageChoiceFragment)
        val list = activity.view(R.id.recyclerView) as RecyclerView
        val confirm = activity.view(R.id.confirmButton)
        // The two language rows must be attached before their texts are read.
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("French Français", "Spanish Español"), visibleTexts(list))
        // Confirm becomes enabled only once a language row is tapped.
        assertFalse("Confirm waits for a language", confirm.isEnabled)
        list.row("Spanish").findViewById<View>(R.id.languageName).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        activity.show(R.id.courseSelectionScreenFragment)
        val pager = activity.view(R.id.pager) as ViewPager2
        // Three course cards; page 2 must show the Language Builder with Purchase and Free trial
        // buttons.
        waitUntil { pager.adapter?.itemCount == 3 }
        assertTrue(visibleTexts(pager).contains("Collection"))
        pager.currentItem = 2
        waitUntil { visibleTexts(pager).contains("Spanish Language Builder") }
        assertEquals(listOf("Purchase", "Free trial"), visibleTexts(activity.view(R.id.bottomButtonLayouts)))
        // Page 1's right button starts the trial.
        pager.currentItem = 1
        activity.bottomButton(R.id.rightButton).performClick()

        activity.show(R.id.goalScreenFragment)
        assertEquals(101, session.selectedCourseId)
        // A guest's trial writes no file anywhere under the audio directory.
        assertTrue("no download for a guest's trial", audioDir().walk().none { it.isFile })
        activity.bottomButton(R.id.rightButton).performClick()
        activity.show(R.id.goalsQuestionsFragment)
        waitUntil { findText(activity.view(R.id.pager), "Travel the world") != null }
        assertFalse("Next waits for a reason", activity.bottomButton(R.id.rightButton).isEnabled)
        answerGoalQuestions(activity, minutes = 20)
        assertEquals(listOf("Do it later", "Set reminders"), visibleTexts(activity.view(R.id.bottomButtonLayouts)))
        assertEquals("Travel the world", session.whyWantToLearnPref)
        assertEquals(4, session.noOfTimePerWeekPref)
        // The minutes answer is stored in seconds: 20 gives 1200.
        assertEquals(20 * 60, session.learningSessionTime)
        activity.bottomButton(R.id.rightButton).performClick()
        activity.show(R.id.remindersFragment)
    }

    @Test
    fun freeTrialDownloadsTheTrialAudiosAndTheGoalAnswersReachTheProfile() {
        // Page 1 is the trial card; OK in the dialog that follows starts the download.
        val activity = spanishCardsFromHome("trial@example.com", page = 1)
        activity.bottomButton(R.id.rightButton).performClick()
        dialogButton("OK")
        activity.show(R.id.courseDownloaderFragment)
        val progress = mutableSetOf<String>()
        // Every percentage text shown is collected while polling, because the screen may leave
        // before a single read could catch 100 %.
        waitUntil(30000) {
            (activity.currentFragment()?.view?.findViewById<TextView>(R.id.downloadPercentage))?.let { progress += it.text.toString() }
            activity.currentDestination() == R.id.goalScreenFragment
        }
        activity.show(R.id.goalScreenFragment)
        assertTrue("$progress", "Downloading 100%" in progress)

        // The trial course is fetched from the server with the session's stored key and compared
        // with what is on disk.
        val trial = Gson().fromJson(http("GET", "course/trial/101", token = session.authorizationInterceptorKey).second, JsonObject::class.java)
        val audios = trial["courseAudios"].asJsonArray.map { it.asJsonObject }
        assertEquals(2, audios.size)
        for (audio in audios) {
            val file = audio["audioFile"].asJsonObject
            val onDisk = File(audioDir(), "101/${file["id"].asString}.mp3")
            assertEquals(onDisk.path, file["size"].asLong, onDisk.length())
            // Exactly one work entry is tagged with each audio's id, and it has succeeded.
            val work = WorkManager.getInstance(app).getWorkInfosByTag("audio_${audio["id"].asInt}").get()
            assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
        }

        activity.bottomButton(R.id.rightButton).performClick()
        answerGoalQuestions(activity, minutes = 25)
        // 25 minutes must reach the profile as 1500 seconds.
        assertTrue("session time on the server", waitUntil { profile()["learningSessionLength"]?.asInt == 25 * 60 })
    }

    @Test
    fun purchaseUnlocksTheCourseOnTheServerOnlyOncePaid() {
        val activity = spanishCardsFromHome("buyer@example.com", page = 2)
        // With no paid purchase in the store, Yes leads nowhere: after 1 s the app is still on
        // course selection and nothing is owned.
        activity.bottomButton(R.id.leftButton).performClick()
        dialogButton("Yes")
        waitUntil(1000) { false }
        assertEquals("the store answers unpaid", R.id.courseSelectionScreenFragment, activity.currentDestination())
        assertTrue(session.purchasedCourseIds.isEmpty())

        // The same token is recorded as paid in the store and in the server's list, so the second
        // attempt goes on to the download.
        val purchase = StandInStore.addPaidPurchase(listOf("course_102"))
        PaidPurchases.recordPaidPurchase(purchase.purchaseToken, listOf("course_102"))
        activity.bottomButton(R.id.leftButton).performClick()
        dialogButton("Yes")
        dialogButton("OK")
        activity.show(R.id.courseDownloaderFragment)
        assertTrue(102 in session.purchasedCourseIds)
        // The server must list course 102 as the only course owned and also make it the current
        // course.
        assertEquals(listOf(102), ownedOnServer())
        assertEquals(102, profile()["currentCourse"].asJsonObject["id"].asInt)
    }

    @Test
    fun restoreVerifiesAPaidPurchaseTheStoreStillHolds() {
        val activity = spanishCardsFromHome("restorer@example.com", page = 1)
        val purchase = StandInStore.addPaidPurchase(listOf("course_101"))
        PaidPurchases.recordPaidPurchase(purchase.purchaseToken, listOf("course_101"))
        // rightTextView starts the restore.
        activity.view(R.id.rightTextView).performClick()
        dialogButton("OK")
        activity.show(R.id.courseDownloaderFragment)
        assertTrue(101 in session.purchasedCourseIds)
        assertEquals(listOf(101), ownedOnServer())
        // The store's list is empty afterwards, which shows the restored purchase was consumed.
        assertTrue("consumed", StandInStore.purchases.isEmpty())
    }

    @Test
    fun myLanguagesListsOnlyOwnedLanguagesAndSwitchTakesTheOwnedCourse() {
        storeLogin(registerOnServer("switcher@example.com"))
        // The receipt is posted directly to make course 201 owned before the app starts; the
        // response is not checked.
        PaidPurchases.recordPaidPurchase("owned-201", listOf("course_201"))
        val receipt = mapOf("data" to "{}", "signature" to "s", "token" to "owned-201", "skus" to listOf("course_201"))
        http("POST", "purchase/android", mapOf("receipt" to receipt, "newPurchase" to true), session.authorizationInterceptorKey)
        // Language 1 and course 101 are the current choice; the dashboard factoid is marked as
        // seen.
        session.selectedLanguageId = 1
        session.selectedCourseId = 101
        session.isDashboardFactoidShow = true
        val activity = launch().get()
        activity.openSettings(R.id.settingMyLanguage)
        activity.show(R.id.languageChoiceFragment)
        val list = activity.view(R.id.recyclerView) as RecyclerView
        waitUntil { list.childCount > 0 }
        assertEquals("only the language of the owned course", listOf("Your other language", "French Français"), visibleTexts(list))

        list.row("French").findViewById<View>(R.id.languageName).performClick()
        activity.view(R.id.confirmButton).performClick()
        activity.show(R.id.courseSelectionScreenFragment)
        val pager = activity.view(R.id.pager) as ViewPager2
        waitUntil { pager.adapter != null }
        // Page 1 of the French cards must offer Switch for the owned course.
        pager.currentItem = 1
        waitUntil { "Switch" in visibleTexts(activity.view(R.id.bottomButtonLayouts)) }
        activity.bottomButton(R.id.rightButton).performClick()
        dialogButton("Yes")
        activity.show(R.id.mainFragment)
        // Switching moves both the course and the language to the owned ones.
        assertEquals(201, session.selectedCourseId)
        assertEquals(2, session.selectedLanguageId)
    }

    @Test
    fun failedDownloadShowsTheRetryDialog() {
        val activity = spanishCardsFromHome("offline@example.com", page = 1)
        activity.bottomButton(R.id.rightButton).performClick()
        // The OK dialog is awaited but not clicked, so the server can be stopped first; clicking
        // it then starts a download that cannot connect.
        inDialog("OK")
        // The port is kept so the server can come back at the same address.
        val port = server.port()
        server.stop()
        try {
            dialogButton("OK")
            activity.show(R.id.courseDownloaderFragment)
            inDialog("The download failed. Please check your connection and try again.")
            dialogButton("OK, thanks")
            assertEquals(listOf("Delete and retry download", "Retry download"), visibleTexts(activity.view(R.id.bottomButtonLayouts)))
        } finally {
            // Runs even when an assert fails, and reassigns server, so what runs after the test
            // reaches a live server on the same port.
            server = StubServer.start("127.0.0.1", port)
        }
    }

    @Test
    fun reminderForTwoWeekdaysIsListedArmedToggledAndSwipedAway() {
        storeLogin(registerOnServer("reminders@example.com"))
        session.isDashboardFactoidShow = true
        val activity = launch().get()
        activity.openSettings(R.id.settingPreferences)
        activity.show(R.id.preferenceFragment)
        activity.view(R.id.prefReminders).performClick()
        activity.show(R.id.remindersFragment)
        val list = activity.view(R.id.recyclerView) as RecyclerView
        assertEquals(listOf("You have no reminders yet."), visibleTexts(list))

        activity.view(R.id.rightImageButton).performClick()
        waitUntil { sheet(activity)?.view?.isShown == true }
        val picker = sheet(activity)!!.requireView()
        // 7:30 with pm selected gives 19:30, which the saved hours check below expects.
        picker.findViewById<TextView>(R.id.hours).text = "7"
        picker.findViewById<TextView>(R.id.minutes).text = "30"
        picker.findViewById<View>(R.id.pm).performClick()
        val days = picker.findViewById<RecyclerView>(R.id.weekView)
        // Rows are matched by a substring of their visible text.
        days.row("Every Monday").findViewById<View>(R.id.checkBox).performClick()
        days.row("Every Wednesday").findViewById<View>(R.id.checkBox).performClick()
        picker.findViewById<View>(R.id.rightTextView).performClick()

        waitUntil { visibleTexts(list).contains("07:30pm") }
        // "Mon;Wed;" is the repeat-days text shown for the two checked days.
        assertEquals(listOf("07:30pm", "Mon;Wed;"), visibleTexts(list))
        val saved = reminders().single()
        assertTrue(saved.repeatMonday && saved.repeatWednesday && saved.isAlarmOn && saved.hours == 19)
        // The set of days must be exactly Monday and Wednesday, and every alarm must be at hour
        // 19.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY), alarms.map { it.triggerAtTime.calendar(Calendar.DAY_OF_WEEK) }.toSet())
        assertEquals(setOf(19), alarms.map { it.triggerAtTime.calendar(Calendar.HOUR_OF_DAY) }.toSet())

        // Turning the switch off must clear isAlarmOn in Room and leave no scheduled alarm.
        list.getChildAt(0).findViewById<View>(R.id.switchBox).performClick()
        assertTrue("switched off", waitUntil { !reminders().single().isAlarmOn })
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())

        // Deletion must empty Room and show a toast naming item 0.
        swipeLeftAndTapDelete(list)
        assertTrue("deleted", waitUntil { reminders().isEmpty() })
        assertEquals("Deleted item 0", ShadowToast.getTextOfLatestToast())
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    /** Waits until the app shows [destination] and its screen is up. */
    private fun MainActivity.show(destination: Int, timeoutMs: Long = 15000) {
        // The fragment must match the destination's class and be resumed, so a fragment of the
        // previous screen, or one not yet resumed, does not count.
        awaitDestination(destination, timeoutMs)
        val screen = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .currentDestination as FragmentNavigator.Destination
        waitUntil { currentFragment()?.let { it.javaClass.name == screen.className && it.isResumed } == true }
    }

    /** The view [id] the user sees on the current screen (pages may hold hidden views of the same id). */
    private fun MainActivity.view(id: Int): View = currentFragment()!!.requireView().shown(id)!!

    /**
     * Depth-first; a view matches only if isShown, so a copy on a hidden page is skipped; null if
     * none.
     */
    private fun View.shown(id: Int): View? = if (this.id == id && isShown) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).shown(id) } }

    /** Opens Settings from home and taps its entry [item]. */
    private fun MainActivity.openSettings(item: Int) {
        // Settings is opened from home, so home must be up first.
        show(R.id.mainFragment)
        findViewById<View>(R.id.settingButton).performClick()
        show(R.id.settingsFragment)
        view(item).performClick()
    }

    /**
     * Searches only inside the shown bottom button layout.
     */
    private fun MainActivity.bottomButton(id: Int): View = view(R.id.bottomButtonLayouts).findViewById(id)

    /**
     * Returns the first attached row with a visible text that contains text, so "Spanish" matches
     * "Spanish Español"; it throws when no row matches.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { visibleTexts(it).any { t -> text in t } }

    /** The row of a list that holds [view]. */
    private fun itemOf(view: View): View = if (view.parent is RecyclerView) view else itemOf(view.parent as View)

    /** The view [id] on the goal question page shown in [pager]. */
    private fun page(pager: ViewPager2, id: Int): View? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.findViewById(id)

    /** Turns a number wheel to [value], as a user's swipe does. */
    private fun turn(picker: NumberPicker, value: Int) =
        shadowOf(picker).onValueChangeListener.onValueChange(picker, picker.value.also { picker.value = value }, value)

    /**
     * The app's external Audio directory; the trial files go to its 101 subfolder.
     */
    private fun audioDir(): File = app.getExternalFilesDir("Audio")!!

    /**
     * Depth-first, with an exact match on a TextView's text; it returns null when nothing matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The view labelled [text] in the dialog on screen, once it shows. */
    private fun inDialog(text: String): View {
        // Only the latest dialog is checked. The wait's result is ignored, so a dialog that never
        // shows makes the next line fail instead.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, text) != null } == true }
        return findText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!
    }

    /**
     * Then waits 200 ms on a condition that never holds before the caller continues.
     */
    private fun dialogButton(text: String) {
        inDialog(text).performClick()
        waitUntil(200) { false }
    }

    /** Answers the four goal questions: a reason, 4 times a week and a session of [minutes]; stays on the last one. */
    private fun answerGoalQuestions(activity: MainActivity, minutes: Int) {
        activity.show(R.id.goalsQuestionsFragment)
        val pager = activity.view(R.id.pager) as ViewPager2
        waitUntil { findText(pager, "Travel the world") != null }
        // The reason is chosen by clicking the whole row that holds the text.
        itemOf(findText(pager, "Travel the world")!!).performClick()
        activity.bottomButton(R.id.rightButton).performClick()
        // Waits for the pager to reach page 1 and for that page's week picker to be bound.
        waitUntil { pager.currentItem == 1 && page(pager, R.id.weekPicker) != null }
        // turn reads the old value, sets the new one, and calls the picker's listener with both,
        // because setting value from code does not call it.
        turn(page(pager, R.id.weekPicker) as NumberPicker, 4)
        activity.bottomButton(R.id.rightButton).performClick()
        waitUntil { pager.currentItem == 2 && page(pager, R.id.minutes) != null }
        turn(page(pager, R.id.minutes) as NumberPicker, minutes)
        activity.bottomButton(R.id.rightButton).performClick()
        // The last Next may leave the screen instead of showing page 3, so either one ends the
        // wait.
        waitUntil { pager.currentItem == 3 || activity.currentDestination() != R.id.goalsQuestionsFragment }
    }

    /**
     * The profile response wraps its fields in a "user" object.
     */
    private fun profile(): JsonObject =
        Gson().fromJson(http("GET", "profile", token = session.authorizationInterceptorKey).second, JsonObject::class.java)["user"].asJsonObject

    /**
     * The ids of the courses the server lists as purchased, in the order given.
     */
    private fun ownedOnServer(): List<Int> =
        Gson().fromJson(http("GET", "profile/course-purchased", token = session.authorizationInterceptorKey).second, JsonObject::class.java)
            .getAsJsonArray("courses").map { it.asJsonObject["id"].asInt }

    /** The reminder sheet shown over the list. */
    private fun sheet(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull { it is AddRemindersFragment }

    /** The reminders in Room, as the list screen reads them. */
    private fun reminders(): List<Reminders> {
        // The DAO's LiveData is observed forever to catch its current list; seen!! throws if
        // nothing arrived within the wait.
        var seen: List<Reminders>? = null
        GlobalContext.get().get<RemindersDao>().getReminders().observeForever { seen = it }
        waitUntil { seen != null }
        return seen!!
    }

    /**
     * Gives a calendar field of this epoch-millisecond time in the default time zone.
     */
    private fun Long.calendar(field: Int) = Calendar.getInstance().apply { timeInMillis = this@calendar }[field]

    /** Swipes the first row to the left, which uncovers its "Delete" button, and taps that button. */
    private fun swipeLeftAndTapDelete(list: RecyclerView) {
        val row = list.getChildAt(0)
        val y = row.top + row.height / 2f
        // Event times start at now and grow by 16 ms per event, and the main looper is idled after
        // each one.
        var time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            time += 16
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Pressed 10 px from the right edge, then ten moves of 8 % of the width each. With a width
        // of 1000 that gives 990, 910 and so on to 190, and the touch is lifted at 200.
        touch(MotionEvent.ACTION_DOWN, list.width - 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 10f - step * list.width * 0.08f)
        touch(MotionEvent.ACTION_UP, list.width * 0.2f)
        waitUntil(1000) { false }
        // The list is drawn once into an off-screen bitmap after the pause, so a draw pass has run
        // before the tap.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        // A tap 20 px from the right edge, where the uncovered Delete button is expected.
        touch(MotionEvent.ACTION_DOWN, list.width - 20f)
        touch(MotionEvent.ACTION_UP, list.width - 20f)
    }

    /** A signed-in user whose trial reminder is due: home's "Go to courses" opens the Spanish cards at [page]. */
    private fun spanishCardsFromHome(email: String, page: Int): MainActivity {
        storeLogin(registerOnServer(email))
        session.selectedLanguageId = 1
        // Together with the stored login and language, this makes home offer the "Go to courses"
        // dialog.
        session.nextTimeShowTrialNotification = 1
        session.isDashboardFactoidShow = true
        val activity = launch().get()
        activity.show(R.id.mainFragment)
        dialogButton("Go to courses")
        activity.show(R.id.courseSelectionScreenFragment)
        val pager = activity.view(R.id.pager) as ViewPager2
        // The pager can only be turned once its adapter is set.
        waitUntil { pager.adapter != null }
        pager.currentItem = page
        return activity
    }
}
