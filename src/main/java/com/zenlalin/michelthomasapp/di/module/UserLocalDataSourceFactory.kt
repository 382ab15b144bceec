/*
 * Supplies Koin with a UserLocalDataSource. Its single constructor argument is resolved from the
 * scope by type, and call parameters are ignored.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.user.datasource.UserLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, UserLocalDataSource> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = UserLocalDataSource(
        scope.get()
    )
}
