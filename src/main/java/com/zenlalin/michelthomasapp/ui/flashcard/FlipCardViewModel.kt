/*
 * Loads the flashcards for one building block of a course and merges in the user's saved progress
 * before publishing them through LiveData. It reads the course audio details and the user's
 * flashcard records, keeps the cards whose buildingBlockNumber matches, and copies the completion
 * fields onto each card that has a matching user record.
 */
package com.zenlalin.michelthomasapp.ui.flashcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.models.FlashCard
import kotlinx.coroutines.launch

class FlipCardViewModel(
    private val audioRepository: AudioRepository,
    private val flashcardRepository: FlashCardRepository,
) : ViewModel() {
    private val _flashcards = MutableLiveData<List<FlashCard>>()
    val flashcards: LiveData<List<FlashCard>> = _flashcards
    /**
     * Runs asynchronously; observers of flashcards only see a result once both repository reads
     * succeed.
     */
    fun loadFlashcards(courseId: Int, blockId: Int) {
        viewModelScope.launch {
            // Any failure is only printed, so the LiveData keeps its previous value, or none if
            // nothing was loaded yet.
            runCatching {
                // Fetch the audio details and user flashcards
                val audioDetails = audioRepository.getCourseAudiosOnce(courseId)
                val userFlashcards = flashcardRepository.getUserFlashcardByCourseIdOnce(courseId)
                // Flatten the flashcards
                val allFlashcards =
                    audioDetails.flatMap { it.flashCards }
                        .filter { it.buildingBlockNumber == blockId }
                // Enrich flashcards with user data
                val enrichedFlashcards =
                    allFlashcards.map { flashcard ->
                        val userFlashcard =
                            userFlashcards.find { userFlashcard ->
                                flashcard.id == userFlashcard.flashcardId
                            }
                        // Only the first user record with a matching flashcardId is used; cards
                        // without a record keep their existing fields.
                        if (userFlashcard != null) {
                            // The repository's card objects are mutated in place rather than
                            // copied.
                            flashcard.completionStatus = userFlashcard.completionStatus
                            flashcard.timestamp =
                                userFlashcard.timestamp
                            flashcard.completionDateTime =
                                userFlashcard.completionDateTime
                        }
                        flashcard
                    }
                // Update LiveData with the result
                _flashcards.value = enrichedFlashcards
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
