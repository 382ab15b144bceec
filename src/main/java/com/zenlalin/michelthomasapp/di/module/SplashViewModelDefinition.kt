/*
 * Builds a SplashViewModel for Koin by resolving the user, language, course, audio, flashcard,
 * phrase and course session repositories from the scope and passing them straight to its
 * constructor.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
  /**
   * Each argument is a type-only lookup with no parameters, so Koin supplies whatever instance is
   * bound for that repository type; a missing binding throws before the constructor runs.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SplashViewModel =
      SplashViewModel(scope.get<UserRepository>(null, null), scope.get<LanguageRepository>(null, null),
      scope.get<CourseRepository>(null, null), scope.get<AudioRepository>(null, null),
      scope.get<FlashCardRepository>(null, null), scope.get<PhraseRepository>(null, null),
      scope.get<CourseSessionRepository>(null, null))
}
