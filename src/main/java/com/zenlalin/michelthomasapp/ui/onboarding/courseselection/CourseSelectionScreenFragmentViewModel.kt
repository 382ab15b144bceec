/*
 * Backs the onboarding course-selection screen: it loads a language, verifies Google Play
 * receipts, updates the user profile, and checks or deletes locally stored course audio. Most
 * operations return a `liveData` builder that emits loading and then the outcome of `getResult`,
 * so each call gives a new stream that runs once it is observed. `getLanguageById` and
 * `deleteCourse` instead push into shared `MediatorLiveData` fields that the screen observes
 * across calls.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.LanguagePurchase
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager
import com.zenlalin.michelthomasapp.work.DownLoadReviewAudioWorkManager
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `application` is held so the WorkManager and audio-file helpers get a context without keeping a
 * screen alive.
 */
class CourseSelectionScreenFragmentViewModel(
    private val application: Application,
    private val userRepository: UserRepository,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository
) : BaseViewModel() {

    private val _deleteAudioStatus = MediatorLiveData<Resource<Boolean>>()
    val deleteAudioStatus: LiveData<Resource<Boolean>> = _deleteAudioStatus

    private val _language = MediatorLiveData<Resource<Language>>()
    val language: LiveData<Resource<Language>> = _language

    /**
     * If the download throws, the locally stored copy is used. If that is also null, an error from
     * `processError` is posted. A normal return posts success.
     */
    fun getLanguageById(id: Int) = viewModelScope.launch {
        _language.value = Resource.loading()
        var result: Language? = null

        try {
            result = languageRepository.downloadLanguageById(id)
        } catch (e: Throwable) {
            // Fall back to the locally stored language when the download fails
            languageRepository.getLanguageByIdLocal(id)?.let {
                result = it
            } ?: run {
                _language.value = processError(e)
            }
        }

        // `result` stays null on the error path, so no success follows to overwrite the posted
        // error.
        result?.also {
            _language.value = Resource.success(it)
        }
    }

    fun getUserCoursesPurchased() = liveData {
        emit(Resource.loading())
        emit(getResult {
            courseRepository.getUserCoursesPurchased()
        })
    }

    /**
     * Each receipt yields a pair of its verification result and the receipt itself, in input
     * order. An empty list gives success with an empty list. A throw from `consume` or `verify`
     * ends the loop, and later receipts are left unprocessed.
     */
    fun verify(
        receipts: List<GoogleReceipts>,
        isPublic: Boolean,
        billing: Billing
    ) = liveData {
        emit(Resource.loading())
        emit(getResult {
            val result = mutableListOf<Pair<LanguagePurchase, GoogleReceipts>>()
            for (purchase in receipts) {
                if (!isPublic) {
                    // In the non-public path the token is consumed before the server verification
                    // is requested. The public path only calls `verifyPublic`.
                    billing.consume(purchase.receiptBody.token)
                }

                result.add(
                    if (isPublic)
                        Pair(inAppPurchaseRepository.verifyPublic(purchase), purchase)
                    else
                        Pair(inAppPurchaseRepository.verify(purchase), purchase)
                )
            }
            result
        })
    }

    fun deleteCourse() {
        Timber.d("deleteCourse started")
        // Pending downloads are cancelled before the files are deleted, so queued download work
        // does not write audio back while the cache is cleared.
        WorkManager.getInstance(application).cancelAllWorkByTag("AUDIO_DOWNLOADER")
        // Loading is set synchronously here. Success is posted only after both deletions finish in
        // the coroutine.
        _deleteAudioStatus.value = Resource.loading()
        viewModelScope.launch {
            DownLoadCourseAudioWorkManager.deleteAllAudiosFiles(application)
            DownLoadReviewAudioWorkManager.clearCache(application)
            _deleteAudioStatus.value = Resource.success(false)
        }
    }

    fun updateProfile(user: User) = liveData {
        emit(Resource.loading())
        emit(getResult {
            userRepository.updateProfile(user)
        })
    }

    /**
     * The result is delivered through the callback from `viewModelScope` rather than through
     * LiveData. It may be null.
     */
    fun getCurrentUser(complete: (User?) -> Unit) = viewModelScope.launch {
        complete(userRepository.getCurrentUserOnce())
    }

    // Emits true as soon as one of the course audios is missing locally
    fun checkCourseDownloaded(courseId: Int) = liveData {
        emit(Resource.loading())
        emit(getResult {
            // The course is fetched from the repository download each time, so a failed fetch
            // surfaces as the `getResult` failure rather than as a true or false value.
            val course = courseRepository.downloadCourse(courseId)
            for (audio in course.courseAudios) {
                audio.let {
                    // Audio counts as missing when it has no local record, or when the record's
                    // file is absent from the path built from the audio file id and the course id.
                    audioRepository.getLocalCourseAudio(it.id).let { d ->
                        if (d == null) return@getResult true
                        val file =
                            DownLoadCourseAudioWorkManager.getAudioFile(
                                application,
                                d.audioFile.id,
                                course.id
                            )

                        if (!file.exists()) return@getResult true
                    }
                }
            }

            // Reached only when every audio is present, which includes a course with no audios.
            return@getResult false
        })
    }

    // Emits true as soon as one of the course audios is missing locally
    fun checkCourseDownloaded(course: Course) = liveData {
        emit(Resource.loading())
        emit(getResult {
            for (audio in course.courseAudios) {
                audio.let {
                    audioRepository.getLocalCourseAudio(it.id).let { d ->
                        if (d == null) return@getResult true
                        val file =
                            DownLoadCourseAudioWorkManager.getAudioFile(
                                application,
                                d.audioFile.id,
                                course.id
                            )

                        if (!file.exists()) return@getResult true
                    }
                }
            }

            return@getResult false
        })
    }
}
