/*
 * Plays a course's audio tracks one after another in ExoPlayer inside a foreground service, with a
 * session time budget enforced by a countdown timer. A caller's start() intent supplies the
 * course, a course-wide start offset and a session length in seconds; onStartCommand stores them,
 * loadData fetches the track list through the view model, and startLearning(startTime, limitTime,
 * seekTo) maps the offset onto a track index and an in-track position. Each track is served
 * through a LocalSingleHttpServer, from the downloaded file when one exists or from the remote URL
 * otherwise. The player listener moves to the next track when one ends, and the timer's finish
 * fades the volume out and stops the service. Progress goes to the view model, while status events
 * go to bound callbacks and RxBus.
 */
package com.zenlalin.michelthomasapp.services

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.Parcelable
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.audioroom.learningroom.LearningRoomViewModel
import com.zenlalin.michelthomasapp.utils.CTRCipherFactory
import com.zenlalin.michelthomasapp.utils.CountDownTimerExt
import com.zenlalin.michelthomasapp.utils.MtNotification
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.Utils
import com.zenlalin.michelthomasapp.utils.runOnUiThread
import com.zenlalin.michelthomasapp.utils.toFormattedTime
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager

import fr.maxcom.http.LocalSingleHttpServer

import kotlin.math.roundToLong
import kotlin.ranges.coerceAtMost

import org.koin.core.component.inject

import timber.log.Timber

@SuppressLint("InlinedApi")
class AudioService : LifecycleService(), MtComponents {

    companion object {
        const val ACTION_START = "com.zenlalin.michelthomasapp.start"
        const val ACTION_STOP = "com.zenlalin.michelthomasapp.stop"
        private const val EXTRA_COURSE = "course"
        private const val EXTRA_LIMIT_TIME = "limit_time"
        private const val EXTRA_START_TIME = "start_time"
        private const val EXTRA_IS_TRYING = "boolean"
        /**
         * Times are in seconds as floats. The service is started with startForegroundService, so
         * onCreate has to call startForeground quickly, which it does as its last step.
         */
        fun start(context: Context, course: Course, limitTime: Float, startTime: Float, isTrying: Boolean = false) {
            val intent = Intent(context, AudioService::class.java)
            intent.action = ACTION_START
            intent.putExtra(EXTRA_COURSE, course)
            intent.putExtra(EXTRA_LIMIT_TIME, limitTime)
            intent.putExtra(EXTRA_START_TIME, startTime)
            intent.putExtra(EXTRA_IS_TRYING, isTrying)
            intent.action = ACTION_START
            context.startForegroundService(intent)
        }

        /**
         * Delivered through onStartCommand, which calls stopSelf; the resulting onDestroy saves
         * progress before releasing the player.
         */
        fun stop(context: Context) {
            val intent = Intent(context, AudioService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }

        const val LEARNING_ROOM_NAME = "learning_room_channel"
        const val CHANNEL_NAME = "mt_notification"
        /**
         * The foreground notification and every later notify call share this id, so each update
         * replaces the one notification.
         */
        const val NOTIFICATION_ID = 1
        // Sent locally by MediaButtonIntentReceiver for each media button press.
        const val ACTION_MEDIA_BUTTON_PRESSED = "com.zenlalin.michelthomasapp.ACTION_MEDIA_BUTTON_PRESSED"
    }

    private lateinit var exoPlayer: ExoPlayer

    private val viewModel: LearningRoomViewModel by inject()
    /**
     * Tracks of the current course in play order, refilled by loadData; playingIndex indexes into
     * this list.
     */
    private val audios = mutableListOf<CourseAudio>()
    private var playingIndex = 0
    private var server: LocalSingleHttpServer? = null
    /**
     * Session budget timer: millisInFuture is the full budget and remainingTime counts down, so
     * elapsed session time is always millisInFuture minus remainingTime.
     */
    private var countDownTimer: CountDownTimerExt? = null
    private var isChangingTrack = false
    private lateinit var mediaSession: MediaSessionCompat
    private val binder = AudioServiceBinder()
    private val callbacks = mutableListOf<AudioServiceCallback>()

    private var lastAudioPosition = 0.0
    private var course: Course? = null
    private val metadataBuilder = MediaMetadataCompat.Builder()
    /**
     * Only play and pause actions are advertised, so session controllers offer just those.
     */
    private val stateBuilder = PlaybackStateCompat.Builder()
        .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY)
    /**
     * Both are in seconds: startTime is the course-wide offset where this session begins,
     * limitTime is the session length.
     */
    private var limitTime = 0F
    private var startTime = 0F
    private var timerNotificationLeavingLearningRoom: CountDownTimer? = null

    /**
     * Filled from the trial flag; when true, onDestroy saves no progress and resuming with a seek
     * skips the in-progress update.
     */
    var stopWithoutUpdateUserCourse = false

    /**
     * Set true by serviceStopped and reset false at the start of each startLearning run.
     */
    var isFinished = false

    /**
     * When true, the end of a track stops the service instead of moving to the next track.
     */
    var isFadingOut = false

    /**
     * Set true when a track ends and read by updateUserCourse to choose COMPLETED; it is reset
     * only when another track follows, so after the last track it stays true.
     */
    private var isEnded = false


    // A media button press toggles between pause and play, as the session's own buttons do.
    private val mediaButtonPressedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isPlaying) pause() else mediaSessionCallBack.onPlay()
        }
    }

    /**
     * Gives bound clients the service instance so they can pause, seek and register callbacks
     * directly.
     */
    inner class AudioServiceBinder : Binder() {
        val service: AudioService get() = this@AudioService
    }

    interface AudioServiceCallback {
        fun onAudioServiceCallback(event: RxBusEvent.PlayerFeedback)
    }

    /**
     * super.onBind is still called so LifecycleService can move its lifecycle along; its result is
     * dropped in favour of the binder.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        exoPlayer = Utils.newExoPlayer(this, true)
        mediaSession = MediaSessionCompat(baseContext, "Learning Room").apply {
            setPlaybackState(stateBuilder.build())
            setSessionActivity(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            )
            // The session must be active to receive media button events.
            isActive = true

            // Media button presses are delivered through MediaButtonReceiver
            val buttonReceiverIntent = Intent(
                Intent.ACTION_MEDIA_BUTTON,
                null,
                applicationContext,
                MediaButtonReceiver::class.java
            )
            setMediaButtonReceiver(
                PendingIntent.getBroadcast(
                    applicationContext, 0, buttonReceiverIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            setCallback(mediaSessionCallBack)
        }
        // Unregistered first thing in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mediaButtonPressedReceiver, IntentFilter(ACTION_MEDIA_BUTTON_PRESSED))

        exoPlayer.addListener(object : Player.Listener {
            // The budget timer runs only while audio is actually playing, so pauses and buffering
            // do not use up session time. The PAUSE event carries time left and time used in
            // seconds, for example a 600 s budget with 450000 ms remaining gives 450 and 150.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                when {
                    isPlaying -> {
                        countDownTimer?.start()
                        sendEvent(RxBusEvent.PlayerFeedback(RxBusEvent.PlayerStatus.PLAY))
                    }

                    else -> {
                        countDownTimer?.pause()
                        sendEvent(
                            RxBusEvent.PlayerFeedback(
                                RxBusEvent.PlayerStatus.PAUSE,
                                timeLeft,
                                ((countDownTimer?.millisInFuture ?: 0) / 1000.0) - timeLeft
                            )
                        )
                    }
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                    }

                    Player.STATE_ENDED -> {

                        // A track that ends during a fade-out finishes the session instead of
                        // advancing.
                        if (isFadingOut) {
                            serviceStopped()
                            stop(applicationContext)
                            return
                        }

                        var seekMs = 0.0
                        for (index in 0..playingIndex) {
                            seekMs += audios[index].audioTrackDuration
                        }

                        isChangingTrack = true
                        lastAudioPosition = 0.0
                        isEnded = true

                        Timber.tag("LearningRoomFragment").d("playingIndex $playingIndex")
                        // Last track finished: the trial flag is cleared so onDestroy still saves
                        // progress, even in trial mode.
                        if (playingIndex == audios.size - 1) {
                            stopWithoutUpdateUserCourse = false
                            serviceStopped()
                            stop(applicationContext)
                            countDownTimer?.cancle()
                        } else {
                            // Another track follows: the finished one is saved as COMPLETED at its
                            // full duration, then playback moves on and starts at position 0.
                            viewModel.updateAudio(
                                audios[playingIndex],
                                CompletionStatus.COMPLETED,
                                audios[playingIndex].audioTrackDuration,
                                true
                            )

                            // The old player and server are stopped before the index moves,
                            // because startPlayer reads the new index.
                            stopPlayer()
                            playingIndex++
                            startPlayer(0)

                            isChangingTrack = false
                            isEnded = false
                            Timber.tag("LearningRoomFragment").d("playingIndex $playingIndex")
                        }
                    }

                    else -> {
                    }
                }
            }

            // Any playback error ends the session: the user sees a toast and listeners get EXIT.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Toast.makeText(
                    applicationContext,
                    "Cannot play the audio",
                    Toast.LENGTH_LONG
                ).show()
                stop(applicationContext)
                sendEvent(RxBusEvent.PlayerFeedback(RxBusEvent.PlayerStatus.EXIT))
            }
        })

        // Promotes the service right away, as required after startForegroundService; from Q onward
        // the media playback type is declared.
        val notification = generateForegroundNotification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private val mediaSessionCallBack = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            super.onPlay()
            // With an existing timer this resumes from the elapsed session time; for example
            // 600000 ms in future and 450000 remaining gives 150 s, so playback resumes at
            // startTime plus 150. Without a timer the session starts from scratch.
            if (countDownTimer != null) {
                resume(
                    startTime,
                    limitTime,
                    ((countDownTimer?.millisInFuture ?: 0) - (countDownTimer?.remainingTime
                        ?: 0)) / 1000F
                )
            } else {
                course?.let { startLearning(it, limitTime, startTime) }
            }
        }

        override fun onPause() {
            super.onPause()
            pause()
        }
    }

    /**
     * Stores the session parameters, shows buffering, and hands off to loadData, which loads the
     * tracks and calls the positioning overload.
     */
    private fun startLearning(course: Course, limitTime: Float, startTime: Float) {
        this.course = course
        this.limitTime = limitTime
        this.startTime = startTime
        updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
        loadData()
    }

    /**
     * The player and timer are touched only while playing, but the PAUSED state and the event are
     * always sent, so a pause request also re-reports the state.
     */
    fun pause() {
        if (exoPlayer.isPlaying) {
            countDownTimer?.pause()
            exoPlayer.pause()
        }
        updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
        sendEvent(
            RxBusEvent.PlayerFeedback(
                RxBusEvent.PlayerStatus.PAUSE,
                timeLeft,
                ((countDownTimer?.millisInFuture ?: 0) / 1000.0) - timeLeft
            )
        )
    }

    fun resume(startTime: Float, limitTime: Float, position: Float) {
        startLearning(startTime, limitTime, position)
    }

    /**
     * At volume 0 the session stops at once; otherwise volume ramps down linearly over 2 s in 100
     * ms steps. For example, starting at 1.0 with 1500 ms left, the volume is 0.75.
     */
    fun fadeOutConfig() {
        val sound = exoPlayer.volume
        if (sound == 0f) {
            serviceStopped()
            stop(applicationContext)
        } else {
            val counter = object : CountDownTimer(2000, 100) {

                override fun onTick(millisUntilFinished: Long) {
                    //Change volume in steps
                    exoPlayer.volume = sound * millisUntilFinished / 2000
                }

                override fun onFinish() {
                    serviceStopped()
                    stop(applicationContext)
                }
            }
            counter.start()
        }
    }

    /**
     * Marks the session finished and halts playback, but does not stop the service; callers follow
     * with stop().
     */
    private fun serviceStopped() {
        isFinished = true
        stopPlayer()
        sendEvent(RxBusEvent.PlayerFeedback(RxBusEvent.PlayerStatus.EXIT))
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
    }

    /**
     * Does nothing when playingIndex is outside the list. Each track gets a fresh server built
     * with a cipher factory from the track's ivBase64.
     */
    private fun startPlayer(seekMilisecond: Long) {
        audios.getOrNull(playingIndex)?.let { audio ->
            val audioFile =
                DownLoadCourseAudioWorkManager.getAudioFile(baseContext, audio.audioFile.id, audio.courseId)
            if (exoPlayer.isPlaying) exoPlayer.stop()
            server?.stop()
            server = LocalSingleHttpServer()
            server?.setCipherFactory(CTRCipherFactory(audio.audioFile.ivBase64 ?: ""))
            server?.start()
            // Autoplay stays off until the media item is set, prepared and seeked inside the
            // posted block.
            exoPlayer.playWhenReady = false
            // A downloaded file takes priority over the remote URL; the server's URL is what the
            // player loads.
            server?.getURL(if (audioFile.exists()) audioFile.path else audio.audioFile.ctrUrl)
                ?.let { url ->
                    runOnUiThread {
                        exoPlayer.setMediaItem(MediaItem.fromUri(url))
                        exoPlayer.prepare()
                        exoPlayer.seekTo(seekMilisecond)
                        exoPlayer.playWhenReady = true
                    }
                }
        }
    }

    private fun startLearning(startTime: Float, limitTime: Float, seekTo: Float = 0f) {
        isFinished = false
        course?.let { course ->
            val correctedLimitTime =
                if (limitTime != limitTime.toLong().toFloat()) limitTime.toLong() + 1 else limitTime.toLong()
            var started = false
            countDownTimer?.cancle()
            countDownTimer = object : CountDownTimerExt(correctedLimitTime * 1000, 500) {
                // When the budget runs out, progress is saved as IN_PROGRESS at startTime plus
                // elapsed seconds, then the volume fades out.
                override fun onTimerFinish() {
                    lastAudioPosition = exoPlayer.currentPosition.toDouble()
                    viewModel.updateUserCourse(
                        session.selectedCourseId,
                        CompletionStatus.IN_PROGRESS,
                        startTime + ((countDownTimer?.millisInFuture
                            ?: 0) - (countDownTimer?.remainingTime ?: 0)) / 1000.0,
                        true
                    )
                    fadeOutConfig()
                }

                override fun onTimerTick(millisUntilFinished: Long) {
                    lastAudioPosition = exoPlayer.currentPosition.toDouble()
                    Timber.d("Timeleft $timeLeft Timeleft formated ${timeLeft.toFormattedTime()}")

                }
            }
            // On a resume the timer keeps only the unused budget: with a corrected limit of 91 and
            // seekTo 30, 61000 ms remain.
            countDownTimer?.remainingTime =
                ((correctedLimitTime - seekTo) * 1000).toLong()
            var seekMs = 0.0
            playingIndex = 0
            // Finds the first track whose cumulative end passes startTime plus seekTo. With
            // durations 100 and 200 and startTime 150, the first track ends at 100, so index 1 is
            // chosen and it starts (150 - 100) * 1000 = 50000 ms in.
            for (audio in audios) {
                if (seekMs + audio.audioTrackDuration > startTime) {
                    if (seekMs + audio.audioTrackDuration > startTime + seekTo) {
                        // Only a resume with a positive seek, outside trial mode, records the new
                        // position here.
                        if (seekTo > 0F && !stopWithoutUpdateUserCourse) {
                            viewModel.updateUserCourse(
                                session.selectedCourseId,
                                CompletionStatus.IN_PROGRESS,
                                (startTime + seekTo).toDouble(), false)
                        }
                        startPlayer(((startTime + seekTo - seekMs) * 1000).toLong())
                        started = true
                        break
                    }
                }
                playingIndex++
                seekMs += audio.audioTrackDuration
            }

            // An offset at or beyond the end of the course finds no track, so the session stops.
            if (!started) {
                serviceStopped()
                stop(applicationContext)
            }
        }
    }

    /**
     * Remaining session budget in seconds, or 0 when no timer exists.
     */
    private val timeLeft: Double
        get() {
            return (countDownTimer?.remainingTime ?: 0) / 1000.0
        }

    /**
     * The player is stopped only if it is playing, but the server is always stopped.
     */
    private fun stopPlayer() {
        if (exoPlayer.isPlaying)
            exoPlayer.stop()
        server?.stop()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaButtonPressedReceiver)
        // Must run before exoPlayer.release, because updateUserCourse reads the player's current
        // position.
        updateUserCourse()
        countDownTimer?.cancle()
        timerNotificationLeavingLearningRoom?.cancel()
        exoPlayer.release()
        server?.stop()
        mediaSession.release()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    /**
     * The end time is startTime plus elapsed seconds, capped at the course's total duration. For
     * example, startTime 150 and 200 s elapsed give 350; a course total of 300 caps it at 300, and
     * 150 is passed as spentMinute.
     */
    private fun updateUserCourse() {
        if (!stopWithoutUpdateUserCourse) {
            countDownTimer?.let {
                val endTime = (startTime + ((it.millisInFuture - it.remainingTime)) / 1000.0)
                val courseEndTime = (course?.courseAudios?.sumOf { it.audioTrackDuration }
                    ?: Double.MAX_VALUE)
                val usedTime = endTime.coerceAtMost(courseEndTime)
                val spentMinute = usedTime - startTime
                viewModel.endSession(
                    session.selectedCourseId,
                    CompletionStatus.IN_PROGRESS,
                    usedTime,
                    spentMinute.roundToLong()
                )
                // Updates the first track, in order, whose whole range ends at or before usedTime,
                // then stops. With durations 100 and 200 and usedTime 300 that is the first track;
                // if usedTime is below the first duration, no track is updated.
                var seekMs = 0.0
                for (audio in audios) {
                    if (seekMs < usedTime && seekMs + audio.audioTrackDuration <= usedTime) {
                        viewModel.updateAudio(
                            audio,
                            if (isEnded) CompletionStatus.COMPLETED else CompletionStatus.IN_PROGRESS,
                            exoPlayer.currentPosition / 1000.0,
                            false
                        )
                        break
                    }
                    seekMs += audio.audioTrackDuration
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when {
            intent != null && intent.action == ACTION_START -> {
                // The typed getParcelableExtra overload exists only from API 33; older versions
                // cast the untyped result.
                course = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_COURSE, Course::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>(EXTRA_COURSE) as? Course
                }
                startTime = intent.getFloatExtra(EXTRA_START_TIME, 0F)
                limitTime = intent.getFloatExtra(EXTRA_LIMIT_TIME, 0F)
                val limitTime = limitTime
                course?.let { startLearning(it, limitTime, startTime) }
                stopWithoutUpdateUserCourse = intent.getBooleanExtra(EXTRA_IS_TRYING, false)
            }

            intent != null && intent.action == ACTION_STOP -> {
                // stopSelf leads to onDestroy, which saves progress and tears down the player,
                // server and session.
                stopSelf()
            }
        }
        // The service is not recreated if the system kills it.
        return START_NOT_STICKY
    }

    /**
     * Shows the course in the notification and session metadata right away; tracks load
     * asynchronously and playback starts in the callback. The reported duration is the session
     * limit, not the course length.
     */
    private fun loadData() {
        (course)?.let { course ->
            val notification = generateForegroundNotification()
            with(NotificationManagerCompat.from(this)) {
                notify(NOTIFICATION_ID, notification)
            }
            viewModel.loadCourseAudios(course) {
                // The list is replaced, not appended, so a repeated start does not duplicate
                // tracks.
                this.audios.clear()
                this.audios.addAll(it)
                startLearning(startTime, limitTime)
            }
            metadataBuilder.putBitmap(
                MediaMetadataCompat.METADATA_KEY_ART,
                BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
            )
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, course.courseName)
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, course.language.title)
            metadataBuilder.putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                getString(R.string.app_name)
            )
            metadataBuilder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                (limitTime * 1000).toLong()
            )

            mediaSession.setMetadata(metadataBuilder.build())
        }
    }

    /**
     * Progress is in session seconds and is applied only while paused; the next onPlay resumes
     * from millisInFuture minus this remaining time.
     */
    fun seekTo(progress: Float) {
        if (!exoPlayer.isPlaying) {
            countDownTimer?.remainingTime = ((limitTime - progress) * 1000).toLong()
        }
    }

    fun addCallback(callback: AudioServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: AudioServiceCallback) {
        callbacks.remove(callback)
    }

    val isPlaying: Boolean get() {
        return exoPlayer.isPlaying
    }

    /**
     * Elapsed session seconds, taken from the timer; 0 when no timer exists.
     */
    fun getCurrentPosition(): Double {
        val courseAudioDuration = (countDownTimer?.millisInFuture ?: 0) / 1000.0
        val remainingTime = (countDownTimer?.remainingTime ?: 0) / 1000.0
        return courseAudioDuration - remainingTime
    }

    /**
     * Bound callbacks hear the event first, then RxBus subscribers.
     */
    private fun sendEvent(playerFeedback: RxBusEvent.PlayerFeedback) {
        callbacks.forEach {
            it.onAudioServiceCallback(playerFeedback)
        }
        RxBus.publish(playerFeedback)
    }

    /**
     * After 9 s the back-to-learning-room notification appears, but only if the screen is
     * interactive and unlocked; calling again restarts the wait.
     */
    fun startTimerShowingNotificationLearningRoom() {
        timerNotificationLeavingLearningRoom?.cancel()
        timerNotificationLeavingLearningRoom = object : CountDownTimer(9000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if ((getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive &&
                    !(getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                )
                    MtNotification.showBackToLearningRoomNotification(this@AudioService)
            }
        }
        timerNotificationLeavingLearningRoom?.start()
    }

    fun cancelTimerShowingNotificationLearningRoom() {
        timerNotificationLeavingLearningRoom?.cancel()
    }

    /**
     * Falls back to a generic title and an empty text before a course is set; tapping the
     * notification opens the session activity, which is MainActivity.
     */
    private fun generateForegroundNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(this, LEARNING_ROOM_NAME)
        val title = course?.courseName ?: "Learning room"
        val description = course?.language?.title ?: ""
        notificationBuilder.setContentTitle(title)
            .setContentText(description)
            .setSmallIcon(R.drawable.ic_mandala_black)
            .apply {
                setContentIntent(mediaSession.controller.sessionActivity)
            }
            .setOngoing(true)
            .setAutoCancel(false)
            .setColor(ContextCompat.getColor(this, R.color.learning_room_color))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFAULT)
        return notificationBuilder.build()
    }

    /**
     * The position is the elapsed budget in ms: a 600 s limit with 450000 ms remaining reports
     * 150000. The notification is re-posted on each state change.
     */
    private fun updatePlaybackState(state: Int) {
        val playBackTime =
            (limitTime * 1000).toLong() - (countDownTimer?.remainingTime
                ?: 0)
        mediaSession.setPlaybackState(
            stateBuilder.setState(state, playBackTime, 1f).build()
        )
        val not = generateForegroundNotification()
        with(NotificationManagerCompat.from(this)) {
            notify(NOTIFICATION_ID, not)

        }
    }
}
