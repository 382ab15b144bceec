/*
 * Provides a coroutine scope that runs on AppCoroutinesConfiguration.uiDispatcher together with a
 * Job owned by each instance. The scope can be injected, or fetched as a lazily created shared
 * instance.
 */
package com.zenlalin.michelthomasapp.utils.coroutines

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class AppCoroutineScope @Inject constructor() : CoroutineScope {

    companion object {
        private var instance: AppCoroutineScope? = null

        fun getInstance(): AppCoroutineScope {
            if (instance == null) {
                instance = AppCoroutineScope()
            }
            return instance!!
        }
    }

    /**
     * Cancelling this Job cancels every coroutine launched in this scope.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = AppCoroutinesConfiguration.uiDispatcher + job


}
