/*
 * Exercises the app's background parts under Robolectric: WorkManager sync and download workers,
 * reminders armed at boot through JobIntentServices, Firebase push handling, and media-button
 * control of AudioService. WorkKeepingJobScheduler records every JobWorkItem enqueued while a test
 * runs in a list shared through its companion, and runWork later builds each named service and
 * calls its onHandleWork on the test thread. dropWork empties that list after each test, because
 * the companion outlives the tests. Each test seeds the server through http and the local Room
 * tables through DAOs resolved from Koin, launches MainActivity, and polls with waitUntil or
 * awaitWork until the background work has settled before comparing the two sides.
 */
package com.zenlalin.michelthomasapp

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.core.app.JobIntentService
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.data.audio.dao.CourseAudioDao
import com.zenlalin.michelthomasapp.data.course.dao.CourseDao
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.dao.CourseSessionDao
import com.zenlalin.michelthomasapp.data.course_session.datasource.CourseSessionRemoteDataSource
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.flashcard.dao.FlashcardDao
import com.zenlalin.michelthomasapp.data.phrase.dao.PhraseDao
import com.zenlalin.michelthomasapp.data.reminder.dao.RemindersDao
import com.zenlalin.michelthomasapp.fcm.MTFirebaseMessagingService
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.receivers.MediaButtonIntentReceiver
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseSession
import com.zenlalin.michelthomasapp.models.UserFlashcard
import com.zenlalin.michelthomasapp.models.UserPhrase
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager
import com.zenlalin.michelthomasapp.work.DownLoadReviewAudioWorkManager
import com.zenlalin.stubserver.PaidPurchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowJobScheduler

/**
 * JobScheduler as Robolectric keeps it, but holding on to the work enqueued for the JobIntentServices (which Robolectric
 * drops), so a test can run it as the system would: each service handles the intent it was sent.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    /**
     * Held by the companion, so it is shared by every test in the run and survives between them;
     * dropWork clears it after each test.
     */
    companion object {
        val work = mutableListOf<Pair<JobInfo, JobWorkItem>>()

        /**
         * Works on a snapshot and clears the list first. Anything the services enqueue while they
         * run stays queued for the next call instead of running in this pass; the reminder test
         * relies on this to run boot work and alarm work as two separate steps.
         */
        fun runWork() {
            val items = work.toList().also { work.clear() }
            items.forEach { (job, item) ->
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
                // onHandleWork is looked up on JobIntentService and made accessible, and the
                // reflective call still dispatches to the subclass override. It runs synchronously
                // on the test thread with the intent that was sent.
                JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                    .apply { isAccessible = true }.invoke(service, item.intent)
            }
        }
    }

    @Implementation
    override fun enqueue(job: JobInfo, item: JobWorkItem): Int {
        // Recorded before delegating, so the shadow still registers the job and returns its usual
        // result code.
        work += job to item
        return super.enqueue(job, item)
    }
}

@Config(shadows = [WorkKeepingJobScheduler::class])
class BackgroundTest : AppTest() {

    @After
    fun dropWork() = WorkKeepingJobScheduler.work.clear()

    /**
     * Resolves the type from the global Koin container, so the test gets the same DAOs,
     * repositories and API instance the app uses. It works only once that container has been
     * started.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Logs a new user in on this device with Spanish Foundation (course 101) selected; returns the access token. */
    private fun signedIn(email: String): String {
        val auth = registerOnServer(email)
        storeLogin(auth)
        // With language 1 and course 101 already selected, the launched app works on that course.
        session.selectedLanguageId = 1
        session.selectedCourseId = 101
        session.isDashboardFactoidShow = true // seen before, so it does not hold back the download prompt
        return auth["accessToken"].asString
    }

    /** The current value of a Room query's LiveData. */
    private fun <T> LiveData<T>.read(): T {
        // A LiveData without an active observer never runs its Room query, so an empty observer is
        // attached until a value arrives.
        val observer = Observer<T> {}
        observeForever(observer)
        // waitUntil pumps the main looper so Room's result can be delivered. If no value arrives
        // within the timeout, value!! below throws.
        waitUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    /**
     * Expects the response body to be a JSON object with an "items" array; any other body makes
     * Gson or the cast fail.
     */
    private fun serverItems(path: String, token: String): List<JsonObject> =
        Gson().fromJson(http("GET", path, token = token).second, JsonObject::class.java)["items"].asJsonArray.map { it.asJsonObject }

    /** Waits until at least [count] works with [tag] are queued, all have run and one of them succeeded. */
    private fun awaitWork(tag: String, count: Int = 1) {
        // Needs all of the tagged works to be finished but only one of them to have succeeded. For
        // example, with count 3, three finished audio downloads pass as long as at least one of
        // them succeeded. Records from earlier tests are gone because stopApp prunes them.
        val done = waitUntil(30000) {
            WorkManager.getInstance(app).getWorkInfosByTag(tag).get().let { infos ->
                infos.size >= count && infos.all { it.state.isFinished } && infos.any { it.state == WorkInfo.State.SUCCEEDED }
            }
        }
        // The message lists every WorkInfo for the tag, so a timeout shows the state each work was
        // left in.
        assertTrue("work $tag: " + WorkManager.getInstance(app).getWorkInfosByTag(tag).get(), done)
    }

    @Test
    fun syncWorkersSendDirtyRowsAndStoreTheServerRows() {
        // The server starts with audio 1011, phrase 10111, flashcard 10111, one 60 s session, and
        // course 102 at timestamp 7.
        val token = signedIn("sync@example.com")
        // Progress made on another device.
        http("POST", "user-course-audio", mapOf("courseAudio" to 1011, "completionStatus" to "completed", "timestamp" to 4), token)
        http("POST", "user-phrase", mapOf("phrase" to 10111, "completionStatus" to "completed", "timestamp" to 1), token)
        http("POST", "user-flash-card", mapOf("flashCard" to 10111, "completionStatus" to "completed", "timestamp" to 1), token)
        http("POST", "user-course-session", mapOf("course" to 101, "timeSpentInSeconds" to 60), token)
        // (course 102: the dashboard posts progress 0 for the selected course 101 when it has no row for it yet)
        http("POST", "user-course", mapOf("course" to 102, "completionStatus" to "in progress", "timestamp" to 7), token)
        // Progress made here while offline, and a row the server no longer has.
        runBlocking {
            // The course itself is downloaded first, so the user rows inserted next belong to a
            // course the local database already holds.
            get<CourseRepository>().downloadCourse(101)
            // Dirty, so the sync must send it; the expected server set below contains 1012 for
            // this reason.
            get<CourseAudioDao>().insertUserCourseAudio(UserCourseAudio(courseAudioId = 1012, courseId = 101, completionStatus = "in progress", timestamp = 2.0, isDirty = true))
            // Not dirty and unknown to the server, so after the sync it must be gone from the
            // local table (1013 is absent from the expected list).
            get<CourseAudioDao>().insertUserCourseAudio(UserCourseAudio(courseAudioId = 1013, courseId = 101, completionStatus = "in progress", timestamp = 1.0))
            get<PhraseDao>().insertUserPhrase(UserPhrase(phraseId = 10121, favourited = true, completionDateTime = null, completionStatus = "in progress", timestamp = 2, courseId = 101, isDirty = true))
            get<FlashcardDao>().insertUserFlashcard(UserFlashcard(flashcardId = 10121, completionStatus = "in progress", timestamp = 2, courseId = 101, isDirty = true))
            // A dirty 30 s session recorded offline; the expected server set of session lengths
            // becomes {60, 30}.
            get<CourseSessionDao>().insertUserCourseSession(UserCourseSession(id = "offline", courseId = 101, completionStatus = "completed", timeSpentInSeconds = 30, isDirty = true))
            // A course position not sent yet, past what the audio rows add up to.
            get<CourseDao>().insertUserCourse(UserCourse(course = null, completionStatus = "in progress", timestamp = 50.0, courseId = 101, isDirty = true))
        }

        // Launching the app schedules the sync workers. Three of the tags carry the course id
        // suffix _101, and the session and course sync tags carry none.
        launch()
        listOf("SyncUserCourseAudioWorkManager_101", "SyncUserPhraseWorkManager_101", "SyncUserFlashcardWorkManager_101",
            "SyncUserCourseSessionWorkManager", "SyncUserCourseWorkManager").forEach { awaitWork(it) }

        // The server ends with the union of its own rows and the dirty local rows.
        assertEquals(setOf(1011, 1012), serverItems("user-course-audio", token).map { it["courseAudioId"].asInt }.toSet())
        assertEquals(setOf(10111, 10121), serverItems("user-phrase", token).map { it["phraseId"].asInt }.toSet())
        assertEquals(setOf(10111, 10121), serverItems("user-flash-card", token).map { it["flashcardId"].asInt }.toSet())
        assertEquals(setOf(60L, 30L), serverItems("user-course-session", token).map { it["timeSpentInSeconds"].asLong }.toSet())
        runBlocking {
            // Locally, 1013 has been dropped and 1012 is no longer dirty, so the local rows now
            // match the server's.
            val audios = get<CourseAudioDao>().getUserCourseAudioByCourseIdOnce(101)
            assertEquals(listOf(1011 to false, 1012 to false), audios.map { it.courseAudioId to it.isDirty }.sortedBy { it.first })
            assertEquals(listOf(10111, 10121), get<PhraseDao>().getUserPhraseByCourseId(101).read().map { it.phraseId })
            assertEquals(listOf(10111, 10121), get<FlashcardDao>().getUserFlashcardByCourseIdOnce(101).map { it.flashcardId })
            assertEquals(setOf(60L, 30L), get<CourseSessionDao>().getUserCourseSessionByCourseId(101).read().map { it.timeSpentInSeconds }.toSet())
            // Course 102 comes only from the server (timestamp 7). Course 101 keeps the unsent
            // local 50.0, higher than what its audio rows add up to.
            assertEquals(7.0, get<CourseDao>().getListenedTime(102), 0.0)
            assertEquals(50.0, get<CourseDao>().getListenedTime(101), 0.0)
        }

        // A session recorded while a sync downloads the session pages stays, for the next sync to send.
        val api = get<MtApi>()
        // A dynamic proxy that forwards every MtApi call to the real instance. Before
        // getUserCourseSession it first inserts a dirty session, the way a session recorded during
        // the sync's download step would appear.
        val recordingMidSync = Proxy.newProxyInstance(MtApi::class.java.classLoader, arrayOf(MtApi::class.java)) { _, method, args ->
            if (method.name == "getUserCourseSession") runBlocking {
                get<CourseSessionDao>().insertUserCourseSession(UserCourseSession(id = "recorded", courseId = 101, completionStatus = "completed", isDirty = true))
            }
            method.invoke(api, *args)
        } as MtApi
        runBlocking {
            // After syncData, the only session left to submit is "recorded", so the page download
            // must not overwrite a dirty row that appeared during the sync. "offline", sent
            // earlier, is not listed.
            CourseSessionRepository(get(), CourseSessionRemoteDataSource(recordingMidSync)).syncData()
            assertEquals(listOf("recorded"), get<CourseSessionDao>().getUserCourseSessionToSubmit().map { it.id })
        }
    }

    @Test
    fun downloadWorkersStoreTheReviewAudioAndTheCourseAudios() {
        val token = signedIn("download@example.com")
        // A paid purchase for the token is recorded on the server side, so posting the receipt
        // with that token unlocks course 101 for this user.
        PaidPurchases.recordPaidPurchase("download-token", listOf("course_101"))
        http("POST", "purchase/android", mapOf("receipt" to mapOf("token" to "download-token")), token)
        // The course JSON from the server supplies the expected file ids and sizes.
        val course = Gson().fromJson(http("GET", "course/101", token = token).second, JsonObject::class.java)
        val review = course["reviewAudio"].asJsonObject

        launch()
        // The review audio is fetched by itself; the course audios when the user accepts the download prompt.
        awaitWork(DownLoadReviewAudioWorkManager.getWorkManagerTag(review["id"].asString))
        // A complete download has exactly the byte size the server declares for the review audio.
        assertEquals(review["size"].asLong, DownLoadReviewAudioWorkManager.getAudioFile(app, review["id"].asString).length())
        // Waits for a dialog carrying the OK label to exist before clicking that button.
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(app.getString(R.string.ok)) != null }
        ShadowDialog.getLatestDialog().window!!.decorView.withText(app.getString(R.string.ok))!!.performClick()
        // One download work is expected per course audio in the server's list, all under the
        // AUDIO_DOWNLOADER tag.
        awaitWork("AUDIO_DOWNLOADER", course["courseAudios"].asJsonArray.size())
        course["courseAudios"].asJsonArray.map { it.asJsonObject["audioFile"].asJsonObject }.forEach {
            assertEquals(it["size"].asLong, DownLoadCourseAudioWorkManager.getAudioFile(app, it["id"].asString, 101).length())
        }
        // The course audio rows stored locally after the downloads are 1011, 1012 and 1013.
        runBlocking { assertEquals(listOf(1011, 1012, 1013), get<CourseAudioDao>().getCourseAudiosOnce(101).map { it.id }.sorted()) }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, without trimming.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun storedRemindersAreArmedAfterBootAndTheirAlarmPostsTheReminder() {
        // Three reminders: one switched off at 7:00, a one-shot at 9:30, and a weekly one on
        // Monday at 18:00. Each insert returns the row id as a Long, which is converted to Int.
        val reminders = get<RemindersDao>()
        val (once, weekly) = runBlocking {
            reminders.insert(Reminders(hours = 7, repeatNever = true, isAlarmOn = false)) // switched off: not armed
            reminders.insert(Reminders(hours = 9, minutes = 30, repeatNever = true, isAlarmOn = true)).toInt() to
                reminders.insert(Reminders(hours = 18, repeatMonday = true, isAlarmOn = true)).toInt()
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        // The device starts: SetReminderService arms the enabled reminders.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        WorkKeepingJobScheduler.runWork()
        // Two alarms, because the switched-off reminder is never armed.
        assertTrue(waitUntil { alarms.scheduledAlarms.size == 2 })
        // Finds the weekly alarm by its request code: codes for reminder id n fall between n*10
        // and n*10+9, so id 3, for example, matches 30 to 39.
        val weeklyAlarm = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode / 10 == weekly }.triggerAtTime

        // Firing both alarms and idling posts one notification per alarm, each titled with the
        // reminder string.
        alarms.scheduledAlarms.forEach { alarms.fireAlarm(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(List(2) { app.getString(R.string.reminder) }, posted.map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertEquals(app.getString(R.string.msg_reminder_notification), posted[0].extras.getString(Notification.EXTRA_TEXT))
        // AlarmService switches the one-shot reminder off; the weekly one stays on and is armed again.
        WorkKeepingJobScheduler.runWork()
        assertTrue(waitUntil { runBlocking { !reminders.getReminderById(once).isAlarmOn } })
        assertTrue(runBlocking { reminders.getReminderById(weekly).isAlarmOn })
        // Only the weekly alarm remains scheduled, at the same trigger time it had after boot.
        assertEquals(listOf(weeklyAlarm), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    @Test
    fun pushTokenIsRegisteredOnceAndAMessageShowsANotificationOpeningTheApp() {
        signedIn("push@example.com")
        val messaging = Robolectric.buildService(MTFirebaseMessagingService::class.java).create().get()
        // The token arrives before the app is launched; the launch is what sends it to the server.
        messaging.onNewToken("push-token-1")

        launch()
        assertTrue(waitUntil { session.deviceRegistered })
        assertEquals(listOf("push-token-1"), serverDevices("push@example.com").map { it["firebasePushToken"].asString })
        // Registered devices are not sent again, even with a new token.
        messaging.onNewToken("push-token-2")
        // The app is launched again with a new token.
        launch().get().awaitDestination(R.id.mainFragment)
        // Always waits the full second, so that a second registration, if one were sent, would
        // reach the server before the check.
        waitUntil(1000) { false }
        assertEquals(listOf("push-token-1"), serverDevices("push@example.com").map { it["firebasePushToken"].asString })

        // A data-only message posts nothing; one with a notification shows it.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A bundle without any notification keys is a data-only message.
        messaging.onMessageReceived(RemoteMessage(Bundle().apply { putString("screen", "courses") }))
        assertEquals(0, notifications.size())
        // RemoteMessage reads notification fields from the gcm.n keys, so this message carries a
        // title and a body.
        messaging.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New course")
            putString("gcm.n.body", "Italian is here")
            putString("screen", "courses")
        }))
        val posted = notifications.allNotifications.single()
        assertEquals("New course", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Italian is here", posted.extras.getString(Notification.EXTRA_TEXT))
        // The notification's PendingIntent opens MainActivity and carries the message's "screen"
        // value as an extra.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("courses", opens.getStringExtra("screen"))
    }

    /** The devices the stand-in server keeps for a user (it has no route that lists them). */
    private fun serverDevices(email: String): List<JsonObject> {
        // Reads a declared private field by reflection. It throws if the field does not exist on
        // that exact class.
        fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val store = server.field("store")!!
        val users = store.javaClass.getDeclaredMethod("users").apply { isAccessible = true }.invoke(store) as Iterable<*>
        // single throws unless exactly one user has this email.
        val user = users.single { it!!.field("profile")!!.field("email") == email }!!
        return (user.field("devices") as Map<*, *>).values.map { it as JsonObject }
    }

    @Test
    @Config(shadows = [WorkKeepingJobScheduler::class, PacedAudioTrack::class])
    fun mediaButtonPausesAndResumesTheLearningRoomPlayer() {
        signedIn("button@example.com")
        // The decoder must be installed before the player starts. The PacedAudioTrack shadow on
        // this method keeps playback moving at the pace of Robolectric's clock.
        StandInMp3Decoder.install()
        val course = runBlocking { get<CourseRepository>().downloadCourse(101) }
        AudioService.start(app, course, 10f, 0f)
        val host = AudioServiceHost(app)
        // Pumps the service host on every poll, so start and bind intents reach AudioService while
        // the test waits for the play state.
        val playing = { state: Boolean -> waitUntil { host.pump(); host.service?.isPlaying == state } }
        assertTrue(playing(true))

        // The same ACTION_DOWN headset-hook event is sent twice, toggling from playing to paused
        // and back.
        val press = Intent(Intent.ACTION_MEDIA_BUTTON, null, app, MediaButtonIntentReceiver::class.java)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
        app.sendBroadcast(press)
        assertTrue(playing(false))
        app.sendBroadcast(press)
        assertTrue(playing(true))
    }
}
