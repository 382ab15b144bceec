/*
 * Koin factory lambda that builds a ReminderRepository.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The single positional get() takes its type from the constructor's first parameter.
 */
internal val ReminderRepositoryDefinition: Scope.(ParametersHolder) -> ReminderRepository = {
    ReminderRepository(
        get()
    )
}
