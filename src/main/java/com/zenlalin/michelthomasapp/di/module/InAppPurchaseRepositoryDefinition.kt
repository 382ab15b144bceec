/*
 * Koin definition that builds an InAppPurchaseRepository, with its single constructor argument
 * looked up by type through get().
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository

import org.koin.core.definition.Definition

val InAppPurchaseRepositoryDefinition : Definition<InAppPurchaseRepository> = {
    InAppPurchaseRepository(
        get(),
    )
}
