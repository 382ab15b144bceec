/*
 * Koin factory lambda that builds a UserRepository from the Android context, the session, and user
 * and course data sources.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.user.repository.UserRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * androidContext() fails unless Koin was started with an Android context.
 */
internal val UserRepositoryDefinition: Scope.(ParametersHolder) -> UserRepository = {
    UserRepository(
        context = androidContext(),
        session = get(),
        localDataSource = get(),
        remoteDataSource = get(),
        courseRemoteDataSource = get()
    )
}
