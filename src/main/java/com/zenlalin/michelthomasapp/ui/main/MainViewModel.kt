/*
 * Backs the main screen by exposing LiveData state built from the repositories, the session and
 * background workers. Calling reloadCourseIfNeeded swaps the course source; each course emission
 * rebuilds the flashcard list through getFlashCardList and loadFlashCards, and a successful one
 * publishes selectedCourse and runs checkAndDownloadCourse. Changes to selectedCourse or
 * userCourses recompute whether review audio is unlocked. Session.selectedCourseId is the shared
 * key read by nearly every method, so it must be set before reloading. The RxBus subscription
 * opened in init is disposed in onCleared.
 */
package com.zenlalin.michelthomasapp.ui.main

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.FlashCard
import com.zenlalin.michelthomasapp.models.FlashCardStatus
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import com.zenlalin.michelthomasapp.models.UserFlashcard
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Destination
import com.zenlalin.michelthomasapp.utils.LearningRoomModes
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager
import com.zenlalin.michelthomasapp.work.DownLoadReviewAudioWorkManager
import com.zenlalin.michelthomasapp.work.SyncUserCourseAudioWorkManager
import com.zenlalin.michelthomasapp.work.SyncUserCourseSessionWorkManager
import com.zenlalin.michelthomasapp.work.SyncUserCourseWorkManager
import com.zenlalin.michelthomasapp.work.SyncUserFlashcardWorkManager
import com.zenlalin.michelthomasapp.work.SyncUserPhraseWorkManager

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MainViewModel(
    private val application: Application,
    private val session: Session,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository,
    private val userRepository: UserRepository,
    private val flashcardRepository: FlashCardRepository
) : BaseViewModel() {
    /**
     * Set before a course source is attached and cleared only when it reaches ERROR or SUCCESS, so
     * non-forced reloads return early while a load is in progress.
     */
    private var isLoadingCourse = false

    private val _style = MutableLiveData(LearningRoomModes.LIGHT_MODE.value)
    val style: LiveData<Int>
        get() = _style

    private val _selectedTab = MutableLiveData(session.destination)
    val selectedTab: LiveData<Int>
        get() = _selectedTab

    /**
     * Reassigned on each reload; the old instance must be removed from selectedCourse first or it
     * would keep feeding the mediator.
     */
    private var _selectedCourse: LiveData<Resource<Course>> = MutableLiveData()
    /**
     * Written both from its repository source and directly, but given a Course only on SUCCESS, or
     * null when no course is selected.
     */
    val selectedCourse = MediatorLiveData<Course>()

    private var _selectedLanguage = MutableLiveData<Language>()
    val language: LiveData<Language> get() = _selectedLanguage

    private val _navigateToDownloadScreen = MutableLiveData(false)
    val navigateToDownloadScreen: LiveData<Boolean>
        get() = _navigateToDownloadScreen

    // Course audio files
    private val _courseAudios = MutableLiveData<List<CourseAudio>>()
    /**
     * Filled by getFlashCardList and read by the flashcard merge, which does nothing while this is
     * still unset.
     */
    var courseAudios: LiveData<List<CourseAudio>> = _courseAudios

    // User courses
    private val _userCourses: LiveData<List<UserCourse>> =
        courseRepository.getUserCourses().asLiveData()
    val userCourses : LiveData<List<UserCourse>> get() = _userCourses

    /**
     * Starts as an empty MutableLiveData that never emits, so the init binding only matters once
     * getFlashCardList replaces it.
     */
    private var _userFlashCard : LiveData<List<UserFlashcard>> = MutableLiveData()
    private val _flashcards = MediatorLiveData<List<FlashCard>>()
    val flashcards: LiveData<List<FlashCard>> get() = _flashcards

    // user course audio files
    private var _userCourseAudios: LiveData<List<UserCourseAudio>> = MutableLiveData()
    /**
     * Mirrors the user's audio records for the currently selected course; its source is swapped on
     * each reload.
     */
    var userCourseAudios = MediatorLiveData<List<UserCourseAudio>>()

    // Review audio enabled
    private val _isReviewAudioEnabled = MediatorLiveData<Boolean>()
    /**
     * Recomputed whenever userCourses or selectedCourse emits.
     */
    var isReviewAudioEnabled: LiveData<Boolean> = _isReviewAudioEnabled

    private val _syncDataStatus = MediatorLiveData<Resource<Boolean>>()
    val syncDataStatus: LiveData<Resource<Boolean>> get() = _syncDataStatus

    val dashboardNavigation = MutableLiveData<RxBusEvent.DashboardNavigation>()
    /**
     * Held so onCleared can stop forwarding bus events once the ViewModel is gone.
     */
    var rxDisposable: Disposable? = null

    init {
        // Flashcards status updates
        _flashcards.addSource(_userFlashCard) { userFlashcards ->
            _courseAudios.value?.let { courseAudio ->
                loadFlashCards(courseAudio, userFlashcards)
            }
        }

        // Progress changes trigger a recheck against the stored course.
        _isReviewAudioEnabled.addSource(userCourses) {
            checkReviewAudioEnabled(it)
        }

        // A course change reuses the last user-course list; before that list has loaded, nothing
        // is computed.
        _isReviewAudioEnabled.addSource(selectedCourse) {
            _userCourses.value?.let { userCourses->
                checkReviewAudioEnabled(userCourses)
            }
        }

        // Each dashboard navigation event on the bus is republished as LiveData for the UI.
        rxDisposable = RxBus.listen(RxBusEvent.DashboardNavigation::class.java).subscribe {
            dashboardNavigation.value = it
        }

        // The session sync worker is started once per ViewModel creation.
        SyncUserCourseSessionWorkManager.runWork(application)
    }

    override fun onCleared() {
        rxDisposable?.dispose()

        super.onCleared()
    }

    /**
     * Reads the course from local storage once, then compares the user's progress against the
     * unlock threshold.
     */
    private fun checkReviewAudioEnabled(userCourses: List<UserCourse>) {
        viewModelScope.launch {
            val course = courseRepository.loadCourseLocalOnce(session.selectedCourseId)

            if (course != null) {
                val userCourseProgress = userCourses.find { it.courseId == session.selectedCourseId }

                // Threshold is a percentage of course length: duration 1200 at 50 percent gives
                // 600, so a timestamp of 650 enables review audio if the course has one. A missing
                // progress entry counts as 0.0.
                _isReviewAudioEnabled.value = (userCourseProgress?.timestamp ?: 0.0) >= ((course.courseLengthDuration * course.reviewAudioUnlockProgressPercentage) / 100.0f)
                    && course.hasReviewAudio && course.reviewAudio != null
            } else {
                _isReviewAudioEnabled.value = false
            }
        }
    }

    /**
     * Stored in the session as well, since _selectedTab takes its initial value from there.
     */
    fun setSelectedTab(destination: Destination) {
        session.destination = destination.value
        _selectedTab.value = destination.value
    }

    fun setSelectedStyle(style: Int) {
        _style.value = style
    }

    /**
     * isForce bypasses both the same-course check and the in-progress guard, so it always
     * re-queries.
     */
    fun reloadCourseIfNeeded(isForce: Boolean = false) {
        // An id of 0 means no course is selected; selectedCourse is cleared and nothing loads.
        if (session.selectedCourseId == 0) {
            selectedCourse.value = null
            return
        }

        // Prevent selectedCourse to be trigger
        if (!isForce && ((selectedCourse.value != null && selectedCourse.value?.id == session.selectedCourseId) || isLoadingCourse)) {
            return
        }

        // The language loads in its own coroutine, independent of the course result.
        viewModelScope.launch {
            _selectedLanguage.value = languageRepository.getLanguageByIdLocal(session.selectedLanguageId)
        }

        isLoadingCourse = true

        selectedCourse.removeSource(_selectedCourse)
        _selectedCourse = courseRepository.getCourseById(session.selectedCourseId)

        // Refresh course data
        selectedCourse.addSource(_selectedCourse) { resource ->
            resource?.data?.let {
                // The flashcard list is rebuilt on every emission that carries data, including
                // loading states with cached data.
                getFlashCardList(it)
            }

            if (resource.status == Resource.Status.ERROR) {
                isLoadingCourse = false
            } else if (resource.status == Resource.Status.SUCCESS) {
                isLoadingCourse = false
                this.selectedCourse.value = resource.data

                resource.data?.let {
                    checkAndDownloadCourse(it)
                }
            }
        }

        // Refresh user's course audio data
        userCourseAudios.removeSource(_userCourseAudios)
        // Same remove-then-replace order as the course source, so only the current course's audio
        // records reach observers.
        _userCourseAudios = audioRepository.getUserCourseAudios(session.selectedCourseId)
        userCourseAudios.addSource(_userCourseAudios) { it ->
            userCourseAudios.value = it
        }

        SyncUserCourseWorkManager.runWork(application)
    }

    /**
     * Schedules three sync workers, all keyed by the given course id.
     */
    fun syncData(courseId: Int) {
        SyncUserCourseAudioWorkManager.runWork(application, courseId)
        SyncUserPhraseWorkManager.runWork(application, courseId)

        SyncUserFlashcardWorkManager.runWork(application, courseId)
    }

    /**
     * Only downloads; failures are printed and nothing is reported to the caller.
     */
    fun getLanguageId(languageId: Int) {
        viewModelScope.launch {
            try {
                languageRepository.downloadLanguageById(languageId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun checkAndDownloadCourse(course: Course) {
        viewModelScope.launch {
            // Must be initiated from local database :(
            var hasUpdate = false

            // Check course audios
            audioLoop@ for (courseAudioSimple in course.courseAudios) {
                // Stops at the first audio that has no local record, a different updated value, or
                // no file on disk, since one such audio is enough to require the download screen.
                val courseAudio = audioRepository.getLocalCourseAudio(courseAudioSimple.id)
                val exists = DownLoadCourseAudioWorkManager.getAudioFile(application, courseAudioSimple.audioFile.id, course.id).exists()

                if (courseAudio == null || courseAudio.updated != courseAudioSimple.updated || !exists) {
                    Timber.d("DOWNLOAD CHECK: ${courseAudio?.updated} - ${courseAudioSimple.updated} - $exists")
                    hasUpdate = true
                    break@audioLoop
                }
            }

            // Set every time, so a course that is fully downloaded resets a previous true.
            _navigateToDownloadScreen.value = hasUpdate

            // Check review audio
            if (course.hasReviewAudio) {
                course.reviewAudio?.let { it ->
                    val workManagerTag = DownLoadReviewAudioWorkManager.getWorkManagerTag(it.id)
                    val workManager = WorkManager.getInstance(application)
                    // get() waits for WorkManager's query result on an IO thread.
                    val workInfos = withContext(Dispatchers.IO) { workManager.getWorkInfosByTag(workManagerTag).get() }
                    val localFile = DownLoadReviewAudioWorkManager.getAudioFile(application, it.id)

                    // Only a missing file leads to a download; an existing file is never refetched
                    // here.
                    if (!localFile.exists()) {
                        var isEnqueued = false
                        if (workInfos.isNotEmpty()) {
                            for (workInfo in workInfos) {
                                // Only queued or running work counts; failed, cancelled or
                                // finished work with the same tag does not block a new request.
                                if (workInfo.state == WorkInfo.State.ENQUEUED || workInfo.state == WorkInfo.State.RUNNING) {
                                    isEnqueued = true
                                    break
                                }
                            }
                        }

                        if (!isEnqueued) {
                            // The worker reads the file id and download URL from these input keys.
                            val data = Data.Builder()
                                .putString("COURSE_FILE_ID", it.id)
                                .putString("COURSE_DOWNLOAD_URL", it.ctrUrl)
                                .build()
                            val downloadReviewAudioWorkRequest =
                                OneTimeWorkRequestBuilder<DownLoadReviewAudioWorkManager>()
                                    .setInputData(data)
                                    .addTag(workManagerTag)
                                    .build()

                            workManager.enqueue(downloadReviewAudioWorkRequest)
                        }
                    }
                }
            }
        }
    }

    /**
     * Observers first get a loading state, then the wrapped outcome of the profile update.
     */
    fun updateProfile(user: User): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.updateProfile(user) })
    }

    /**
     * The callback runs on viewModelScope, which uses the main dispatcher, and gets null if there
     * is no stored user.
     */
    fun getCurrentUser(complete: (User?) -> Unit) = viewModelScope.launch {
        complete(userRepository.getCurrentUserOnce())
    }

    fun updateUserFlashcard(flashCardStatus: FlashCardStatus, callback: (success: Boolean) -> Unit) {
        // This scope is not tied to the ViewModel, so the update continues after onCleared; the
        // callback is moved to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val success = try {
                flashcardRepository.updateUserFlashcard(
                    session.selectedCourseId, flashCardStatus.flashCard, flashCardStatus.completionStatus, flashCardStatus.timestamp, true
                )
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }

            withContext(Dispatchers.Main) { callback(success) }
        }
    }

    /**
     * Unbinds the previous course's flashcard statuses before loading, so a stale list cannot
     * overwrite the new one.
     */
    private fun getFlashCardList(course: Course) = viewModelScope.launch {
        try {
            _flashcards.removeSource(_userFlashCard)

            // Load course audios
            _courseAudios.value = course.courseAudios.map {
                // Audios are fetched one at a time in course order, and the flashcard order
                // follows this list.
                audioRepository.getCourseAudioByAudioId(it.id)
            }

            // Load Flashcard statuses
            _userFlashCard =
                flashcardRepository.getUserFlashcardByCourseId(course.id)

            // Once the mediator is active, a source with a value delivers it right away, so the
            // list is rebuilt as soon as statuses exist.
            _flashcards.addSource(_userFlashCard) { userFlashcards ->
                _courseAudios.value?.let { courseAudio ->
                    loadFlashCards(courseAudio, userFlashcards)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Merges each course flashcard with the user's stored status for it.
     */
    private fun loadFlashCards(
        courseAudios: List<CourseAudio>,
        userFlashcards: List<UserFlashcard>
    ) {
        // Two audios with 3 and 2 cards yield 5 cards; each looks up its user record by linear
        // search on flashcardId.
        _flashcards.value = courseAudios.flatMap { courseAudio ->
            courseAudio.flashCards
        }.map { flashCard ->
            val userFlashcard =
                userFlashcards.find { userFlashcard -> userFlashcard.flashcardId == flashCard.id }

            if (userFlashcard != null) {
                // FlashCard objects are modified in place; cards without a user record keep
                // whatever status they already had.
                flashCard.completionStatus = userFlashcard.completionStatus
                flashCard.timestamp = userFlashcard.timestamp
            }

            flashCard
        }
    }

    /**
     * Stored in the session so the flag survives this ViewModel.
     */
    fun markCourseFinished(isFinished: Boolean) {
        session.newCourseFinished = isFinished
    }

    fun hasCourseFinished(): Boolean {
        return session.newCourseFinished
    }

    fun pushRegister() {
        // Registers only when a device token exists and the device is not yet registered; errors
        // are printed and not retried.
        if (!session.deviceRegistered && session.deviceToken != null) {
            viewModelScope.launch {
                try {
                    userRepository.pushRegister()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
