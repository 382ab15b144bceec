/*
 * Loads the language list for the onboarding language choice and publishes it as a Resource
 * through LiveData. getLanguageList skips calls while a load runs or after the last page. Each
 * fetched page is appended to the shown list without duplicate ids. On any error it falls back to
 * a filtered list and stops paging. For logged-in users, each page is narrowed to languages
 * holding a purchased or current course unless isBuyingCourse is set.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.languagechoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.Session
import kotlinx.coroutines.launch

class LanguageChoiceViewModel(
    private val session: Session,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Set while a fetch runs so scroll-triggered calls cannot overlap or fetch the same page
     * twice.
     */
    var isLoading = false
    var hasMoreData = true
    /**
     * Number of pages already fetched; the next request asks for page + 1.
     */
    var page = 0

    private val _languages = MutableLiveData<Resource<List<Language>>>()
    val languages: LiveData<Resource<List<Language>>> = _languages

    fun getLanguageList(isBuyingCourse : Boolean) {
        if (!isLoading && hasMoreData) {
            isLoading = true

            viewModelScope.launch {
                // Keeps the current data in the loading state so the visible list is not cleared.
                _languages.value = Resource.loading(_languages.value?.data)
                try {
                    try {
                        _languages.value =
                            Resource.success(
                                (_languages.value?.data.orEmpty() +
                                        loadLanguageList(isBuyingCourse)).distinctBy { it.id }
                            )
                    } catch (e: Throwable) {
                        // Falls back to the locally stored languages on failure
                        _languages.value = processError<List<Language>>(e).copy(data = loadLocalLanguageList(isBuyingCourse))
                    }
                } finally {
                    // Reset even after a failure, otherwise no later call could load again.
                    isLoading = false
                }
            }

        }
    }

    private suspend fun loadLanguageList(isBuyingCourse: Boolean): List<Language> {
        val languageList = languageRepository.getLanguageList(page = page + 1)
        // A page shorter than 20 items is the last one, so a page of 13 ends paging.
        page++
        hasMoreData = languageList.size == 20

        if (languageList.isNotEmpty()) {
            if (session.isLoggedIn) {
                val userLanguageList = mutableListOf<Language>()

                // Loads the purchased courses
                val coursesId = courseRepository.getUserCoursesOnce().map { it.courseId }
                val purchasedCourses =
                    (coursesId + session.purchasedCourseIds).distinct().toMutableList()

                // Adds the current course if it's not in the purchased courses
                val user = userRepository.getCurrentUserOnce()
                if (user?.currentCourse != null) {
                    if (!purchasedCourses.contains(user.currentCourse?.id)) {
                        purchasedCourses.add(user.currentCourse?.id ?: 0)
                    }
                }

                // A buyer sees every language that has courses, not just owned ones.
                if (isBuyingCourse) {
                    userLanguageList.addAll(languageList.filter { it.courses.isNotEmpty() })
                } else {
                    userLanguageList.addAll(languageList.filter { language ->
                        language.courses.isNotEmpty() && language.courses.any {
                            purchasedCourses.contains(it.id)
                        }
                    })
                }

                // A full page whose languages all fail the filter would add nothing, so the next
                // page is fetched at once. Because page was already incremented, the recursion
                // moves forward.
                if (languageList.size == 20 && userLanguageList.isEmpty()) {
                    return loadLanguageList(isBuyingCourse)
                } else return userLanguageList
            } else {
                return languageList
            }
        } else return emptyList()
    }

    private suspend fun loadLocalLanguageList(isBuyingCourse: Boolean): List<Language> {
        // After a fallback paging stops until hasMoreData is set again.
        hasMoreData = false
        // The elvis operator applies the filter only to the local list, so already shown data is
        // reused and filtered below instead.
        val allLanguages = _languages.value?.data ?: languageRepository.getLocalLanguageList()
            .filter { it.courses.isNotEmpty() }
        val coursesId = courseRepository.getUserCoursesOnce().map { it.courseId }
        val purchasedCourses = (coursesId + session.purchasedCourseIds).distinct()
        return if (isBuyingCourse) {
            allLanguages.filter { it.courses.isNotEmpty() }
        } else {
            allLanguages.filter { language ->
                language.courses.isNotEmpty() && language.courses.any {
                    purchasedCourses.contains(it.id)
                }
            }
        }
    }

}
