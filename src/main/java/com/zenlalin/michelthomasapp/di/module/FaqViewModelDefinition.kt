/*
 * Koin definition that builds a FaqViewModel, supplying its one constructor argument through a
 * typed get() lookup.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.ui.settings.faq.FaqViewModel

import org.koin.core.definition.Definition

val FaqViewModelDefinition : Definition<FaqViewModel> = {
    FaqViewModel(
        get(),
    )
}
