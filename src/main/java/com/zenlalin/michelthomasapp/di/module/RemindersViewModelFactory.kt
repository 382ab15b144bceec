/*
 * Builds a RemindersViewModel for Koin from the ReminderRepository resolved in the given scope.
 * The ParametersHolder is ignored, so injection-time parameters have no effect on construction.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import com.zenlalin.michelthomasapp.ui.onboarding.reminder.RemindersViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemindersViewModelFactory : Function2<Scope, ParametersHolder, RemindersViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemindersViewModel {
        return RemindersViewModel(
            scope.get<ReminderRepository>()
        )
    }
}
