/*
 * Builds a CourseSelectionScreenFragmentViewModel for Koin from the Android Application and five
 * repositories taken from the given scope, ignoring any caller parameters.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.onboarding.courseselection.CourseSelectionScreenFragmentViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseSelectionScreenFragmentViewModelFactory : Function2<Scope, ParametersHolder, CourseSelectionScreenFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseSelectionScreenFragmentViewModel {
        // Each dependency is resolved inline as the argument list is evaluated, so Koin resolves
        // them left to right in constructor order: application, user, language, course, audio,
        // then in-app purchase. A missing definition aborts construction.
        return CourseSelectionScreenFragmentViewModel(
            scope.androidApplication(), scope.get<UserRepository>(), scope.get<LanguageRepository>(), scope.get<CourseRepository>(), scope.get<AudioRepository>(), scope.get<InAppPurchaseRepository>()
        )
    }
}
