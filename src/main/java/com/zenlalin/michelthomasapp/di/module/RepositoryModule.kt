/*
 * Registers eleven repository types as Koin singletons. Each is built by a Definition lambda
 * declared at top level in this same package, such as PhraseRepositoryDefinition, so the
 * constructor wiring lives in those files and this module only binds each result to its type.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.charity.repository.CharityRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.course_session.repository.CourseSessionRepository
import com.zenlalin.michelthomasapp.data.faq.repository.FaqRepository
import com.zenlalin.michelthomasapp.data.flashcard.repository.FlashCardRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository

import org.koin.dsl.module

/**
 * Each single is created lazily on its first lookup and then shared. Because dependencies are
 * resolved when get() runs, the order of these lines does not set construction order.
 */
val repositoryModule = module {
    single<ReminderRepository>(definition = ReminderRepositoryDefinition)
    single<UserRepository>(definition = UserRepositoryDefinition)
    single<LanguageRepository>(definition = LanguageRepositoryDefinition)
    single<CourseRepository>(definition = CourseRepositoryDefinition)
    single<AudioRepository>(definition = AudioRepositoryDefinition)
    single<PhraseRepository>(definition = PhraseRepositoryDefinition)
    single<FaqRepository>(definition = FaqRepositoryDefinition)
    single<FlashCardRepository>(definition = FlashCardRepositoryDefinition)
    single<InAppPurchaseRepository>(definition = InAppPurchaseRepositoryDefinition)
    single<CharityRepository>(definition = CharityRepositoryDefinition)
    // If any get() inside a definition asks for a type that no loaded module declares, resolution
    // fails when that repository is first requested.
    single<CourseSessionRepository>(definition = CourseSessionRepositoryDefinition)
}
