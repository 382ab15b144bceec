/*
 * Gives lazy access to the ViewModelStore of whichever owner the lambda returns at call time.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelStoreOwnerProvider: () -> Any,
): () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // A non-ViewModelStoreOwner result throws ClassCastException.
        val vm = viewModelStoreOwnerProvider() as ViewModelStoreOwner
        return vm.viewModelStore
    }
}
