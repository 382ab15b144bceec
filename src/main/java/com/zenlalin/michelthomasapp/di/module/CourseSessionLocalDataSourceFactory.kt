/*
 * Supplies Koin with a CourseSessionLocalDataSource. The constructor argument comes from
 * scope.get(), which resolves it by the inferred parameter type, and the parameters are ignored.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.course_session.datasource.CourseSessionLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseSessionLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, CourseSessionLocalDataSource> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    )
            = CourseSessionLocalDataSource(
        scope.get()
    )
}
