/*
 * Koin definition that builds a PhraseRepository, resolving its two constructor arguments by type
 * from the scope.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository

import org.koin.core.definition.Definition

val PhraseRepositoryDefinition : Definition<PhraseRepository> = {
    PhraseRepository(
        get(),
        get(),
    )
}
