/*
 * Small helpers: converting density-independent units to pixels through the display density,
 * deleting a file tree depth-first, checking the running services for a class, and building an
 * ExoPlayer set up to play MP3 audio over HTTP as media content.
 */
package com.zenlalin.michelthomasapp.utils

import android.app.ActivityManager
import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.mp3.Mp3Extractor
import java.io.File

object Utils {

    @JvmStatic fun dipToPx(context: Context, dipValue: Float): Float {
        val metrics = context.resources.displayMetrics
        // Multiplies by the display density with no rounding; for example 16 dip at density 2.0
        // gives 32.0 px.
        return dipValue * metrics.density
    }

    // Checks whether a service of the given class is among the running services
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun deleteFiles(file: File) {
        // Children are deleted before the directory itself because a directory can only be removed
        // once empty; a null or empty listing goes straight to the final delete.
        if (file.isDirectory) {
            val children = file.listFiles()
            if (!children.isNullOrEmpty()) {
                for (child in children) {
                    deleteFiles(child)
                }
            }
        }
        file.delete()
    }

    /**
     * Seeks snap to the previous sync point, and media is read over HTTP with the MP3 extractor as
     * the only extractor. The flag decides whether the player handles audio focus itself.
     */
    fun newExoPlayer(context: Context, handleAudioFocus: Boolean) =
        ExoPlayer.Builder(context)
            .setSeekParameters(SeekParameters.PREVIOUS_SYNC)
            .setMediaSourceFactory(
                ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()) { ->
                    arrayOf<Extractor>(Mp3Extractor(12))
                }
            )
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), handleAudioFocus
            )
            .build()


}
