/*
 * Builds the phrase list for one course by merging the course's audio records with the user's
 * saved per-phrase progress. getPhraseList loads the audios into _courseAudios and swaps
 * _userPhrases for the course's source. The mediator _data rebuilds the list through reloadPhrase
 * whenever either input changes and the other already has a value. loadingStatus goes to loading
 * before the fetch and to success after each rebuild, or to error if the fetch throws.
 * changeFavouriteStatus writes a favourite flag back through the phrase repository.
 */
package com.zenlalin.michelthomasapp.ui.phraselist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.PhraseSimple
import com.zenlalin.michelthomasapp.models.UserPhrase
import com.zenlalin.michelthomasapp.utils.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhraseViewModel(private val audioRepository: AudioRepository, private val phraseRepository: PhraseRepository) : ViewModel() {
    /**
     * Only emits while it has an active observer, since MediatorLiveData observes its sources only
     * then.
     */
    private val _data = MediatorLiveData<List<PhraseSimple>>()
    val data: LiveData<List<PhraseSimple>> = _data
    private var _userPhrases: LiveData<List<UserPhrase>> = MutableLiveData()
    private val _courseAudios = MutableLiveData<List<CourseAudio>>()
    val courseAudios: LiveData<List<CourseAudio>> = _courseAudios
    private val _loadingStatus = MediatorLiveData<Resource<Boolean>>()
    val loadingStatus: LiveData<Resource<Boolean>> = _loadingStatus

    init {
        // Audio changes rebuild the list only once user phrases exist, so a course with no
        // user-phrase value yet emits nothing.
        _data.addSource(_courseAudios) { audios ->
            _userPhrases.value?.let { userPhrases -> reloadPhrase(audios, userPhrases) }
        }
    }

    fun getPhraseList(course: Course?): Job = viewModelScope.launch {
        if (course == null) {
            _courseAudios.value = emptyList()
        } else {
            try {
                _loadingStatus.value = Resource.loading()

                _courseAudios.value = course.courseAudios.map {
                    audioRepository.getCourseAudioByAudioId(it.id)
                }
                // Swap the user phrase source for the one belonging to this course
                _data.removeSource(_userPhrases)
                _userPhrases = phraseRepository.getUserPhraseByCourseId(course.id)
                _data.addSource(_userPhrases) { userPhrases ->
                    _courseAudios.value?.let { courseAudios -> reloadPhrase(courseAudios, userPhrases) }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                _loadingStatus.value = Resource.error(e.message ?: "")
            }
        }
    }

    /**
     * Phrases are sorted by startTime within each audio, and audio order is kept, so audios A(5,
     * 2) and B(1) give A2, A5, B1.
     */
    private fun reloadPhrase(courseAudios: List<CourseAudio>, userPhrases: List<UserPhrase>) {
        _data.value = courseAudios.flatMap { courseAudio ->
            courseAudio.phrases.sortedBy { it.startTime }
        }.map {
            // A linear search per phrase, so the rebuild grows as phrases times user phrases.
            val userPhrase = userPhrases.find { userPhrase -> userPhrase.phraseId == it.id }
            userPhrase?.let { userPhraseData ->
                it.apply {
                    completionDateTime = userPhraseData.completionDateTime
                    favourited = userPhraseData.favourited
                    completionStatus = userPhraseData.completionStatus
                    timestamp = userPhraseData.timestamp
                }
            } ?: it
        }

        _loadingStatus.value = Resource.success(true)
    }


    fun changeFavouriteStatus(courseId: Int, phrase: PhraseSimple, isFavourite: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Completion status and timestamp are taken from the phrase as given, so only the
                // favourite flag changes.
                phraseRepository.updateUserPhrase(courseId, phrase.id, phrase.completionStatus, phrase.timestamp, isFavourite, true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
