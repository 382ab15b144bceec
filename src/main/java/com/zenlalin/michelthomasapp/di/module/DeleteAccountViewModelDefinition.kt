/*
 * Koin definition that builds a DeleteAccountViewModel, filling its seven constructor parameters
 * through get() lookups, each resolved by the parameter's type.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.ui.settings.DeleteAccountViewModel

import org.koin.core.definition.Definition

val DeleteAccountViewModelDefinition : Definition<DeleteAccountViewModel> = {
    DeleteAccountViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
