/*
 * Koin factory lambda that creates a LanguageRepository, resolving its local and remote data
 * sources by parameter type when it runs.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LanguageRepositoryDefinition: Scope.(ParametersHolder) -> LanguageRepository = {
    LanguageRepository(
        localDataSource = get(),
        remoteDataSource = get()
    )
}
