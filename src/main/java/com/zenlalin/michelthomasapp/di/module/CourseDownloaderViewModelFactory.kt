/*
 * Builds a CourseDownloaderViewModel for Koin from the Android Application and five repositories,
 * all resolved from the given scope, and ignores any caller parameters. Each get fails if Koin
 * holds no matching definition, and androidApplication() fails when Koin was started without an
 * Android context.
 */
package com.zenlalin.michelthomasapp.di.module

import android.app.Application

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.onboarding.coursedownload.CourseDownloaderViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseDownloaderViewModelFactory : Function2<Scope, ParametersHolder, CourseDownloaderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseDownloaderViewModel {
        // Dependencies are resolved in this order before being passed in constructor order
        val application: Application = scope.androidApplication()
        val userRepository = scope.get<UserRepository>()
        val courseRepository = scope.get<CourseRepository>()
        val audioRepository = scope.get<AudioRepository>()
        val inAppPurchaseRepository = scope.get<InAppPurchaseRepository>()
        // The language repository is resolved last but passed third, so the named locals let the
        // constructor argument order change without changing which definition Koin resolves first.
        val languageRepository = scope.get<LanguageRepository>()
        return CourseDownloaderViewModel(
            application,
            userRepository,
            languageRepository,
            courseRepository,
            audioRepository,
            inAppPurchaseRepository
        )
    }
}
