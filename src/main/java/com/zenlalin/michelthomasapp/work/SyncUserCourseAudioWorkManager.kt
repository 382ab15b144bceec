/*
 * Runs the course-audio sync for one course in the background. runWork first cancels any job
 * tagged for that course, then enqueues a new one-time request carrying the course id. doWork
 * reads the id and passes it to the injected AudioRepository. Success returns is_success true, and
 * any throwable returns a plain failure.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncUserCourseAudioWorkManager(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val audioRepository: AudioRepository by inject()

    override suspend fun doWork(): Result {

        // A missing id defaults to 0, and that 0 is still passed to syncData.
        val courseId = inputData.getInt(COURSE_ID, 0)

        return try {
            audioRepository.syncData(courseId)

            val outputData = workDataOf("is_success" to true)
            Result.success(outputData)
        } catch (e: Throwable) {
            Result.failure()
        }

    }

    companion object {

        private const val TAG = "SyncUserCourseAudioWorkManager"

        const val COURSE_ID = "COURSE_ID"

        fun runWork(context: Context, courseId: Int) {

            // Cancelling by the course's own tag first means a new request replaces older ones for
            // the same course, while syncs for other courses keep going.
            WorkManager.getInstance(context)
               .cancelAllWorkByTag("${TAG}_$courseId")

            val data = Data.Builder().putInt(COURSE_ID, courseId)

            val work = OneTimeWorkRequest.Builder(SyncUserCourseAudioWorkManager::class.java)
                .setInputData(data.build())
                .addTag("${TAG}_$courseId")
                .build()

            WorkManager.getInstance(context).enqueue(work)
        }
    }
}
