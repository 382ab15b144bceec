/*
 * Koin definition that builds a FaqRepository, resolving both constructor arguments by type from
 * the calling scope.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.faq.repository.FaqRepository

import org.koin.core.definition.Definition

val FaqRepositoryDefinition : Definition<FaqRepository> = {
    FaqRepository(
        get(),
        get(),
    )
}
