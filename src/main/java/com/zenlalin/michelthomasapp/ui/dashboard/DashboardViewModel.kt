/*
 * Holds the dashboard's state: the user's course records merged with the chosen language's course
 * list, the current week's sessions, one charity and the profile. Repository streams are turned
 * into LiveData and fed into public MediatorLiveData fields. Each load method removes the old
 * source before assigning a new one, so a replaced stream stops writing to the outputs.
 * userCourses is set only once both the course records and the language have a value, so
 * loadUserCourses and loadCurrentLanguage may be called in either order.
 */
package com.zenlalin.michelthomasapp.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.zenlalin.michelthomasapp.data.charity.repository.CharityRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.Charity
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.models.UserCourseSession
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardViewModel(
    val userRepository: UserRepository,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val courseSessionRepository: CourseSessionRepository,
    private val charityRepository: CharityRepository,
) : BaseViewModel() {

    /**
     * Each private source is replaced on every load, while the public mediator stays the same
     * object, so observers never need to re-subscribe.
     */
    private var _userCourses: LiveData<List<UserCourse>> = MutableLiveData()
    val userCourses = MediatorLiveData<List<UserCourse>>()

    private var _language: LiveData<Language> = MutableLiveData()
    val language = MediatorLiveData<Language>()

    private var _userCourseSessions: LiveData<List<UserCourseSession>> = MutableLiveData()
    val userCourseSessions = MediatorLiveData<List<UserCourseSession>>()

    // Charity information (using the first charity from the list)
    private val _currentCharity = MutableLiveData<Charity?>()
    val currentCharity: LiveData<Charity?> = _currentCharity

    init {
        viewModelScope.launch {
            try {
                // The result is discarded and any failure is dropped silently.
                courseRepository.getUserCoursesPurchased()
            } catch (e: Throwable) { /* ignore */
            }
        }

        // This must run before the addSource below, because it replaces _userCourseSessions;
        // adding first would attach the empty placeholder instead.
        loadUserCourseSessions()

        userCourseSessions.addSource(_userCourseSessions) {
            userCourseSessions.value = it
        }
    }

    fun loadUserCourses() {
        // Detaching the previous stream first keeps it from emitting into userCourses after it has
        // been replaced.
        userCourses.removeSource(_userCourses)

        _userCourses = this.courseRepository.getUserCourses().asLiveData()
        userCourses.addSource(_userCourses) {
            // If the language has not arrived yet, nothing is published; the language source set
            // up in loadCurrentLanguage does the merge once it arrives.
            _language.value?.let { language ->
                userCourses.value = getUserCourses(it, language)
            }
        }
    }

    fun loadCharity() {
        viewModelScope.launch {
            try {
                val response = charityRepository.getCharities()
                // Get the first charity from the list
                val firstCharity = response.items.firstOrNull()
                // An empty list leaves the previously shown charity in place.
                if (firstCharity != null) {
                    _currentCharity.value = firstCharity
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun loadUserCourseSessions() {
        userCourseSessions.removeSource(_userCourseSessions)
        _userCourseSessions = courseSessionRepository.getCurrentWeekSessions()
    }

    fun loadCurrentLanguage(languageId: Int) {
        language.removeSource(_language)
        // userCourses also observes _language, so both mediators must drop the old source before
        // it is replaced.
        userCourses.removeSource(_language)
        _language = languageRepository.getLanguageById(languageId).asLiveData()

        userCourses.addSource(_language) { language ->
            language?.let {
                _userCourses.value?.let { userCourses ->
                    this.userCourses.value = getUserCourses(userCourses, language)
                }
            }
        }

        // Mirror the loaded language into the public language data
        this.language.addSource(_language) { language ->
            this.language.value = language
        }
    }

    /**
     * This extends the core data stored for the user by adding in extra information from the courses.
     */
    private fun getUserCourses(
        userCourses: List<UserCourse>,
        language: Language
    ): List<UserCourse> {
        // The result follows language.courses in order and length. For example, with language
        // courses 1 and 2 and user records for 2 and 5, record 2 gets its course attached in
        // place, course 1 gets a new in-progress record with timestamp 0.0, and record 5 is
        // dropped. If there are duplicate records, the first match wins.
        return language.courses.map {
            var mCourse: UserCourse? = userCourses.firstOrNull { uC -> uC.courseId == it.id }
            mCourse?.course = it
            if (mCourse == null) {
                mCourse = UserCourse(
                    course = it,
                    completionDateTime = null,
                    completionStatus = CompletionStatus.IN_PROGRESS.value,
                    timestamp = 0.0,
                    courseId = it.id,
                )
            }
            mCourse!!
        }
    }

    /**
     * Emits a loading state first, then whatever getResult yields for the profile request.
     */
    fun getProfile() = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.getProfile() })
    }

    fun updateUserCourse(courseId: Int, status: String, timeStamp: Double) {
        // This scope is not viewModelScope, so the update keeps running after the view model is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                courseRepository.updateUserCourse(
                    courseId = courseId,
                    status = status,
                    timeStamp = timeStamp,
                    isSubmit = false,
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
