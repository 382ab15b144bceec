/*
 * Builds a CourseLocalDataSource for Koin by resolving its single constructor argument from the
 * given scope by type. The passed ParametersHolder is never read.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.course.datasource.CourseLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, CourseLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = CourseLocalDataSource(
            scope.get()
    )
}
