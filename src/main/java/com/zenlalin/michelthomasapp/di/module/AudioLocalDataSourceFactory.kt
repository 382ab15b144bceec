/*
 * Koin definition that builds an AudioLocalDataSource. Its one constructor argument is resolved
 * from the calling scope by type, and call-time parameters are ignored.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.datasource.AudioLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AudioLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, AudioLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = AudioLocalDataSource(
            scope.get()
    )
}
