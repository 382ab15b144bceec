/*
 * Syncs phrases for a single course in the background, with the same flow as the flashcard worker.
 * runWork first cancels jobs carrying the per-course tag, then enqueues a one-time request whose
 * input holds the course id. doWork reads that id and calls the injected phrase repository. It
 * reports an "is_success" flag when syncing completes, and a plain failure on any Throwable.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncUserPhraseWorkManager(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams),
    KoinComponent {

    private val phraseRepository: PhraseRepository by inject()

    override suspend fun doWork(): Result {
        // A missing COURSE_ID entry yields 0, and that value is passed to syncData unchanged.
        val courseId = inputData.getInt(COURSE_ID, 0)
        return try {
            phraseRepository.syncData(courseId)
            val outputData = Data.Builder().put("is_success", true).build()
            Result.success(outputData)
        } catch (error: Throwable) {
            Result.failure()
        }
    }

    companion object {
        private const val TAG: String = "SyncUserPhraseWorkManager"
        const val COURSE_ID: String = "COURSE_ID"

        fun runWork(context: Context, courseId: Int) {
            // The per-course tag, for example "SyncUserPhraseWorkManager_3", limits cancellation
            // to course 3. Calling runWork twice for one course leaves only the newer request
            // alive.
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG + "_" + courseId)

            val builder = Data.Builder()
                .putInt(COURSE_ID, courseId)
            val worker: WorkRequest = OneTimeWorkRequestBuilder<SyncUserPhraseWorkManager>()
                .setInputData(builder.build())
                .addTag(TAG + "_" + courseId)
                .build()

            WorkManager.getInstance(context).enqueue(worker)
        }
    }
}
