/*
 * Builds an AddRemindersViewModel for Koin from the ReminderRepository resolved in the given
 * scope, ignoring the ParametersHolder, so callers cannot pass construction parameters.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import com.zenlalin.michelthomasapp.ui.onboarding.reminder.add.AddRemindersViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddRemindersViewModelFactory : Function2<Scope, ParametersHolder, AddRemindersViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AddRemindersViewModel(
            scope.get<ReminderRepository>()
        )
}
