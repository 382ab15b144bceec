/*
 * Pairs a course with its user course for the review audio screen, then expands the course's audio
 * list into full CourseAudio records. loadData starts a one-time course load and attaches a live
 * user-course source, and courseData merges both. Each time courseData gets a new pair,
 * courseAudios is refreshed. Sources deliver only while courseData is observed.
 */
package com.zenlalin.michelthomasapp.ui.reviewaudio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.CourseAudioSimple
import com.zenlalin.michelthomasapp.models.UserCourse
import kotlinx.coroutines.launch

class ReviewAudioViewModel(
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository
) : ViewModel() {

    /**
     * Assigned only in loadData, and the _course source reads its value, so loadData must run
     * before _course can emit.
     */
    private lateinit var _userCourse: LiveData<UserCourse>

    private val _course = MutableLiveData<Course>()

    val courseData = MediatorLiveData<Pair<Course, UserCourse?>>()

    init {
        courseData.addSource(_course) {
            if (it != null) {
                initCourseData(it, _userCourse.value)
            }
        }
    }

    private val _courseAudios = MutableLiveData<List<CourseAudio>>()
    val courseAudios: LiveData<List<CourseAudio>> = _courseAudios

    fun loadData(courseId: Int) {
        viewModelScope.launch {
            _course.value = courseRepository.loadCourseLocalOnce(courseId)
        }

        _userCourse = courseRepository.getUserCourse(courseId)
        courseData.addSource(_userCourse) {
            // A user course that arrives before the course load finishes is skipped here; the
            // _course source picks it up later through _userCourse.value.
            if (_course.value != null) {
                initCourseData(_course.value!!, it)
            }
        }
    }

    private fun initCourseData(course: Course, userCourse: UserCourse?) {
        courseData.value = Pair(course, userCourse)
        // Every new pair reloads all audios, so the course load and each user-course change each
        // start a fresh load.
        loadUserCourseAudios(course.courseAudios)
    }

    private fun loadUserCourseAudios(audios: List<CourseAudioSimple>) {
        viewModelScope.launch {
            try {
                // Audios are fetched one after another in list order. One failure discards the
                // whole batch and leaves courseAudios at its previous value.
                val courseAudios = audios.map { courseAudio ->
                    audioRepository.getCourseAudioByAudioId(courseAudio.id)
                }

                _courseAudios.value = courseAudios
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

}
