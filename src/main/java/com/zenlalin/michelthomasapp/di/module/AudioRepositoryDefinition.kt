/*
 * Koin factory lambda that builds an AudioRepository from local and remote data sources taken from
 * the scope.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ParametersHolder is ignored; each get() resolves by its constructor parameter's type.
 */
internal val AudioRepositoryDefinition : Scope.(ParametersHolder) -> AudioRepository = {
    AudioRepository(
        localDataSource = get(),
        remoteDataSource = get()
    )
}
