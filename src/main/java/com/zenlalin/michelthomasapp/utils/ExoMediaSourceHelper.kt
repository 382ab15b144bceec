/*
 * Builds a progressive audio MediaSource that reads through the key-based encrypted data source.
 * It uses the local file when it exists and the remote URL otherwise.
 */
package com.zenlalin.michelthomasapp.utils

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File

object ExoMediaSourceHelper {
    fun getDataSource(
        key: String,
        file : File,
        url: String
    ): ProgressiveMediaSource {
        val dataSource = EncryptedDataSourceFactory(key)

        // Prefer the downloaded copy when it exists, otherwise stream from the URL
        val path = if(file.exists()){
            "file://${file.path}"
        }else{
            url
        }

        // Every item is tagged as MPEG audio, whether it comes from the file or the URL.
        val mediaItem = MediaItem.Builder()
            .setMimeType(MimeTypes.AUDIO_MPEG)
            .setUri(Uri.parse(path))
            .build()

        // The same key is applied whether the path is a file URI or a remote URL.
        return ProgressiveMediaSource.Factory(dataSource)
            .createMediaSource(mediaItem)
    }
}
