/*
 * Backs the splash screen with three operations over the injected repositories: loading the user
 * profile, refreshing purchased courses, and clearing local data. getProfile and deleteAll return
 * liveData builders that first emit a loading Resource, then whatever getResult produces from the
 * repository work. getUserCoursesPurchased runs on its own IO coroutine and returns nothing to the
 * caller.
 */
package com.zenlalin.michelthomasapp.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(
    private val userRepository: UserRepository,
    private val languageRepository: LanguageRepository,
    private val courseRepository: CourseRepository,
    private val audioRepository: AudioRepository,
    private val flashCardRepository: FlashCardRepository,
    private val phraseRepository: PhraseRepository,
    private val courseSessionRepository: CourseSessionRepository,
    ): BaseViewModel() {

    /**
     * The liveData block starts when the returned LiveData gets an active observer, so each call
     * builds a new LiveData that fetches again.
     */
    fun getProfile(): LiveData<Resource<User>> = liveData{
        emit(Resource.loading())
        emit(getResult { userRepository.updateAndGetProfile() })
    }


    fun getUserCoursesPurchased(){
        // This scope is not viewModelScope, so the job is not cancelled when the ViewModel is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                userRepository.getUserCoursesPurchased()
            }catch (e:Throwable){
                e.printStackTrace()
            }

        }
    }

    fun deleteAll(): LiveData<Resource<Unit>> = liveData {
        emit(Resource.loading())
        // The deletions run one after another; if one throws, the later ones are skipped.
        emit(getResult {
            courseSessionRepository.deleteAll()
            languageRepository.deleteAll()
            phraseRepository.deleteAll()
            flashCardRepository.deleteAll()
            audioRepository.deleteAllUserAudios()
            courseRepository.deleteAll()
            // Unit makes the block's value fit Resource<Unit>.
            Unit
        })
    }


}
