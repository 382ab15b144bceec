/*
 * Wipes the user's stored learning data across seven repositories and reports the outcome through
 * LiveData. deleteAll emits a loading state, then the value of getResult around one ordered
 * sequence: for each kind of data, the user's copy is submitted first and the local store cleared
 * afterwards. Optionally the remote profile is deleted first.
 */
package com.zenlalin.michelthomasapp.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource

class DeleteAccountViewModel(
    private val userRepository: UserRepository,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository,
    private val flashCardRepository: FlashCardRepository,
    private val phraseRepository: PhraseRepository,
    private val courseSessionRepository: CourseSessionRepository
) : BaseViewModel() {

    /**
     * The block runs once the returned LiveData is observed; by default the profile is kept and
     * course sessions are submitted instead.
     */
    fun deleteAll(deleteProfile: Boolean = false): LiveData<Resource<Unit>> = liveData {
        emit(Resource.loading())
        emit(getResult {
            // Pending user data is submitted before local data is cleared; submit failures are ignored
            if (deleteProfile) {
                // This call is not wrapped in runCatching, so if it throws, no local data is
                // cleared. Course sessions are not submitted on this branch.
                userRepository.deleteProfile()
            } else {
                runCatching { courseSessionRepository.submitUserCourseSessions() }
            }
            courseSessionRepository.deleteAll()

            // Languages are cleared without any submit step.
            languageRepository.deleteAll()

            // runCatching swallows a failed submit and its Result is discarded, so the deleteAll
            // below still runs.
            runCatching { phraseRepository.submitUserPhrases() }
            phraseRepository.deleteAll()

            runCatching { flashCardRepository.submitUserFlashcards() }
            flashCardRepository.deleteAll()

            runCatching { audioRepository.submitUserCourseAudios() }
            // Only user audios are removed, not every audio record.
            audioRepository.deleteAllUserAudios()

            runCatching { courseRepository.submitUserCourses() }
            courseRepository.deleteAll()

        })
    }
}
