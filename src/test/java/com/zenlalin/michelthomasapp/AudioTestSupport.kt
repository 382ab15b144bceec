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
                // Frame header: the version bits in byte 1, the channel mode in byte 3 (3 = mono).
                val mpeg1 = (input.get(input.position() + 1).toInt() shr 3) and 3 == 3
                val channels = if ((input.get(input.position() + 3).toInt() shr 6) and 3 == 3) 1 else 2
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
 * Robolectric lists bindService intents among the started ones too; they carry no action and only create the service.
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
            if (intent.action != null) running.withIntent(intent).startCommand(0, ++startId)
        }
        controller?.takeIf { shadowOf(it.get()).isStoppedBySelf }?.let {
            it.destroy()
            controller = null
        }
    }
}
