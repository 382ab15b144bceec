/*
 * Creates a FlashcardLocalDataSource for Koin by resolving its one constructor dependency from the
 * scope by type. The ParametersHolder argument goes unused.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.flashcard.datasource.FlashcardLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlashcardLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, FlashcardLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = FlashcardLocalDataSource(
            scope.get()
    )
}
