/*
 * Runs as a background job that gets a reminder id through enqueueWork, which files every intent
 * under one fixed job id. onHandleWork loads that reminder from ReminderRepository and saves the
 * updated copy.
 */
package com.zenlalin.michelthomasapp.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class AlarmService : JobIntentService() {

    @OptIn(KoinInternalApi::class)
    private val reminderRepository by lazy {
        getKoinScope().get<ReminderRepository>()
    }

    /**
     * Runs on a worker thread, and runBlocking holds that thread until the lookup and save finish,
     * so the job does not end early.
     */
    override fun onHandleWork(intent: Intent) {
        // A missing id falls back to 0.
        val id = intent.getIntExtra(EXTRA_ALARM_ID, 0)

        // A one-shot reminder is switched off once it has fired
        runBlocking {
            reminderRepository.getReminderById(id)?.takeIf { !it.isRepeat }?.let {
                it.isAlarmOn = false
                reminderRepository.insert(it)
            }
        }
    }

    companion object {

        private const val JOB_ID = 2
        const val EXTRA_ALARM_ID = "alarm_id"

        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, AlarmService::class.java, JOB_ID, work)
        }
    }
}
