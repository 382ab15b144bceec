/*
 * Runs a one-time background job that asks the Koin-injected course repository to sync its data.
 * On success it returns an "is_success" flag, and on any thrown error it returns a failure.
 * Callers only use runWork in the companion, which builds the request and enqueues it; WorkManager
 * then creates the worker and calls doWork.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncUserCourseWorkManager(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams),
    KoinComponent {

    private val courseRepository: CourseRepository by inject()

    override suspend fun doWork(): Result = try {
        courseRepository.syncData()
        val outputData = Data.Builder().put("is_success", true).build()
        Result.success(outputData)
    } catch (error: Throwable) {
        // Every Throwable from syncData ends here as a failure with no output data, so WorkManager
        // does not retry it.
        Result.failure()
    }

    companion object {
        private const val TAG: String = "SyncUserCourseWorkManager"

        /**
         * Nothing is cancelled before enqueueing, so repeated calls queue several independent
         * course syncs under the same tag.
         */
        fun runWork(context: Context) {
            val worker: WorkRequest = OneTimeWorkRequestBuilder<SyncUserCourseWorkManager>()
                .addTag(TAG)
                .build()
            WorkManager.getInstance(context)
                .enqueue(worker)
        }
    }
}
