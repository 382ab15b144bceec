/*
 * Koin factory lambda that creates a CourseRepository from the session and from local and remote
 * data sources taken from the scope.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CourseRepositoryDefinition : Scope.(ParametersHolder) -> CourseRepository = {
    CourseRepository(
        session = get(),
        localDataSource = get(),
        remoteDataSource = get()
    )
}
