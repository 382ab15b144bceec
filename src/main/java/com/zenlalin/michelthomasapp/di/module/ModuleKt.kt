/*
 * Registers the settings screens' view models in one Koin module. Each get() resolves a
 * constructor argument by type, and two entries hand construction to definition functions.
 */
@file:JvmName("ModuleKt")

package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.ui.settings.DeleteAccountViewModel
import com.zenlalin.michelthomasapp.ui.settings.SettingsViewModel
import com.zenlalin.michelthomasapp.ui.settings.detail.DetailViewModel
import com.zenlalin.michelthomasapp.ui.settings.faq.FaqViewModel
import com.zenlalin.michelthomasapp.ui.settings.goalprefrerence.GoalsSettingsViewModel
import com.zenlalin.michelthomasapp.ui.settings.resetpassword.ChangePasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingModule = module {
    viewModel<FaqViewModel> {
        FaqViewModel(get())
    }
    viewModel<SettingsViewModel> {
        // Hands over the Koin scope and the parameters given at injection.
        SettingsViewModelDefinition(this, it)
    }
    viewModel<DeleteAccountViewModel> {
        DeleteAccountViewModelDefinition(this, it)
    }
    viewModel<ChangePasswordViewModel> {
        // Each argument resolves by its declared type, so creation fails on request if a type is
        // not registered in a loaded module.
        ChangePasswordViewModel(get(), get())
    }
    viewModel<GoalsSettingsViewModel> {
        GoalsSettingsViewModel(get())
    }
    viewModel<DetailViewModel> {
        DetailViewModel(get())
    }
}
