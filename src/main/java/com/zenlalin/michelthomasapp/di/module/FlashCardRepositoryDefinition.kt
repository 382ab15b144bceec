/*
 * Koin definition that builds a FlashCardRepository, resolving its three constructor arguments by
 * the types Kotlin infers for each parameter.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository

import org.koin.core.definition.Definition

val FlashCardRepositoryDefinition : Definition<FlashCardRepository> = {
    FlashCardRepository(
        get(),
        get(),
        get(),
    )
}
