/*
 * Syncs flashcards for one course in the background. runWork cancels any earlier job tagged for
 * that course, then enqueues a one-time request that carries the course id as input. doWork reads
 * the id back under the same COURSE_ID key and passes it to the injected flashcard repository. Any
 * thrown error becomes a failure result, and no retry is requested.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncUserFlashcardWorkManager(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams),
    KoinComponent {

    private val flashcardRepository: FlashCardRepository by inject()

    override suspend fun doWork(): Result {
        // A request built without this key, such as one not made through runWork, reads the
        // default 0 here.
        val courseId = inputData.getInt(COURSE_ID, 0)
        return try {
            flashcardRepository.syncData(courseId)
            val outputData = Data.Builder().put("is_success", true).build()
            Result.success(outputData)
        } catch (error: Throwable) {
            Result.failure()
        }
    }

    companion object {
        private const val TAG: String = "SyncUserFlashcardWorkManager"
        const val COURSE_ID: String = "COURSE_ID"

        fun runWork(context: Context, courseId: Int) {
            // The tag includes the course id, for example "SyncUserFlashcardWorkManager_7" for
            // course 7. Only that course's earlier sync is cancelled, so syncs for other courses
            // keep running.
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG + "_" + courseId)

            val builder = Data.Builder()
                .putInt(COURSE_ID, courseId)
            val worker: WorkRequest = OneTimeWorkRequestBuilder<SyncUserFlashcardWorkManager>()
                .setInputData(builder.build())
                .addTag(TAG + "_" + courseId)
                .build()

            WorkManager.getInstance(context).enqueue(worker)
        }
    }
}
