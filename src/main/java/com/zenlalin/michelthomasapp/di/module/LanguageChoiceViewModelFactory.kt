/*
 * Builds a LanguageChoiceViewModel for Koin from a Session and three repositories resolved from
 * the given scope, ignoring any caller parameters.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.onboarding.languagechoice.LanguageChoiceViewModel
import com.zenlalin.michelthomasapp.utils.Session

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageChoiceViewModelFactory : Function2<Scope, ParametersHolder, LanguageChoiceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LanguageChoiceViewModel {
        // Session comes from the same scope as the repositories, so it must be registered as a
        // Koin definition. Arguments resolve left to right, and any missing one aborts
        // construction.
        return LanguageChoiceViewModel(
            scope.get<Session>(), scope.get<LanguageRepository>(), scope.get<CourseRepository>(), scope.get<UserRepository>()
        )
    }
}
