/*
 * Builds, on demand, the Koin factory that creates MainViewModel for whatever store owner the
 * supplied lambda returns. The owner is resolved only when invoke runs, so the lambda can point at
 * a fragment or at its activity.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainViewModelFactoryProvider(
    private val viewModelStoreOwnerProvider: () -> Any,
    private val qualifier: Qualifier?,
    private val params: ParametersDefinition?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws ClassCastException if the provider returns anything other than a
        // ViewModelStoreOwner.
        val owner = viewModelStoreOwnerProvider() as ViewModelStoreOwner
        return owner.getViewModelFactory(
            MainViewModel::class,
            qualifier,
            params,
            null,
            scope
        )
    }
}
