/*
 * Builds a PhraseLocalDataSource for Koin. Its one constructor argument is resolved from the given
 * scope by type, and the parameters are ignored.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.phrase.datasource.PhraseLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhraseLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, PhraseLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = PhraseLocalDataSource(
            scope.get()
    )
}
