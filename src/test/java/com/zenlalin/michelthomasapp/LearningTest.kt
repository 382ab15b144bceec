package com.zenlalin.michelthomasapp

import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.media.AudioTimestamp
import android.media.AudioTrack
import android.media.MediaFormat
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.zenlalin.michelthomasapp.data.MtRoomDatabase
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.nio.ByteBuffer

/**
 * Test stand-in for the device's MP3 decoder (Robolectric has no codecs): a MediaCodec named [NAME] for audio/mpeg
 * that turns each MP3 frame into as many silent 16-bit PCM samples as the frame holds, so the player's clock
 * advances by the frame's real duration. Install it before the player starts (the start command needs it too,
 * together with [PacedAudioTrack] in @Config(shadows)).
 */
object StandInMp3Decoder {
    const val NAME = "stand-in.mp3.decoder"

    fun install() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/mpeg") }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(false).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false).build()
            ).build()
        )
        ShadowMediaCodec.addDecoder(NAME, ShadowMediaCodec.CodecConfig(16 * 1024, 1152 * 2 * 2) { input, output ->
            if (input.remaining() >= 4) {
                val header = input.getInt(input.position())
                val mpeg1 = (header ushr 19) and 3 == 3
                val channels = if ((header ushr 6) and 3 == 3) 1 else 2
                output.put(ByteArray((if (mpeg1) 1152 else 576) * channels * 2))
            }
            input.position(input.limit())
        })
    }
}

/**
 * Test stand-in for the device's audio output: Robolectric's AudioTrack takes any amount of audio at once and reports
 * it played at once; this one plays at the sample rate on Robolectric's clock (SystemClock) and takes only what fits
 * in its buffer, as a device does, so the player's position follows (fake) time.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var writtenFrames = 0L
    private var playedMs = 0L
    private var lastMs = -1L

    private fun playedFrames(): Long {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && lastMs >= 0) playedMs += now - lastMs
        lastMs = now
        return minOf(writtenFrames, playedMs * track.sampleRate / 1000)
    }

    private fun fits(size: Int): Int {
        val frameSize = track.format.frameSizeInBytes
        val free = (track.bufferSizeInFrames - (writtenFrames - playedFrames())).coerceAtLeast(0) * frameSize
        return minOf(size.toLong(), free).toInt()
    }

    private fun written(bytes: Int): Int {
        if (bytes > 0) writtenFrames += bytes / track.format.frameSizeInBytes
        return bytes
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = playedFrames().toInt()

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, offset: Int, size: Int, format: Int, blocking: Boolean): Int =
        written(super.native_write_native_bytes(audioData, offset, fits(size), format, blocking))

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int =
        written(super.native_write_byte(audioData, offset, fits(size), format, blocking))

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames()
        writtenFrames = 0
        playedMs = 0
    }

    @Implementation
    protected fun getTimestamp(timestamp: AudioTimestamp): Boolean = false
}

/**
 * The system's part for AudioService, which Robolectric leaves out: a start intent creates the service (once) and
 * reaches onStartCommand, bindService gets its binder, and the service is destroyed once it has stopped itself.
 */
class AudioServiceHost(private val app: Application) {
    private var controller: ServiceController<AudioService>? = null
    private var startId = 0
    val service: AudioService? get() = controller?.get()

    fun pump() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != AudioService::class.java.name) continue
            val running = controller ?: Robolectric.buildService(AudioService::class.java, intent).create().also {
                controller = it
                shadowOf(app).setComponentNameAndServiceForBindService(
                    ComponentName(app, AudioService::class.java), it.get().onBind(intent)
                )
            }
            println("DEBUG start ${intent.action} limit ${intent.getFloatExtra("limit_time", -1f)} start ${intent.getFloatExtra("start_time", -1f)}")
            running.withIntent(intent).startCommand(0, ++startId)
        }
        controller?.takeIf { shadowOf(it.get()).isStoppedBySelf }?.let {
            it.destroy()
            controller = null
        }
    }
}

@Config(shadows = [PacedAudioTrack::class])
class LearningTest : AppTest() {

    private val host by lazy { AudioServiceHost(app) }

    @Before
    fun audio() {
        StandInMp3Decoder.install()
        org.robolectric.shadows.ShadowLog.stream = System.out // DEBUG
    }

    private fun await(timeoutMs: Long = 60000, what: String = "condition", done: () -> Boolean) {
        assertTrue("waited for $what", waitUntil(timeoutMs) { host.pump(); done() })
    }

    private val db get() = GlobalContext.get().get<MtRoomDatabase>()

    /**
     * A user of the stand-in server who chose course 101 (Spanish Foundation, not bought), a session length and the
     * colour scheme, as the app's course choice and goal questions store them; signed in on this device.
     */
    private fun signedInLearner(sessionSeconds: Int): JsonObject {
        val auth = registerOnServer("learner${System.nanoTime()}@example.com")
        val profile = mapOf("currentCourse" to mapOf("id" to 101), "learningSessionLength" to sessionSeconds, "learningRoomColour" to "dark")
        assertEquals(200, http("PUT", "profile", profile, auth["accessToken"].asString).first)
        storeLogin(auth)
        // The first-visit factoids were seen before.
        session.isDashboardFactoidShow = true
        session.isLearningFactoidShow = true
        session.isPhraseFactoidShow = true
        session.isFlashCardFactoidShow = true
        return auth
    }

    /** Starts the app and downloads the trial course through the home screen's download nudge. */
    private fun launchWithCourseDownloaded(): MainActivity {
        val activity = launch().get()
        val visited = mutableListOf<Int>()
        activity.navController().addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.awaitDestination(R.id.mainFragment)
        await(what = "download nudge") { dialogWith(app.getString(R.string.course_downloading)) != null }
        clickText(dialogWith(app.getString(R.string.course_downloading))!!.window!!.decorView, app.getString(R.string.ok))
        await(30000, "course downloader back home") {
            visited.contains(R.id.courseDownloaderFragment) && activity.currentDestination() == R.id.mainFragment
        }
        return activity
    }

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).navController

    private fun MainActivity.tab(id: Int) {
        currentFragment()!!.requireView().findViewById<View>(id).performClick()
        waitUntil(300) { false }
    }

    @Test
    fun learningRoomPlaysTheTrialPastATrackEndStopsAtTheLimitAndSavesProgress() {
        val auth = signedInLearner(sessionSeconds = 6)
        val activity = launchWithCourseDownloaded()
        activity.tab(R.id.tabLearningRoom)
        val play = { activity.currentFragment()!!.requireView().findViewById<View?>(R.id.bgBtnPlayPause) }
        await(what = "play enabled") { play()?.isEnabled == true && play()!!.isShown }
        println("DEBUG session time ${session.learningSessionTime}")
        play()!!.performClick()

        await(what = "learning room") { activity.currentDestination() == R.id.learningFragment }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(AudioService.NOTIFICATION_ID)
        assertEquals(AudioService.LEARNING_ROOM_NAME, notification.channelId)
        assertEquals("Spanish Foundation", shadowOf(notification).contentTitle)
        assertTrue(host.service!!.isPlaying)

        // Track 1 (4.07 s) ends inside the 6 s session: it is reported completed and track 2 plays on.
        await(what = "track 1 completed on the server") {
            http("GET", "user-course-audio", token = auth["accessToken"].asString).second.contains("\"completed\"")
        }
        var n = 0
        await(what = "back home") { if (n++ % 25 == 0) println("DEBUG ${SystemClock.uptimeMillis()} ${activity.currentDestination()?.let { app.resources.getResourceEntryName(it) }} ${host.service?.isPlaying} ${host.service?.getCurrentPosition()}"); activity.currentDestination() == R.id.mainFragment }
        await(what = "service stopped") { host.service == null }

        await(what = "progress in Room") {
            runBlocking { db.courseDao().getUserCoursesOnce() }.firstOrNull { it.courseId == 101 }?.timestamp == 6.0
        }
        val sessions = runBlocking { db.courseSessionDao().getUserCourseSessionToSubmit() }
        println(sessions)
        waitUntil(3000) { false }
        println("DEBUG uc " + http("GET", "user-course", token = auth["accessToken"].asString).second)
        println("DEBUG uca " + http("GET", "user-course-audio", token = auth["accessToken"].asString).second)
        await(what = "progress on the server") {
            http("GET", "user-course", token = auth["accessToken"].asString).second.contains("\"timestamp\":6")
        }
        println(http("GET", "user-course-session", token = auth["accessToken"].asString).second)
        println(http("GET", "user-phrase", token = auth["accessToken"].asString).second)
    }

    companion object {
        fun View.findText(text: String): View? = when {
            this is TextView && this.text?.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
            else -> null
        }

        fun clickText(root: View, text: String) {
            var view: View = root.findText(text) ?: throw AssertionError("no '$text' on screen")
            while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
            view.performClick()
        }

        fun dialogWith(message: String): Dialog? =
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView?.findText(message) != null }
    }
}
