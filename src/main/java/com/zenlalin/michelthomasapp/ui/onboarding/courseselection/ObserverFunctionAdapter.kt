package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a (T) -> Unit as an Observer<T>; equality and hash follow the wrapped function. */
internal class ObserverFunctionAdapter<T>(private val fn: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = fn

    /**
     * Adapters wrapping the same function are equal, so removing a fresh wrapper finds the
     * registered observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = fn(value)
}
