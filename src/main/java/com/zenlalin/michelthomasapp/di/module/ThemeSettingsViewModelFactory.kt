/*
 * Builds a ThemeSettingsViewModel for Koin from the UserRepository resolved in the given scope.
 * Injection-time parameters are ignored, and resolution fails without a repository definition.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.thememodel.ThemeSettingsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThemeSettingsViewModelFactory : Function2<Scope, ParametersHolder, ThemeSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ThemeSettingsViewModel(scope.get<UserRepository>())
}
