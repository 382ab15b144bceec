/*
 * Creates a DashboardViewModel from the Koin scope by fetching the user, language, course, course
 * session and charity repositories and passing them to its constructor.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.charity.repository.CharityRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardViewModelDefinition : Function2<Scope, ParametersHolder,
    DashboardViewModel> {
  /**
   * Each lookup is by type alone, with no qualifier or parameters; if any repository has no
   * binding, Koin throws and no view model is built.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DashboardViewModel =
      DashboardViewModel(scope.get<UserRepository>(null, null), scope.get<LanguageRepository>(null, null),
      scope.get<CourseRepository>(null, null), scope.get<CourseSessionRepository>(null, null),
      scope.get<CharityRepository>(null, null))
}
