/*
 * Koin definition for LanguageLocalDataSource. scope.get() supplies the constructor argument by
 * its inferred type, and call-time parameters are not read.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.language.datasource.LanguageLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LanguageLocalDataSourceFactory :
        Function2<Scope, ParametersHolder, LanguageLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = LanguageLocalDataSource(
            scope.get()
    )
}
