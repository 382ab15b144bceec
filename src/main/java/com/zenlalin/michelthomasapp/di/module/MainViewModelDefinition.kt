/*
 * Builds a MainViewModel for Koin from the Android Application, the Session and the language,
 * course, audio, user and flashcard repositories, all fetched from the same scope.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.Session
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
  /**
   * Arguments are resolved left to right in constructor order, each by type with no qualifier; the
   * Application lookup throws unless Koin was started with an Android context.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainViewModel =
      MainViewModel(scope.androidApplication(), scope.get<Session>(null, null),
      scope.get<LanguageRepository>(null, null), scope.get<CourseRepository>(null, null),
      scope.get<AudioRepository>(null, null), scope.get<UserRepository>(null, null),
      scope.get<FlashCardRepository>(null, null))
}
