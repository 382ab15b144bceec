/*
 * Builds the learning room's course dropdown and exposes one user course, both fed by the
 * repository's user-course flow turned into LiveData. Each emission of that list rebuilds the
 * dropdown in a coroutine, using the language and course currently selected in Session.
 * loadUserCourse points userCourse at the same source, filtered by a course id.
 */
package com.zenlalin.michelthomasapp.ui.audioroom

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.models.GoalsChoice
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.models.toCourseType
import com.zenlalin.michelthomasapp.utils.Session
import kotlinx.coroutines.launch
import timber.log.Timber

class MainLearningRoomViewModel(
    private val context : Application,
    private val session: Session,
    private val languageRepository : LanguageRepository,
    private val courseRepository : CourseRepository)
    : ViewModel() {

    /**
     * Converted once at construction, so both mediators below observe one shared source.
     */
    private var _userCourses: LiveData<List<UserCourse>> = courseRepository.getUserCourses().asLiveData()

    val dropDownItems = MediatorLiveData<List<GoalsChoice>>()

    init {
        dropDownItems.addSource(_userCourses) { userCourses ->
            generateDropdownItems(userCourses)
        }
    }

    private fun generateDropdownItems(userCourses: List<UserCourse>) {
        viewModelScope.launch {
            try {
                val savedLanguage = languageRepository.getLanguageByIdOnce(session.selectedLanguageId)
                val purchasedCourses = session.purchasedCourseIds

                // Courses whose type does not map go last via Int.MAX_VALUE; only courses the user
                // has a record for or has purchased are kept, and a null title becomes an empty
                // label.
                val dropdownItems =
                    savedLanguage.courses
                        .sortedBy { it.courseType.toCourseType()?.ordinal ?: Int.MAX_VALUE }
                        .filter { course ->
                            userCourses.any { it.courseId == course.id } ||
                                    purchasedCourses.contains(course.id)
                        }
                        .map { GoalsChoice(it.id, it.title ?: "") }
                        .toMutableList()

                courseRepository.loadCourseLocalOnce(session.selectedCourseId)?.let { course ->
                    val userCourse = userCourses.find { it.courseId == session.selectedCourseId }
                    // For example, a length of 600 and a percentage of 50 give 300, so a timestamp
                    // of 300 or more unlocks review; a missing user course counts as 0.
                    val progressThreshold = course.courseLengthDuration * course.reviewAudioUnlockProgressPercentage / 100f

                    if ((userCourse?.timestamp ?: 0.0) >= progressThreshold &&
                        course.hasReviewAudio && course.reviewAudio != null) {
                        // The review entry carries a null id, which tells it apart from real
                        // courses.
                        dropdownItems.add(GoalsChoice(null, context.getString(R.string.review_audio), R.drawable.ic_arrowcounterclockwise))
                    }
                    dropDownItems.value = dropdownItems
                } ?: run {
                    dropDownItems.value = dropdownItems
                }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to build dropdown items")
                dropDownItems.value = emptyList()
            }
        }
    }

    val userCourse = MediatorLiveData<UserCourse?>()

    fun loadUserCourse(courseId: Int) {
        // MediatorLiveData rejects re-adding a source with a different observer, so removing first
        // lets each call replace the id filter.
        userCourse.removeSource(_userCourses)
        userCourse.addSource(_userCourses) { courses ->
            userCourse.value = courses.firstOrNull { it.courseId == courseId }
        }
    }
}
