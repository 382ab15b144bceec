/*
 * Creates a MainLearningRoomViewModel from the Android Application held by Koin plus the Session
 * and the language and course repositories.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.ui.audioroom.MainLearningRoomViewModel
import com.zenlalin.michelthomasapp.utils.Session
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainLearningRoomViewModelDefinition : Function2<Scope, ParametersHolder,
    MainLearningRoomViewModel> {
  /**
   * androidApplication() needs Koin to have been started with an Android context, or it throws.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainLearningRoomViewModel
      = MainLearningRoomViewModel(scope.androidApplication(), scope.get<Session>(null, null),
      scope.get<LanguageRepository>(null, null), scope.get<CourseRepository>(null, null))
}
