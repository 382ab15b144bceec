/*
 * Loads a course and its ordered audio list into LiveData, saves the listener's position, and
 * after each listen marks the phrases and flashcards reached. Shared state lives in the Session
 * object. loadData stores a listening percentage that endSession later compares against to detect
 * quarter milestones and course completion. updateUserCourse and endSession both read the stored
 * timestamp before saving the new one. That old and new position pair is then passed to
 * updateFlashcardAndPhrases as the time window to process. endSession finishes by pushing all
 * locally saved progress to the repositories' submit calls.
 */
package com.zenlalin.michelthomasapp.ui.audioroom.learningroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Date
import kotlin.math.roundToInt

class LearningRoomViewModel(
    private val session: Session,
    private val userRepository: UserRepository,
    private val courseSessionRepository: CourseSessionRepository,
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository,
    private val phraseRepository: PhraseRepository,
    private val flashCardRepository: FlashCardRepository
) : ViewModel() {

    /**
     * Holds the course's audios in the same order as course.courseAudios, not the order the
     * repository returns them.
     */
    private val _audios = MutableLiveData<List<CourseAudio>>()
    val audios: LiveData<List<CourseAudio>> = _audios

    private val _course = MutableLiveData<Course>()
    val course: LiveData<Course> = _course

    fun loadData(courseId: Int) {
        viewModelScope.launch {
            // A course with no stored user record counts as starting at 0.0.
            val lastTimeStamp = courseRepository.getUserCourseOnce(courseId)?.timestamp ?: 0.0
            val course = courseRepository.loadCourseLocalOnce(courseId)

            if (course != null) {
                // Baseline percentage for endSession: a stored timestamp of 300 in a 1200-long
                // course gives 25.0.
                session.previousListeningPercentage = (lastTimeStamp * 100 / course.courseLengthDuration).toFloat()
                _course.value = course
                loadCourseAudios(course)
            }
        }
    }


    private fun loadCourseAudios(course: Course) {
        viewModelScope.launch {
            try {
                val audioIds = course.courseAudios.map { it.id }
                val audios = audioRepository.getCourseAudioByAudioIds(audioIds)
                // Sorting by each id's index in audioIds restores course order. indexOf scans the
                // list once per audio.
                _audios.value = audios.sortedBy { audioIds.indexOf(it.id) }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    /**
     * runBlocking blocks the calling thread while the audios are fetched one at a time. If any
     * fetch throws, the error is printed and the callback is never called.
     */
    fun loadCourseAudios(course: Course, callback: (List<CourseAudio>) -> Unit) {
        runBlocking {
            try {
                val audios = course.courseAudios.map {
                    audioRepository.getCourseAudioByAudioId(it.id)
                }
                callback(audios)
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    fun updateAudio(
        audio: CourseAudio,
        status: CompletionStatus,
        timeStamp: Double,
        isSubmit: Boolean
    ) {
        // Runs in a new IO scope rather than viewModelScope, so the write keeps going after the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                audioRepository.updateUserAudio(
                    audio.id,
                    audio.courseId,
                    status.value,
                    timeStamp,
                    isSubmit
                )
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    fun updateUserCourse(
        courseId: Int, status: CompletionStatus,
        timeStamp: Double,
        isSubmit: Boolean
    ) {
        viewModelScope.launch {
            // The old timestamp must be read before it is overwritten, so
            // updateFlashcardAndPhrases gets the span between the old and new positions.
            val lastTimeStamp = courseRepository.getUserCourseOnce(courseId)?.timestamp ?: 0.0
            courseRepository.updateUserCourse(courseId, status.value, timeStamp, isSubmit)

            updateFlashcardAndPhrases(courseId, lastTimeStamp, timeStamp)
        }
    }

    fun endSession(courseId: Int, status: CompletionStatus, timeStamp: Double, time: Long) {
        viewModelScope.launch {
            try {
                val lastTimeStamp = courseRepository.getUserCourseOnce(courseId)?.timestamp ?: 0.0
                val course = courseRepository.loadCourseLocalOnce(courseId)
                if (course != null) {
                    val newListeningPercentage = (timeStamp * 100 / course.courseLengthDuration)
                    val oldListeningPercentage = session.previousListeningPercentage

                    // A milestone fires only with a non-negative baseline, a changed rounded
                    // percentage, and either a strict crossing of 25, 50 or 75 or a new value
                    // rounding to 100. For example, 20 to 30 crosses 25 and fires, while 24.6 to
                    // 25.4 rounds to 25 both times and does not.
                    if (oldListeningPercentage >= 0 && newListeningPercentage.roundToInt() != oldListeningPercentage.roundToInt() &&
                        ((oldListeningPercentage < 25 && newListeningPercentage > 25) ||
                        (oldListeningPercentage < 50 && newListeningPercentage > 50) ||
                        (oldListeningPercentage < 75 && newListeningPercentage > 75) ||
                        newListeningPercentage.roundToInt() == 100)) {

                        // Reaching 100 flags course completion instead of recording a partial
                        // charity percentage. The event is published in both cases.
                        if (newListeningPercentage.roundToInt() == 100) {
                            session.newCourseFinished = true
                        } else {
                            session.newCharityEarnedPercentage = newListeningPercentage.toFloat()
                        }

                        RxBus.publish(RxBusEvent.CharityUnlocked(newListeningPercentage.toFloat()))
                    }
                    // The baseline moves to the new position whether or not a milestone fired, so
                    // the next session compares from here.
                    session.previousListeningPercentage = newListeningPercentage.toFloat()
                }
                session.lastCourseTime = timeStamp.toFloat()

                // Saved with isSubmit true: updateUserCourse sends the position itself.
                courseRepository.updateUserCourse(courseId, status.value, timeStamp, true)
                // A session record is only added for a positive duration, and the same value fills
                // both time arguments.
                if (time > 0) {
                    courseSessionRepository.addUserCourseSession(
                        courseId,
                        status.value,
                        time,
                        time,
                        false
                    )
                }

                updateFlashcardAndPhrases(courseId, lastTimeStamp, timeStamp)
                // submitData starts its own scope and is not awaited, so endSession returns before
                // uploading finishes.
                submitData()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    /**
     * Walks the course audios in order, summing their durations so each item's course-wide time is
     * offset plus endTime. Only audios overlapping the window from lastTimeStamp to timeStamp are
     * visited. With audios of 100 and 200, lastTimeStamp 150 and timeStamp 250, the first audio is
     * skipped because 100 is not above 150. In the second, items with endTime below 150 qualify,
     * since 100 plus endTime must be under 250. The loop then stops because the offset of 300
     * exceeds 250.
     */
    private suspend fun updateFlashcardAndPhrases(
        courseId: Int,
        lastTimeStamp: Double,
        timeStamp: Double
    ) {
        val course = courseRepository.loadCourseLocalOnce(courseId)
        var buildingBlockNumber = -1
        // Finished means the whole-number parts of the length and the position match. When that
        // holds, every phrase and flashcard in every audio is updated regardless of the window.
        val isCourseFinished =
            course != null && course.courseLengthDuration.toLong() == timeStamp.toLong()

        var totalTimeOffset = 0.0
        // Audios not found locally are dropped, so offsets count only the audios that were loaded.
        val audios = course?.courseAudios?.mapNotNull {
            audioRepository.getLocalCourseAudio(it.id)
        } ?: arrayListOf()
        for (audio in audios) {
            if (isCourseFinished || (totalTimeOffset + audio.audioTrackDuration > lastTimeStamp && totalTimeOffset < timeStamp)) {
                for (phrase in audio.phrases) {
                    if (isCourseFinished || (totalTimeOffset + phrase.endTime < timeStamp))
                        phraseRepository.updateUserPhrase(courseId, phrase.id, CompletionStatus.COMPLETED.value, Date().time, null, false)
                }

                for (flashcard in audio.flashCards) {
                    if (isCourseFinished || totalTimeOffset + flashcard.endTime < timeStamp) {
                        val success = flashCardRepository.updateUserFlashcard(
                            courseId,
                            flashcard.id,
                            CompletionStatus.IN_PROGRESS.value,
                            Date().time,
                            false
                        )

                        // The block check runs only when the update succeeded, the flag is not
                        // already set, and the card's block differs from the last one checked. A
                        // null block is always checked and maps to -1.
                        if (success && (flashcard.buildingBlockNumber == null || buildingBlockNumber != flashcard.buildingBlockNumber) && !session.newFlashcardBlockUnlocked) {
                            buildingBlockNumber = flashcard.buildingBlockNumber ?: -1
                            // Collects ids from all loaded audios that share this block number,
                            // whichever audio they sit in.
                            val flashcards = audios.flatMap {
                                it.flashCards
                            }.filter {
                                it.buildingBlockNumber == buildingBlockNumber
                            }.map { it.id }
                            // A single started card in the block means the block was just unlocked
                            if (flashCardRepository.getUserFlashcardCount(flashcards) == 1) {
                                session.newFlashcardBlockUnlocked = true

                                // Block 1 additionally sets its own first-block flag.
                                if (buildingBlockNumber == 1) {
                                    session.firstFlashcardBlockUnlocked = true
                                }
                            }
                        }

                    }
                }
            }

            totalTimeOffset += audio.audioTrackDuration
            // Once the running offset passes the position, the remaining audios all start after
            // it, so the loop stops unless the course is finished.
            if (totalTimeOffset > (timeStamp) && !isCourseFinished) {
                break
            }
        }
    }

    /**
     * Submits in a fixed order from courses to flashcards. If one submit throws, the ones after it
     * are skipped for this call.
     */
    private fun submitData() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                courseRepository.submitUserCourses()
                courseSessionRepository.submitUserCourseSessions()
                audioRepository.submitUserCourseAudios()
                phraseRepository.submitUserPhrases()
                flashCardRepository.submitUserFlashcards()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    fun resetLearningRoomSessionTime() {
        CoroutineScope(Dispatchers.IO).launch {
            userRepository.getCurrentUserOnce()?.let {
                // Keeps the current session length when there is no user or the user's length is
                // null.
                session.learningSessionTime = it.learningSessionLength ?: session.learningSessionTime
            }
        }
    }

    companion object
}
