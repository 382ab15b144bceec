/*
 * Koin definition that builds a SettingsViewModel, supplying its one constructor argument through
 * a typed get() lookup.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.ui.settings.SettingsViewModel

import org.koin.core.definition.Definition

val SettingsViewModelDefinition : Definition<SettingsViewModel> = {
    SettingsViewModel(
        get(),
    )
}
