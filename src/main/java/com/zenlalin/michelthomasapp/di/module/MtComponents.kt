package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.utils.Session
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

interface MtComponents : KoinComponent {
    // Resolves from the component's own scope when it has one, otherwise from the root scope
    val session: Session
        get() = if (this is KoinScopeComponent) scope.get<Session>() else getKoin().get()

    companion object {
        // Returns a new scopeless object each call, so session always resolves from the root
        // scope.
        fun get(): MtComponents = object : MtComponents {}
    }
}
