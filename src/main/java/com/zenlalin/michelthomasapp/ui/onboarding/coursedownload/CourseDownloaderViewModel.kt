/*
 * Drives the onboarding course download: each public entry point cancels every job tagged
 * AUDIO_DOWNLOADER, resets the shared counters, gets a course from the repository or from a list
 * the caller passes, removes old audio, and hands each course audio to downloadCourseWorker. That
 * helper either finds the audio already on disk and marks it complete, or attaches to a
 * WorkManager job that already exists or that it enqueues. It then feeds that job's LiveData into
 * downloadAudioStatus through courseWorkerLiveData. The files list, finishedDownloadedAudioCount
 * and isFailed are shared by all paths and must be reset before a new batch, because a batch ends
 * when the finished count reaches files.size. Overall progress is an average over files weighted
 * by size, published to percentageDownloaded.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.coursedownload

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.AudioFile
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.CourseAudioSimple
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.Utils
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager
import com.zenlalin.michelthomasapp.work.DownLoadReviewAudioWorkManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * application is the Context used for WorkManager, the audio file helpers and string lookups.
 */
class CourseDownloaderViewModel(
    private val application: Application,
    private val userRepository: UserRepository,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository
) : ViewModel() {

    /**
     * Set by the first failed worker, or by an exception in the non-public paths; once true, the
     * batch ends with an error even if later workers succeed, and later failures post no second
     * message.
     */
    private var isFailed = false

    /**
     * Counts audios that have ended, whether found on disk, finished by a worker or failed; the
     * batch ends when it equals files.size.
     */
    private var finishedDownloadedAudioCount = 0
    /**
     * Holds the audio count of the current course while downloads are observed; reset to 0 with
     * the other counters.
     */
    private var downloadedAudioSize = 0

    /**
     * AudioFile entries of the current batch; their downloadPercentage is changed in place and
     * drives both the overall percentage and the check for audio that is already on disk.
     */
    private val files = arrayListOf<AudioFile>()

    /**
     * A MediatorLiveData, so each worker's WorkInfo LiveData can be added as a source; it holds
     * loading while work runs, success(true) when all audio is done, success(false) when there is
     * nothing to fetch, or error.
     */
    private val _downloadAudioStatus = MediatorLiveData<Resource<Boolean>>()
    val downloadAudioStatus: LiveData<Resource<Boolean>> = _downloadAudioStatus


    /**
     * Overall progress from 0 to 1, weighted by file size.
     */
    private val _percentageDownloaded = MutableLiveData<Float>()
    val percentageDownloaded: LiveData<Float> = _percentageDownloaded

    /**
     * Fetches a full or trial course, removes stored audio for every course listed under its
     * language, clears the review audio cache, then starts the downloads.
     */
    fun downloadCourse(courseId: Int, isTrial: Boolean = false) {
        // Cancelled first so jobs from an earlier batch stop before the shared counters are reset.
        WorkManager.getInstance(application).cancelAllWorkByTag("AUDIO_DOWNLOADER")
        isFailed = false
        _downloadAudioStatus.value = Resource.loading()

        viewModelScope.launch {
            try {
                val data = if (isTrial) {
                    courseRepository.downloadCourseTrail(courseId)
                } else {
                    courseRepository.downloadCourseLiveData(courseId)
                }

                // Null when the language is not stored locally; an empty list is then passed to
                // the delete call.
                val allCourseIds = languageRepository.getLanguageByIdLocal(id = data.languageId)?.courses?.map { it.id }

                DownLoadCourseAudioWorkManager.deleteAllAudiosFiles(application, allCourseIds ?: listOf())
                DownLoadReviewAudioWorkManager.clearCache(application)

                // Counters are reset only after the course loads; an exception before this point
                // leaves the old values and sets isFailed.
                _percentageDownloaded.value = 0f
                downloadedAudioSize = 0
                finishedDownloadedAudioCount = 0


                // An empty course ends at once with success(false), so observers can tell that
                // there is nothing to fetch from a finished download.
                if (data.courseAudios.isEmpty()) {
                    _downloadAudioStatus.value = Resource.success(false)
                    return@launch
                }

                // files must be filled before any worker starts, because the completion and
                // percentage calculations read it.
                files.clear()
                files.addAll(data.courseAudios.map { it.audioFile })

                // downloadCourseWorker suspends for each audio in turn, so jobs are checked and
                // enqueued one after another.
                data.courseAudios.forEach { courseAudios ->
                    downloadCourseWorker(courseAudios, null, data)
                }


            } catch (e: Throwable) {
                // Any exception from the repositories or the file deletion ends the batch with
                // code 1; a null message becomes an empty string.
                isFailed = true
                _downloadAudioStatus.value = Resource.error(e.message.orEmpty(), 1)
            }
        }
    }

    /**
     * Unlike downloadCourse, this clears only this course's audio directory and keeps the review
     * cache, then enqueues the same downloads again.
     */
    fun deleteCourse(courseId: Int, isTrial: Boolean = false) {
        Timber.d("deleteCourse started")
        isFailed = false
        WorkManager.getInstance(application).cancelAllWorkByTag("AUDIO_DOWNLOADER")
        _downloadAudioStatus.value = Resource.loading()

        viewModelScope.launch {
            try {
                val data = if (isTrial) {
                    courseRepository.downloadCourseTrail(courseId)
                } else {
                    courseRepository.downloadCourseLiveData(courseId)
                }

                _percentageDownloaded.value = 0f
                downloadedAudioSize = 0
                finishedDownloadedAudioCount = 0

                // Removes the stored audio for this course id before downloadCourseWorker checks
                // for files on disk.
                Utils.deleteFiles(DownLoadCourseAudioWorkManager.getAudioDir(application, courseId))


                if (data.courseAudios.isEmpty()) {
                    _downloadAudioStatus.value = Resource.success(false)
                    return@launch
                }


                files.clear()
                files.addAll(data.courseAudios.map { it.audioFile })

                data.courseAudios.forEach { courseAudios ->
                    downloadCourseWorker(courseAudios, null, data)
                }


            } catch (e: Throwable) {
                isFailed = true
                _downloadAudioStatus.value = Resource.error(e.message.orEmpty(), 1)
            }
        }
    }

    /**
     * Takes the course from a list the caller already holds, and asks the purchase repository,
     * with the receipts, for each audio's download details before passing them to
     * downloadCourseWorker.
     */
    fun downloadPublic(selectCourseId: Int, courseList: List<Course>?, receipts: GoogleReceipts) {

        WorkManager.getInstance(application).cancelAllWorkByTag("AUDIO_DOWNLOADER")
        isFailed = false
        _downloadAudioStatus.value = Resource.loading()

        viewModelScope.launch {
            try {

                // A null or empty list becomes an error resource; otherwise the match on
                // selectCourseId may still be null.
                val courseData: Resource<Course?> = if (!courseList.isNullOrEmpty()) {
                    Resource.success(courseList.firstOrNull { it.id == selectCourseId })
                } else {
                    Resource.error("No Course Found")
                }

                when (courseData.status) {
                    Resource.Status.ERROR -> {
                        _downloadAudioStatus.value = Resource.error(courseData.message.orEmpty(), courseData.code)
                        return@launch
                    }

                    /*  If all Ok */
                    Resource.Status.SUCCESS -> {
                        // If no course has selectCourseId, this returns without posting a new
                        // status.
                        val data = courseData.data ?: return@launch

                        _percentageDownloaded.value = 0f
                        finishedDownloadedAudioCount = 0
                        downloadedAudioSize = 0

                        if (data.courseAudios.isEmpty()) {
                            _downloadAudioStatus.value = Resource.success(false)
                            return@launch
                        }

                        files.clear()
                        files.addAll(data.courseAudios.map { it.audioFile })


                        // courseDownloadPublic is called once per audio, in order; its result
                        // supplies the file id, URL and updated stamp that decide whether to
                        // download.
                        data.courseAudios.forEach { courseAudios ->

                            val publicVerifyCourseBase = inAppPurchaseRepository.courseDownloadPublic(
                                receipts,
                                courseAudios.id
                            )
                            Timber.d("CourseSelectionScreenFragment :publicCourseDownload $publicVerifyCourseBase ")

                            downloadCourseWorker(null, publicVerifyCourseBase, data)
                        }

                    }

                    // The branch above never produces LOADING; this case only makes the when cover
                    // every status.
                    Resource.Status.LOADING -> {}

                }

            } catch (e: Throwable) {
                _downloadAudioStatus.value = Resource.error(e.message.orEmpty(), 1)
            }
        }
    }

    /**
     * Resets downloads for every course in the list: deletes each course's audio directory and
     * each audio's file, then enqueues all of them again as one batch.
     */
    fun deleteCoursePublic(courseList: List<Course>?, receipts: GoogleReceipts) {

        WorkManager.getInstance(application).cancelAllWorkByTag("AUDIO_DOWNLOADER")
        isFailed = false
        _downloadAudioStatus.value = Resource.loading()

        viewModelScope.launch {
            try {
                val courseData: Resource<List<Course>> = if (!courseList.isNullOrEmpty()) {
                    Resource.success(courseList)
                } else {
                    Resource.error("No Course Found")
                }

                when (courseData.status) {
                    Resource.Status.ERROR -> {
                        _downloadAudioStatus.value = Resource.error(courseData.message.orEmpty(), courseData.code)
                        return@launch
                    }

                    /*  If all Ok */
                    Resource.Status.SUCCESS -> {
                        val courses = courseData.data ?: return@launch

                        _percentageDownloaded.value = 0f
                        finishedDownloadedAudioCount = 0
                        downloadedAudioSize = 0

                        // success(false) only when no course has any audio; a course without audio
                        // is just skipped in the loop.
                        if (courses.all { it.courseAudios.isEmpty() }) {
                            _downloadAudioStatus.value = Resource.success(false)
                            return@launch
                        }

                        // Filled once with every course's files, so all of them count toward the
                        // percentage and the finished total.
                        files.clear()
                        courses.forEach { course -> files.addAll(course.courseAudios.map { it.audioFile }) }

                        for (data in courses) {
                            Utils.deleteFiles(DownLoadCourseAudioWorkManager.getAudioDir(application, data.id))


                            data.courseAudios.forEach { courseAudios ->
                                val publicVerifyCourseBase = inAppPurchaseRepository.courseDownloadPublic(receipts, courseAudios.id)

                                // Deleted before downloadCourseWorker runs, so its on-disk check
                                // finds no file and a fresh download is enqueued.
                                val savedFile = DownLoadCourseAudioWorkManager.getAudioFile(application, courseAudios.audioFile.id, data.id)
                                if (savedFile.exists()) {
                                    savedFile.delete()
                                }
                                Timber.d("CourseSelectionScreenFragment :publicCourseDownload $publicVerifyCourseBase ")


                                // downloadCourseWorker stores the public record under data.id, so
                                // the saved row carries the course being looped.
                                downloadCourseWorker(null, publicVerifyCourseBase, data)
                            }
                        }


                    }

                    Resource.Status.LOADING -> {}
                }

            } catch (e: Throwable) {
                _downloadAudioStatus.value = Resource.error(e.message.orEmpty(), 1)
            }
        }
    }

    /**
     * Each field is read from courseAudio first and from publicVerifyCourseBase otherwise.
     */
    private suspend fun downloadCourseWorker(courseAudio: CourseAudioSimple? = null, publicVerifyCourseBase: CourseAudio? = null, data: Course) {

        // Falls back to 0 when neither is given; that id also builds the per-audio WorkManager
        // tag.
        val courseAudioId = courseAudio?.id ?: publicVerifyCourseBase?.id ?: 0
        val courseFileId = courseAudio?.audioFile?.id ?: publicVerifyCourseBase?.audioFile?.id
        val ctrUrl = courseAudio?.audioFile?.ctrUrl ?: publicVerifyCourseBase?.audioFile?.ctrUrl

        // get() on the returned future blocks, so the query runs on the IO dispatcher.
        val workInfo = withContext(Dispatchers.IO) {
            WorkManager.getInstance(application).getWorkInfosByTag(DownLoadCourseAudioWorkManager.getWorkManagerTag(courseAudioId)).get()
        }
        /* check in database if not then download */
        val existingDownloadedCourseAudio = audioRepository.getLocalCourseAudio(courseAudioId)

        val updatedDate = courseAudio?.updated ?: publicVerifyCourseBase?.updated


        // The public record gets the course id and is saved after the local row was read, so the
        // check below still compares against the earlier row.
        if (publicVerifyCourseBase != null) {
            publicVerifyCourseBase.courseId = data.id
            audioRepository.insertCourseAudio(publicVerifyCourseBase)
        }

        /* If Course Fully downloaded */
        if (existingDownloadedCourseAudio != null && DownLoadCourseAudioWorkManager.getAudioFile(application, courseFileId.orEmpty(), data.id).exists() && updatedDate == existingDownloadedCourseAudio.updated) {
            downloadedAudioSize = data.courseAudios.size
            existingDownloadedCourseAudio.audioFile.downloadPercentage = 1f

            onAudioFileDownloadChanged(existingDownloadedCourseAudio.audioFile.id, 1f)
            finishedDownloadedAudioCount++

            val isDownloadComplete = files.all { it.downloadPercentage == 1f }
            // Audio found on disk ends the batch here only when every entry in files is at 1, for
            // example the last of three stored audios; otherwise a worker's observer ends it by
            // comparing the count to files.size.
            if (isDownloadComplete) {
                finishedDownloadedAudioCount = 0
                downloadedAudioSize = 0
                _downloadAudioStatus.value = Resource.success(true)
            }
        } else {
            // Reuses a job for this audio that is still queued or running instead of enqueuing a
            // second one; if the job succeeded, failed or was cancelled, a new one is started.
            val isLiveYet = workInfo.firstOrNull { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }

            if (isLiveYet != null) {
                val workId: UUID = isLiveYet.id
                courseWorkerLiveData(workId, data.courseAudios.size)
            } else {
                // File id, download URL and course id go to the worker as input data.
                val myData = Data.Builder()
                    .putString("COURSE_FILE_ID", courseFileId)
                    .putString("COURSE_DOWNLOAD_URL", ctrUrl)
                    .putInt("COURSE_ID", data.id)

                val user = userRepository.getCurrentUserOnce()
                /* Allow to Save Course Audio data for Currently Login User */
                if (user != null) {
                    myData.putInt("COURSE_AUDIO_ID", courseAudioId)
                }

                // The per-audio tag lets a later call find this job; AUDIO_DOWNLOADER lets a new
                // batch or a failure cancel every job at once.
                val courseWorkerRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<DownLoadCourseAudioWorkManager>()
                    .setInputData(myData.build())
                    .addTag(DownLoadCourseAudioWorkManager.getWorkManagerTag(courseAudioId))
                    .addTag("AUDIO_DOWNLOADER")
                    .build()
                WorkManager.getInstance(application).enqueue(courseWorkerRequest)
                val workId = courseWorkerRequest.id

                courseWorkerLiveData(workId, data.courseAudios.size)
            }
        }
    }

    /**
     * Each call adds another source to the mediator, and sources stay attached, so updates keep
     * arriving for the life of the view model.
     */
    private fun courseWorkerLiveData(workId: UUID, argAudioSize: Int) {

        downloadedAudioSize = argAudioSize

        val workerInfo = WorkManager.getInstance(application).getWorkInfoByIdLiveData(workId)

        _downloadAudioStatus.addSource(workerInfo) { workerInfo ->
            val isSuccess = workerInfo != null && workerInfo.state == WorkInfo.State.SUCCEEDED && workerInfo.outputData.getBoolean("is_success", false)
            // The file id is read from progress while the job runs and from output data once it
            // finishes.
            val fileId = workerInfo?.progress?.getString("COURSE_FILE_ID") ?: workerInfo?.outputData?.getString("COURSE_FILE_ID")

            if (isSuccess) {
                ++finishedDownloadedAudioCount
                fileId?.let {

                    onAudioFileDownloadChanged(fileId, 1f)
                }

                // Stored audios counted in downloadCourseWorker and failed jobs also add to the
                // count; with 5 files, 2 stored and 3 fetched, the third worker's success ends the
                // batch.
                if (finishedDownloadedAudioCount == files.size) {
                    // An earlier failure in the batch makes the final result an error with an
                    // empty message.
                    if (isFailed) {
                        _downloadAudioStatus.value = Resource.error("", 1)
                    } else {
                        _downloadAudioStatus.value = Resource.success(true)
                    }
                }

            } else {

                if (workerInfo?.state == WorkInfo.State.FAILED) {
                    // One failed job cancels every remaining download in the batch.
                    WorkManager.getInstance(application).cancelAllWorkByTag("AUDIO_DOWNLOADER")

                    ++finishedDownloadedAudioCount
                    // Only the first failure posts the localized error; later ones just add to the
                    // count.
                    if (!isFailed) {
                        isFailed = true
                        val msg = application.getString(R.string.download_failure)
                        _downloadAudioStatus.value = Resource.error(msg, 1)
                    }

                } else if (workerInfo != null) {
                    val total = workerInfo.progress.getLong("TOTAL", 0)
                    val downloaded = workerInfo.progress.getLong("DOWNLOADED", 0)

                    if (fileId != null && total > 0) {

                        // For example, DOWNLOADED 250 of TOTAL 1000 gives 0.25 for this file; a
                        // TOTAL of 0 is skipped, so there is no division by zero.
                        val percentage = (downloaded.toFloat() * 1.0f) / total.toFloat()
                        onAudioFileDownloadChanged(fileId, percentage)
                    }
                }
            }
        }
    }


    /**
     * Reads the user on viewModelScope and passes the result, which may be null, to complete; the
     * launched Job is returned.
     */
    fun getCurrentUser(complete: (User?) -> Unit) = viewModelScope.launch {
        val user = userRepository.getCurrentUserOnce()
        complete(user)
    }


    /**
     * An unknown id changes no entry but still republishes the overall value.
     */
    private fun onAudioFileDownloadChanged(argFileId: String, percentage: Float) {
        val file = files.firstOrNull { it.id == argFileId }
        file?.downloadPercentage = percentage
        // Sizes 100 and 300 at 1 and 0.5 give (100 + 150) / 400 = 0.625.
        val current = files.sumOf { it.size.toDouble() * it.downloadPercentage }
        val total = files.sumOf { it.size }
        // If every size is 0 the division gives NaN.
        _percentageDownloaded.value = (current / total).toFloat()
    }
}
