/*
 * Koin factory lambda that builds a CharityRepository from the session, the charity remote source,
 * the language repository and the user-course local source.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.charity.repository.CharityRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CharityRepositoryDefinition: Scope.(ParametersHolder) -> CharityRepository = {
    CharityRepository(
        session = get(),
        charityRemoteDataSource = get(),
        languageRepository = get(),
        userCourseLocalDataSource = get()
    )
}
