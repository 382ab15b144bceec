/*
 * Turns the selected language's courses into per-course chart entries by scoring purchase status
 * and local listening progress. The three suspend getters pass straight through to the remote data
 * source. The chart path maps the session's selected-language flow to a language lookup and
 * combines it with the user's local course records. It then scores and sorts each course and
 * exposes the result as LiveData. It re-emits whenever either flow emits.
 */
package com.zenlalin.michelthomasapp.data.charity.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.charity.datasource.CharityRemoteDataSource
import com.zenlalin.michelthomasapp.data.course.datasource.CourseLocalDataSource
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.models.CharityDataList
import com.zenlalin.michelthomasapp.models.CharityList
import com.zenlalin.michelthomasapp.models.CharitySummary
import com.zenlalin.michelthomasapp.models.CourseType
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.michelthomasapp.views.CharityIndividualCourseChart
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import timber.log.Timber
import kotlin.math.roundToInt

class CharityRepository(
    private val session: Session,
    private val charityRemoteDataSource: CharityRemoteDataSource,
    val languageRepository: LanguageRepository,
    private val userCourseLocalDataSource: CourseLocalDataSource
) : BaseRepository() {

    suspend fun getCharities(): CharityList = charityRemoteDataSource.getCharities()

    suspend fun getCharityData(): CharityDataList = charityRemoteDataSource.getCharityData()

    suspend fun getCharitySummary(): CharitySummary = charityRemoteDataSource.getCharitySummary()

    fun getCurrentUserLanguageData(): LiveData<List<CharityIndividualCourseChart.Data>> {
        Timber.d("Getting charity")

        return session.selectedLanguageIdFlow.map { languageId ->
            // A failed lookup is treated as no selected language
            try {
                languageRepository.getLanguageByIdOnce(languageId)
            } catch (e: Throwable) {
                null
            }
        }.combine(
            userCourseLocalDataSource.getUserCourses()
        ) { language, userCourses ->
            language?.courses?.sortedBy { course ->
                // Order by position in CourseType
                CourseType.values().indexOfFirst { courseType ->
                    courseType.value == course.courseType
                }
            }?.map {
                var value: Int

                // Purchases are read from the session at emission time rather than observed, so a
                // purchase change alone does not trigger a new emission.
                if (session.purchasedCourseIds.contains(it.id)) {
                    value = 1
                } else {
                    value = 0
                }

                // Courses with no local record earn no progress points and keep only the purchase
                // point.
                val userCourse = userCourses.find { userCourse -> userCourse.courseId == it.id }
                if (userCourse != null) {
                    // Progress is listened time as a rounded percentage of course length, e.g. 600
                    // of 1000 gives 60, which earns 2 points.
                    val percentCompleted =
                        ((userCourse.timestamp * 100.0f) / it.courseLengthDuration).roundToInt()

                    // Each full quarter of progress adds a point, up to 4, so the total value
                    // ranges from 0 to 5.
                    value += when {
                        percentCompleted >= 100 -> {
                            4
                        }
                        percentCompleted >= 75 -> {
                            3
                        }
                        percentCompleted >= 50 -> {
                            2
                        }
                        percentCompleted >= 25 -> {
                            1
                        }
                        else -> 0
                    }
                }

                // The second field is the remainder up to 5, e.g. value 3 gives 2. A course that
                // is neither purchased nor started gets 0 for both fields.
                CharityIndividualCourseChart.Data(
                    value,
                    if (value != 0 || userCourse != null) 5 - value else 0

                )
            }.orEmpty()
        }.map {
            // The sort is stable, so courses with equal value keep their CourseType order.
            it.sortedByDescending { data ->
                data.value
            }
        }.asLiveData()
    }
}
