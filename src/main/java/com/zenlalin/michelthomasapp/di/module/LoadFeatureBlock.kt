/*
 * Adds the app's repository, API, database, network, data source and screen Koin modules in a
 * single loadKoinModules call. That call works on the global Koin context, so Koin must already be
 * started before invoke runs.
 */
package com.zenlalin.michelthomasapp.di.module

import org.koin.core.context.loadKoinModules

object LoadFeatureBlock : () -> Unit {
    override fun invoke() {
        loadKoinModules(
            listOf(
                repositoryModule,
                apiModule,
                databaseAppModule,
                networkModule,
                localDataSourceModule,
                remoteDataSourceModule,
                onboardModule,
                mainModule,
                registrationModule,
                settingModule
            )
        )
    }
}
