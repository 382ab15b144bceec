/*
 * Registers the remote data sources as Koin singletons, each built with one dependency resolved by
 * get(). Koin creates each instance on its first request and reuses it after that, so every
 * definition asking for a given remote source receives the same object.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.datasource.AudioRemoteDataSource
import com.zenlalin.michelthomasapp.data.charity.datasource.CharityRemoteDataSource
import com.zenlalin.michelthomasapp.data.course.datasource.CourseRemoteDataSource
import com.zenlalin.michelthomasapp.data.course_session.datasource.CourseSessionRemoteDataSource
import com.zenlalin.michelthomasapp.data.faq.datasource.FaqRemoteDataSource
import com.zenlalin.michelthomasapp.data.flashcard.datasource.FlashcardRemoteDataSource
import com.zenlalin.michelthomasapp.data.inapppurchase.datasource.InAppPurchaseRemoteDataSource
import com.zenlalin.michelthomasapp.data.language.datasource.LanguageRemoteDataSource
import com.zenlalin.michelthomasapp.data.phrase.datasource.PhraseRemoteDataSource
import com.zenlalin.michelthomasapp.data.user.datasource.UserRemoteDataSource

import org.koin.dsl.module

/**
 * Declaration order does not matter here, because get() resolves only when an instance is first
 * requested.
 */
val remoteDataSourceModule = module {
    single { UserRemoteDataSource(get()) }
    single { CharityRemoteDataSource(get()) }
    single { CourseRemoteDataSource(get()) }
    single { AudioRemoteDataSource(get()) }
    single { FaqRemoteDataSource(get()) }
    single { FlashcardRemoteDataSource(get()) }
    single { LanguageRemoteDataSource(get()) }
    single { PhraseRemoteDataSource(get()) }
    single { InAppPurchaseRemoteDataSource(get()) }
    single { CourseSessionRemoteDataSource(get()) }
}
