/*
 * Drives the app end to end under Robolectric against a server reached through http(). Each test
 * registers a learner, sets the profile and progress on the server, launches MainActivity, then
 * taps through the learning room, phrase list, review audio and flashcards, and checks Room, the
 * server and the screen. Played audio is counted into audioBytes by a ShadowAudioTrack listener
 * added before each test. Each await calls host.pump() before every check of its condition. The
 * companion's helpers find a view by its text, click the nearest clickable ancestor, and pick the
 * showing dialog that holds a message.
 */
package com.zenlalin.michelthomasapp

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenlalin.michelthomasapp.data.MtRoomDatabase
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.main.MainFragment
import com.zenlalin.michelthomasapp.ui.reviewaudio.ReviewAudioFragment
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.michelthomasapp.work.DownLoadReviewAudioWorkManager
import com.zenlalin.stubserver.PaidPurchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicLong

/**
 * Registers PacedAudioTrack as a Robolectric shadow for every test in this class.
 */
@Config(shadows = [PacedAudioTrack::class])
class LearningTest : AppTest() {

    /**
     * Built on first use; tests read host.service from it, and expect it to be null once the audio
     * service has stopped.
     */
    private val host by lazy { AudioServiceHost(app) }

    /**
     * Runs after each test so that a paid purchase recorded in one test cannot make course 101
     * owned in the next.
     */
    @After
    fun forgetPurchases() {
        PaidPurchases.clear()
    }

    /**
     * Runs before each test: it installs the MP3 decoder, then adds the size of every buffer
     * written to an AudioTrack to audioBytes. The flashcard check compares this count before and
     * after a tap.
     */
    @Before
    fun audio() {
        StandInMp3Decoder.install()
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> audioBytes.addAndGet(data.size.toLong()) }
    }

    /**
     * Fails with "waited for <what>" if done() is not true within timeoutMs (60 s by default);
     * host.pump() is called before every evaluation of done.
     */
    private fun await(timeoutMs: Long = 60000, what: String = "condition", done: () -> Boolean) {
        assertTrue("waited for $what", waitUntil(timeoutMs) { host.pump(); done() })
    }

    /**
     * A getter, so Koin is asked again on every read; after the relaunch it resolves whatever
     * database Koin holds at that time.
     */
    private val db get() = GlobalContext.get().get<MtRoomDatabase>()

    /** Bytes of audio the app has played out. */
    private val audioBytes = AtomicLong()

    /**
     * A user of the stand-in server who chose course 101 (Spanish Foundation, not bought), a session length and the
     * colour scheme, as the app's course choice and goal questions store them; signed in on this device.
     */
    private fun signedInLearner(sessionSeconds: Int): JsonObject {
        // nanoTime makes each address unique, so a repeated run never reuses an earlier
        // registration.
        val auth = registerOnServer("learner${System.nanoTime()}@example.com")
        val profile = mapOf("currentCourse" to mapOf("id" to 101), "learningSessionLength" to sessionSeconds, "learningRoomColour" to "dark")
        // The profile must be accepted with status 200 before the login is stored, so the app
        // starts with these values already on the server.
        assertEquals(200, http("PUT", "profile", profile, auth["accessToken"].asString).first)
        storeLogin(auth)
        // The first-visit factoids were seen before.
        listOf(Session::isDashboardFactoidShow, Session::isLearningFactoidShow, Session::isPhraseFactoidShow,
            Session::isFlashCardFactoidShow, Session::isReviewAudioFactoidShow).forEach { it.set(session, true) }
        // Callers read accessToken from the returned object for their own http calls.
        return auth
    }

    /** Starts the app and downloads the trial course through the home screen's download nudge. */
    private fun launchWithCourseDownloaded(): MainActivity {
        val activity = launch().get()
        // Records every destination the nav controller reaches, so the wait below can tell that
        // the downloader screen was visited; home is also where the app starts.
        val visited = mutableListOf<Int>()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.awaitDestination(R.id.mainFragment)
        // The nudge is found by its message, and OK is clicked inside that dialog's decor view.
        await(what = "download nudge") { dialogWith(app.getString(R.string.course_downloading)) != null }
        clickText(dialogWith(app.getString(R.string.course_downloading))!!.window!!.decorView, app.getString(R.string.ok))
        // Both conditions are needed: being on home alone holds before the download has even
        // begun.
        await(30000, "course downloaded, back home") {
            R.id.courseDownloaderFragment in visited && activity.currentDestination() == R.id.mainFragment
        }
        return activity
    }

    /**
     * Clicks the tab view, then waits 300 ms on a condition that never holds; the result of that
     * wait is ignored.
     */
    private fun MainActivity.tab(id: Int) {
        currentFragment()!!.requireView().findViewById<View>(id).performClick()
        waitUntil(300) { false }
    }

    /** Starts a learning-room session from the home screen's learning-room tab; returns when it plays. */
    private fun playLearningRoom(activity: MainActivity) {
        // The button is looked up again on each call rather than held, so every check sees the
        // view the fragment has at that moment.
        activity.tab(R.id.tabLearningRoom)
        val play = { activity.currentFragment()!!.requireView().findViewById<View?>(R.id.bgBtnPlayPause) }
        await(what = "play enabled") { play()?.isEnabled == true && play()!!.isShown }
        play()!!.performClick()
        // Playback is confirmed from the service's own state, not from the button.
        await(what = "playing") { host.service?.isPlaying == true }
    }

    /**
     * Reads the user course rows from Room synchronously and returns the row for course 101. It
     * gives null when there is no such row and also when there is more than one.
     */
    private fun storedPosition() = runBlocking { db.courseDao().getUserCoursesOnce() }.singleOrNull { it.courseId == 101 }

    /** The course position the server holds for course 101 (whole seconds), or null. */
    private fun serverPosition(token: String): Double? =
        Gson().fromJson(http("GET", "user-course", token = token).second, JsonObject::class.java)["items"].asJsonArray
            .map { it.asJsonObject }.singleOrNull { it["course"].asJsonObject["id"].asInt == 101 }?.get("timestamp")?.asDouble

    @Test
    fun learningRoomPlaysTheTrialPastATrackEndStopsAtTheLimitAndSavesProgress() {
        // The 8 s limit is what every later 8.0 check expects.
        val token = signedInLearner(sessionSeconds = 8)["accessToken"].asString
        val activity = launchWithCourseDownloaded()
        playLearningRoom(activity)
        // The notification is looked up by the service's fixed id in the shadow
        // NotificationManager; its channel and title must name the learning room and the course.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val playing = notifications.getNotification(AudioService.NOTIFICATION_ID)
        assertEquals(AudioService.LEARNING_ROOM_NAME, playing.channelId)
        assertEquals("Spanish Foundation", shadowOf(playing).contentTitle)

        // Track 1 (4.07 s) ends inside the 8 s session: it is reported completed and track 2 plays on.
        await(what = "track 1 completed on the server") {
            // A plain substring check on the response body: any audio marked completed passes.
            http("GET", "user-course-audio", token = token).second.contains("\"completed\"")
        }
        // Leaving for home comes first, then the service must be gone.
        await(what = "back home") { activity.currentDestination() == R.id.mainFragment }
        await(what = "service stopped") { host.service == null }

        // The session's end is stored: the position in Room and on the server (the row is then no longer dirty), and the
        // session, which goes through Room to the server.
        await(what = "progress and session") {
            // All three conditions are retried together until they hold at once. The session stops
            // exactly at its 8 s limit, so Room and the server both hold 8.0; isDirty false shows
            // that the upload finished.
            storedPosition()?.let { it.timestamp == 8.0 && !it.isDirty } == true && serverPosition(token) == 8.0 &&
                http("GET", "user-course-session", token = token).second.contains("\"timeSpentInSeconds\":8")
        }

        // The phrases that ended before 8 s on the course's timeline are now open in the phrase list.
        activity.tab(R.id.tabPhraseList)
        // Rebuilt on each call, so every check reads the rows attached at that moment.
        val phrases = { rows(activity, MainFragment.TAB_PHRASE_LIST) }
        await(what = "phrase list") { phrases().size == 5 }
        // A phrase counts as open when its row has full alpha and a shown lotus; four of the five
        // rows are expected open, in list order.
        val open = phrases().filter { it.findViewById<View>(R.id.phraseContainer).alpha == 1f && it.findViewById<View>(R.id.lotusImage).isShown }
        assertEquals(listOf("I want it", "Do you have it?", "It is possible", "I need to know"), open.map { it.findViewById<TextView>(R.id.phrasesTextView).text.toString() })
        // The first open phrase is favourited; the server must then report a favourited phrase.
        open[0].findViewById<View>(R.id.icFavorite).performClick()
        await(what = "favourite on the server") { http("GET", "user-phrase", token = token).second.contains("\"favourited\":true") }

        // Its lotus plays the phrase (0.2 s to 1.6 s of track 2) through the same decrypting path.
        open[2].findViewById<View>(R.id.lotusImage).performClick()
        // Gives null until the current fragment is the review screen.
        val review = { activity.currentFragment() as? ReviewAudioFragment }
        // The language text shows that the third open row was the one opened.
        await(what = "phrase screen") { review()?.view?.findViewById<TextView>(R.id.tvLanguage)?.text?.toString() == "Es posible" }
        review()!!.requireView().findViewById<View>(R.id.bgBtnPlayPause).performClick()
        // A position between 400 and 1600 ms shows that playback has moved inside the phrase's
        // span.
        await(what = "phrase playing") { review()!!.player.isPlaying && review()!!.player.currentPosition in 400..1600 }
        // The play button stops being selected when the phrase has finished.
        await(what = "phrase end") { !review()!!.requireView().findViewById<View>(R.id.bgBtnPlayPause).isSelected }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.mainFragment)

        // Flashcards: the session reached a card of each block; block 1's one card, marked known, is stored as completed.
        activity.tab(R.id.tabFlashcards)
        val blocks = { flashcardBlocks(activity) }
        await(what = "flashcard blocks") { blocks().size == 4 }
        // The order of the list matches the four blocks shown.
        assertEquals(listOf(true, true, true, true), blocks().map { it.isEnabled })
        blocks()[0].performClick()
        await(what = "flip cards") { activity.currentDestination() == R.id.flipCardViewPagerFragment }
        val pager = { activity.currentFragment()!!.requireView().findViewById<ViewPager>(R.id.viewPager) }
        // Block 1 holds one card: its front and its back are the two pages.
        await(what = "card") { pager().adapter?.count == 2 }
        // Every page holds the same button ids, so the button is taken from whichever page has it
        // visible; first throws if none has.
        val side = { button: Int -> (0 until pager().childCount).map { pager().getChildAt(it).findViewById<View>(button) }.first { it.visibility == View.VISIBLE } }
        side(R.id.flipImage).performClick()
        // Page 1 is the back of the card.
        await(what = "card back") { pager().currentItem == 1 }
        val before = audioBytes.get()
        side(R.id.headphoneImageView).performClick()
        // Any growth in audioBytes after the headphone tap counts as the card's audio being
        // played.
        await(what = "card audio") { audioBytes.get() > before }
        side(R.id.yesImageButton).performClick()
        await(what = "block done") { dialogWith(app.getString(R.string.msg_completed_all_flashcards)) != null }
        await(what = "card stored") {
            // The card must be completed both in Room (card 10111 of course 101) and on the
            // server.
            runBlocking { db.flashcardDao().getUserFlashcardByCourseIdOnce(101) }
                .any { it.flashcardId == 10111 && it.completionStatus == "completed" } &&
                http("GET", "user-flash-card", token = token).second.contains("\"completionStatus\":\"completed\"")
        }

        // The next start syncs the courses with the server, and the position stays.
        activity.finish()
        // pruneWork drops the records of finished work, so the SUCCEEDED check below can only
        // match a sync run after the relaunch.
        WorkManager.getInstance(app).pruneWork().result.get()
        launch().get().awaitDestination(R.id.mainFragment)
        await(what = "course sync") {
            WorkManager.getInstance(app).getWorkInfosByTag("SyncUserCourseWorkManager").get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        // A delta of 0.0: the position must still be exactly 8.0 after the sync.
        assertEquals(8.0, storedPosition()!!.timestamp, 0.0)
    }

    @Test
    fun aSessionLeftEarlyReachesTheServer() {
        val token = signedInLearner(sessionSeconds = 8)["accessToken"].asString
        val activity = launchWithCourseDownloaded()
        playLearningRoom(activity)
        // The wait continues until at least 2 s have played, so the stored position falls between
        // 2 and the 8 s limit.
        await(what = "learning room, 2 s played") {
            activity.currentDestination() == R.id.learningFragment && host.service!!.getCurrentPosition() >= 2.0
        }
        val room = activity.currentFragment()!!.requireView()
        // This button pauses; the back button is shown only once playback is paused.
        room.findViewById<View>(R.id.imageButton).performClick()
        await(what = "paused") { room.findViewById<View>(R.id.backImageButton).isShown }
        room.findViewById<View>(R.id.backImageButton).performClick()
        // Looked up again on each call, because the dialog appears only after the back tap.
        val confirm = { dialogWith(app.getString(R.string.msg_confirm_leaving_session))?.window?.decorView }
        await(what = "leave dialog") { confirm()?.findText(app.getString(R.string.leave)) != null }
        clickText(confirm()!!, app.getString(R.string.leave))
        await(what = "back home") { activity.currentDestination() == R.id.mainFragment }
        await(what = "position on the server") {
            val stored = storedPosition()
            // The server keeps whole seconds, so the Room value, truncated with toLong, must equal
            // it: for example, 2.7 in Room matches 2.0 on the server.
            stored != null && !stored.isDirty && stored.timestamp in 2.0..8.0 && serverPosition(token) == stored.timestamp.toLong().toDouble()
        }
    }

    @Test
    fun aNonOwnerStartingPastTheTrialAudioGetsTheTrialDialog() {
        val auth = signedInLearner(sessionSeconds = 6)
        // Progress from another device: 10 s, past the 9.1 s of trial audio.
        http("POST", "user-course", mapOf("course" to 101, "completionStatus" to "in progress", "timestamp" to 10), auth["accessToken"].asString)
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        activity.tab(R.id.tabLearningRoom)
        val play = { activity.currentFragment()!!.requireView().findViewById<View?>(R.id.bgBtnPlayPause) }
        await(what = "synced progress") {
            // Waits for the server's 10 s to reach Room and for the play button to be enabled.
            runBlocking { db.courseDao().getUserCoursesOnce() }.any { it.courseId == 101 && it.timestamp == 10.0 } && play()?.isEnabled == true
        }
        waitUntil(500) { false }
        play()!!.performClick()
        await(what = "trial dialog") { dialogWith(app.getString(R.string.msg_trial_notification)) != null }
        // One more second after the dialog with no started service recorded shows that playback
        // never began.
        waitUntil(1000) { false }
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun reviewAudioOpensAtHalfTheOwnedCourseWithItsDownloadedTrack() {
        val auth = signedInLearner(sessionSeconds = 6)
        val token = auth["accessToken"].asString
        // nanoTime keeps the token unique. It is recorded as paid before the receipt is posted,
        // and the POST must answer 200.
        val purchase = "paid-${System.nanoTime()}"
        PaidPurchases.recordPaidPurchase(purchase, listOf("course_101"))
        assertEquals(200, http("POST", "purchase/android", mapOf("receipt" to mapOf("token" to purchase)), token).first)
        // 8 s of the 15.2 s course heard elsewhere: past the 50 % that opens the review audio.
        http("POST", "user-course", mapOf("course" to 101, "completionStatus" to "in progress", "timestamp" to 8), token)
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)

        // Exactly one non-empty file in ReviewAudio; singleOrNull gives null for zero files or for
        // several.
        val reviewFile = { app.getExternalFilesDir("ReviewAudio")!!.listFiles()?.singleOrNull { it.length() > 0 } }
        val button = { activity.currentFragment()!!.view?.findViewById<View>(R.id.reviewAudioButton) }
        // waitUntil is used here instead of await, so a timeout can report the details gathered
        // below.
        val offered = waitUntil(60000) { host.pump(); reviewFile() != null && button()?.isShown == true }
        // Collects work in every state whose tags start with the review-audio tag built from an
        // empty id; it is used only in the failure message.
        val reviewWork = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get()
            .filter { info -> info.tags.any { it.startsWith(DownLoadReviewAudioWorkManager.getWorkManagerTag("")) } }
        assertTrue("review audio not downloaded and offered: review work ${reviewWork.map { it.state }}, files " +
            "${app.getExternalFilesDir("ReviewAudio")!!.list()?.toList()}, position ${storedPosition()?.timestamp}, button " +
            "shown ${button()?.isShown}", offered)
        // Clicked only after the assert, so the button is both shown and backed by a downloaded
        // file.
        button()!!.performClick()
        val review = { activity.currentFragment() as? ReviewAudioFragment }
        // Its player is ready with the downloaded, decrypted track. (Play is left out: the screen takes the seekbar's length
        // from the player's duration at the first READY, which an MP3 read with index seeking may not know yet.)
        await(what = "review audio ready") { review()?.let { it.player.playbackState == Player.STATE_READY } == true }
    }

    @Test
    fun flashcardsRecordOnlyWithTheMicrophoneAndTheBlockPlaysStreamedAudio() {
        val auth = signedInLearner(sessionSeconds = 6)
        // Card 10111 was reached on another device, which opens block 1.
        http("POST", "user-flash-card", mapOf("flashCard" to 10111, "completionStatus" to "in progress"), auth["accessToken"].asString)
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        activity.tab(R.id.tabFlashcards)
        val blocks = { flashcardBlocks(activity) }
        await(what = "blocks") { blocks().size == 4 }
        // Only the block with a card reached is open.
        assertEquals(listOf(true, false, false, false), blocks().map { it.isEnabled })
        blocks()[0].performClick()
        val mic = { activity.currentFragment()!!.view?.findViewById<CheckBox>(R.id.playStopCheckBox) }
        await(what = "flip cards") { activity.currentDestination() == R.id.flipCardViewPagerFragment && mic() != null }

        // With RECORD_AUDIO denied, a mic tap must leave no toast at all.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        mic()!!.performClick()
        waitUntil(500) { false }
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // Once the permission is granted, the same tap starts recording, shows the toast and
        // checks the box.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        mic()!!.performClick()
        waitUntil(500) { false }
        assertEquals("Recording started!", ShadowToast.getTextOfLatestToast())
        assertTrue(mic()!!.isChecked)
        // A second tap stops recording, and the play-recording button then shows.
        mic()!!.performClick()
        waitUntil(500) { false }
        assertTrue(activity.currentFragment()!!.requireView().findViewById<View>(R.id.btnPlayRecord).isShown)

        // The block played in a row: the course audio is not downloaded, so it streams from the server, decrypted.
        activity.currentFragment()!!.requireView().findViewById<View>(R.id.rightImageButton).performClick()
        val review = { activity.currentFragment() as? ReviewAudioFragment }
        await(what = "block screen") { review()?.view?.findViewById<TextView>(R.id.tvLanguage)?.text?.toString() == "Lo quiero" }
        review()!!.requireView().findViewById<View>(R.id.bgBtnPlayPause).performClick()
        // A position between 500 and 1500 ms shows that the streamed audio has really advanced.
        await(what = "block playing") { review()!!.player.isPlaying && review()!!.player.currentPosition in 500..1500 }
    }

    /** The rows of a home tab's list. */
    private fun flashcardBlocks(activity: MainActivity): List<View> =
        rows(activity, MainFragment.TAB_FLASHCARDS).map { it.findViewById<View>(R.id.flashcardProgressView) }

    /**
     * Gives an empty list while the tab's fragment or its list is missing, so waits on size simply
     * retry. Only attached children are returned, not every adapter item.
     */
    private fun rows(activity: MainActivity, tab: String): List<View> {
        val list = (activity.currentFragment() as MainFragment).childFragmentManager.findFragmentByTag(tab)?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        /**
         * Depth-first search: gives this view when it is a TextView with exactly this text,
         * otherwise the first match among its children in order, or null.
         */
        fun View.findText(text: String): View? = when {
            this is TextView && this.text?.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
            else -> null
        }

        /**
         * Walks up from the label to the nearest ancestor with a click listener. At the root it
         * stops and clicks that view even when it has no listener. It throws AssertionError when
         * the text is not found.
         */
        fun clickText(root: View, text: String) {
            var view: View = root.findText(text) ?: throw AssertionError("no '$text' on screen")
            while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
            view.performClick()
        }

        /**
         * The last dialog that is still showing and holds the message wins, so a newer dialog
         * comes before an older one with the same text.
         */
        fun dialogWith(message: String): Dialog? =
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView?.findText(message) != null }
    }
}
