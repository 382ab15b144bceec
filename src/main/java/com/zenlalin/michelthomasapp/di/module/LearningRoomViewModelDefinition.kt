/*
 * Builds a LearningRoomViewModel by resolving the Session and six repositories from the Koin scope
 * into locals, then passing them to the constructor in its own parameter order.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.audioroom.learningroom.LearningRoomViewModel
import com.zenlalin.michelthomasapp.utils.Session
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearningRoomViewModelDefinition : Function2<Scope, ParametersHolder,
    LearningRoomViewModel> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LearningRoomViewModel {
    // Dependencies are resolved in this order; the user repository goes second to the constructor.
    val session = scope.get<Session>(null, null)
    // Each lookup is its own statement, so the order of these lines sets the order in which Koin
    // resolves these dependencies, and creates them if needed, whatever order the constructor
    // takes them in.
    val courseSessionRepository = scope.get<CourseSessionRepository>(null, null)
    val courseRepository = scope.get<CourseRepository>(null, null)
    val audioRepository = scope.get<AudioRepository>(null, null)
    val phraseRepository = scope.get<PhraseRepository>(null, null)
    val flashCardRepository = scope.get<FlashCardRepository>(null, null)
    val userRepository = scope.get<UserRepository>(null, null)
    // Any lookup with no Koin binding throws before this line, so the constructor runs only once
    // all seven dependencies exist.
    return LearningRoomViewModel(session, userRepository, courseSessionRepository, courseRepository,
        audioRepository, phraseRepository, flashCardRepository)
  }
}
