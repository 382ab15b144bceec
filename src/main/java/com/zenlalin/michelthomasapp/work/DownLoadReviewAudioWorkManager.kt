/*
 * Downloads one review audio file as a background WorkManager job and keeps it under a fixed name,
 * so it is fetched once and reused. doWork reads the file name and URL from the input data. If the
 * final file already exists it returns success at once. Otherwise it downloads into a temporary
 * file in the course-audio cache directory and moves that file into place only after the download
 * succeeds. The companion supplies the input keys, a tag for each audio, the final file location
 * and a way to delete the storage folder.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenlalin.michelthomasapp.utils.FileDownloader
import java.io.File
import org.koin.core.component.KoinComponent
import timber.log.Timber

class DownLoadReviewAudioWorkManager(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {


    override suspend fun doWork(): Result {
        val fileName = inputData.getString(COURSE_FILE_ID)
        val fileUrl = inputData.getString(COURSE_DOWNLOAD_URL)

        return try {
            Timber.d("fileName $fileName")

            // If either input is missing, the job fails and the result carries no is_success
            // value.
            if (fileName == null || fileUrl == null) {
                Result.failure()
            } else {

                // Downloading into a separate temporary file keeps a partial download from being
                // mistaken for a finished one by the existence check below.
                val fileTemp = File(DownLoadCourseAudioWorkManager.getCacheDir(context), fileName)
                val file = getAudioFile(context, fileName)

                // A file that is already present counts as success without any network call, so
                // enqueuing the same audio again is cheap.
                if (file.exists()) {
                    val outputData = workDataOf("is_success" to true)
                    return Result.success(outputData)
                }

                val isSuccess = FileDownloader.download(fileUrl, fileTemp)
                if (!isSuccess) {
                    // Deleting the temporary file after a failed download keeps half-written data
                    // out of the cache directory.
                    fileTemp.delete()
                } else {
                    fileTemp.renameTo(file)
                }

                Timber.d("Downloaded: $isSuccess")

                val outputData = workDataOf("is_success" to isSuccess)
                if (isSuccess) {
                    Result.success(outputData)
                } else {
                    Result.failure(outputData)
                }
            }

        } catch (e: Throwable) {
            // Any throwable, whether from the download or the rename, becomes a plain failure with
            // no output data.
            Result.failure()
        }

    }

    companion object {

        const val COURSE_FILE_ID = "COURSE_FILE_ID"
        const val COURSE_DOWNLOAD_URL = "COURSE_DOWNLOAD_URL"

        /**
         * Builds the tag for one audio id, so id "42" gives "reiew_audio_42".
         */
        fun getWorkManagerTag(audioId: String): String {
            return "reiew_audio_${audioId}"
        }

        /**
         * Deletes the whole ReviewAudio folder. If that folder is unavailable or cannot be
         * created, it deletes the external cache directory instead, or the internal cache
         * directory when there is no external cache.
         */
        fun clearCache(context: Context) {
            var rootDir: File? = context.getExternalFilesDir("ReviewAudio")
            if (rootDir != null && !rootDir.exists()) {
                try {
                    rootDir.mkdirs()
                } catch (t: Throwable) {
                }
            }
            if (rootDir == null || !rootDir.exists()) {
                rootDir = context.externalCacheDir ?: context.cacheDir
            }
            rootDir?.deleteRecursively()
        }

        /**
         * Works out where an audio id's mp3 is stored, trying the ReviewAudio folder, then the
         * external cache, then the internal files directory, and creates the folder if it is
         * missing. Id "42" gives 42.mp3 in that folder.
         */
        fun getAudioFile(context: Context, audioId: String): File {
            var rootDir: File? = context.getExternalFilesDir("ReviewAudio")
            if (rootDir == null) {
                rootDir = context.externalCacheDir ?: context.filesDir
            }
            if (rootDir != null) {
                if (!rootDir.exists()) {
                    try {
                        rootDir.mkdirs()
                    } catch (t: Throwable) {
                    }
                }
            }

            return File(rootDir, "$audioId.mp3")
        }
    }
}
