package com.zenlalin.michelthomasapp.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The dispatchers of the app-wide coroutine scope (AppCoroutineScope).
 */
object AppCoroutinesConfiguration {
    val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}

/**
 * Starts block on the IO dispatcher in the app-wide scope, so it outlives the caller.
 */
fun ioJob(block: suspend CoroutineScope.() -> Unit): Job =
    AppCoroutineScope.getInstance().launch(AppCoroutinesConfiguration.ioDispatcher, block = block)

/**
 * Starts block on the main thread in the app-wide scope, e.g. to publish a result from an ioJob.
 */
fun uiJob(block: suspend CoroutineScope.() -> Unit): Job =
    AppCoroutineScope.getInstance().launch(AppCoroutinesConfiguration.uiDispatcher, block = block)
