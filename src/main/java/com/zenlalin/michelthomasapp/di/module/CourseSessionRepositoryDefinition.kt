/*
 * Koin factory lambda that creates a CourseSessionRepository, resolving its local and remote data
 * sources from the current scope each time it runs.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CourseSessionRepositoryDefinition: Scope.(ParametersHolder) -> CourseSessionRepository = {
    CourseSessionRepository(
        localDataSource = get(),
        remoteDataSource = get()
    )
}
