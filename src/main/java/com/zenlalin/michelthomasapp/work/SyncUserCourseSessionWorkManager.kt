/*
 * Runs a full course-session sync in the background without any input data. runWork cancels every
 * job that has the shared tag and then enqueues a new one-time request, so repeated calls replace
 * earlier requests instead of piling up. doWork calls the injected CourseSessionRepository.
 * Success returns is_success true, and any throwable returns a plain failure.
 */
package com.zenlalin.michelthomasapp.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncUserCourseSessionWorkManager(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val courseSessionRepository: CourseSessionRepository by inject()

    override suspend fun doWork(): Result {

        return try {
            courseSessionRepository.syncData()

            val outputData = workDataOf("is_success" to true)
            Result.success(outputData)
        } catch (e: Throwable) {
            Result.failure()
        }

    }

    companion object {

        private const val TAG = "SyncUserCourseSessionWorkManager"

        const val COURSE_ID = "COURSE_ID"

        fun runWork(context: Context) {

            // This tag is not specific to a course, so the call cancels any pending session sync,
            // whatever enqueued it.
            WorkManager.getInstance(context)
               .cancelAllWorkByTag(TAG)


            val work = OneTimeWorkRequest.Builder(SyncUserCourseSessionWorkManager::class.java)
                .addTag(TAG)
                .build()

            WorkManager.getInstance(context).enqueue(work)
        }
    }
}
