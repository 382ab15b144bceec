/*
 * Koin definition producing a FAQLocalDataSource. It fills its constructor argument from the scope
 * by type and ignores the call parameters.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.faq.datasource.FAQLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FAQLocalDataSourceFactory :
    Function2<Scope, ParametersHolder, FAQLocalDataSource> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = FAQLocalDataSource(
            scope.get()
    )
}
