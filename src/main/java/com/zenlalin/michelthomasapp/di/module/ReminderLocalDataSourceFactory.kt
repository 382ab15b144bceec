/*
 * Koin definition that constructs a ReminderLocalDataSource. scope.get() resolves the constructor
 * argument by type, and the passed ParametersHolder is never used.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.reminder.datasource.ReminderLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReminderLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, ReminderLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = ReminderLocalDataSource(
            scope.get()
    )
}
