/*
 * A background job that downloads one course audio file into app storage. It reads the audio id,
 * course id, file name and URL from inputData. A non-zero audio id makes it fetch the URL from
 * AudioRepository. The file is written to a temp file in the cache directory and moved into the
 * course's audio folder only on success, and the download is skipped if the final file already
 * exists. Progress goes out through setProgressAsync. The companion helpers define the folder
 * layout used both for writing and for deleting files.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.utils.FileDownloader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.File

class DownLoadCourseAudioWorkManager(
    val context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams), KoinComponent {

    val audioRepository: AudioRepository by inject()

    override suspend fun doWork(): Result {
        try {
            val audioId = inputData.getInt(COURSE_AUDIO_ID, 0)
            val courseId = inputData.getInt(COURSE_ID, 0)
            val fileName = inputData.getString(COURSE_FILE_ID)
            var downloadUrl = inputData.getString(COURSE_DOWNLOAD_URL)

            // A non-zero audio id replaces any URL passed in the input.
            if (audioId != 0) {
                downloadUrl = audioRepository.downloadCourseAudioByAudioId(audioId).audioFile.ctrUrl
            }

            Timber.d("fileName $fileName")

            // If the file name or URL is missing, the code reaches the generic failure at the end.
            if (fileName != null && downloadUrl != null) {
                // A partial download stays in the cache under the bare name and never appears as
                // the final .mp3.
                val tmpFile = File(getCacheDir(context), fileName)
                val file = getAudioFile(context, fileName, courseId)

                if (!file.exists()) {
                    var progres : Long = 0
                    val downloadSuccessfully = FileDownloader.download(
                        downloadUrl,
                        tmpFile,
                        onProgressChange = { downloaded, total ->
                            val percent = downloaded * 100 / total
                            val onePercent = 5
                            // report progress in steps of 5% and once on completion
                            if (percent - progres >= onePercent
                                || percent == 100L
                            ) {
                                // Keeps the last reported percent, so updates go out only after a
                                // rise of at least 5 points, such as 5, 10 and 15, plus one update
                                // at 100.
                                progres = percent
                                setProgressAsync(
                                    workDataOf(
                                        COURSE_FILE_ID to fileName,
                                        DOWNLOADED to downloaded,
                                        TOTAL to total
                                    )
                                )
                            }
                        }
                    )

                    if (!downloadSuccessfully) {
                        tmpFile.delete()
                    } else {
                        tmpFile.renameTo(file)
                    }

                    // The result data carries the file name so observers can match it to their
                    // item.
                    val data = workDataOf("is_success" to downloadSuccessfully, COURSE_FILE_ID to fileName)
                    return if (downloadSuccessfully) {
                        Result.success(
                            data
                        )
                    } else {
                        Result.failure(data)
                    }
                } else {
                    // An existing file counts as success without downloading again.
                    val data = workDataOf("is_success" to true, COURSE_FILE_ID to fileName)
                    return Result.success(
                        data
                    )
                }
            }
        } catch (t : Throwable) {
            t.printStackTrace()
            // Any thrown error becomes a failure with its text under "ERROR".
            return Result.failure(workDataOf("ERROR" to t.toString()))
        }

        return Result.failure()
    }

    companion object {

        const val DOWNLOADED = "DOWNLOADED"
        const val TOTAL = "TOTAL"
        const val COURSE_DOWNLOAD_URL = "COURSE_DOWNLOAD_URL"
        const val COURSE_ID = "COURSE_ID"
        const val COURSE_FILE_ID = "COURSE_FILE_ID"
        const val COURSE_AUDIO_ID = "COURSE_AUDIO_ID"
        const val TAG = "AUDIO_DOWNLOADER"

        fun getAudioDir(context: Context, courseId : Int): File {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // filesDir is used instead. The layout is base/Audio/courseId, or filesDir/courseId
            // with the fallback.
            val dir = (context.getExternalFilesDir("Audio") ?: context.filesDir)
            val audioDir = File(dir, "$courseId")
            if (!audioDir.exists()) {
                runCatching { audioDir.mkdirs() }
            }
            return audioDir
        }

        fun getCacheDir(context: Context): File  {
            // Falls back from external files to the external cache and then to the internal cache.
            return context.getExternalFilesDir("Cache") ?: context.externalCacheDir ?: context.cacheDir
        }

        fun getAudioFile(context: Context, audioId: String, courseId : Int) : File {
            return File(getAudioDir(context, courseId), "$audioId.mp3")
        }

        fun getWorkManagerTag(audioId: Int) : String {
            return "audio_$audioId"
        }

        fun deleteAllAudiosFiles(context: Context, exceptCourseIds : List<Int> = emptyList()) {
            // The parent of course 0's folder is the base audio directory. This call also creates
            // folder "0" if it is missing.
            val audioDir = getAudioDir(context, 0).parentFile
            if (exceptCourseIds.isNotEmpty()) {
                (audioDir?.listFiles() ?: emptyArray()).forEach {
                    // Folders are matched by name, so with an except list of [3], folder "3" is
                    // kept and "0" and "7" are deleted.
                    if (exceptCourseIds.find { id -> "$id" == it.name } == null) {
                        it.deleteRecursively()
                    }
                }
            } else {
                // An empty list removes the whole base folder, including every course.
                audioDir?.deleteRecursively()
            }
        }
    }


}
