/*
 * Declares a Koin module that binds each local data source interface to one shared instance, built
 * by a matching factory from the current Scope and the ParametersHolder passed with the request.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.datasource.AudioLocalDataSource
import com.zenlalin.michelthomasapp.data.course.datasource.CourseLocalDataSource
import com.zenlalin.michelthomasapp.data.course_session.datasource.CourseSessionLocalDataSource
import com.zenlalin.michelthomasapp.data.faq.datasource.FAQLocalDataSource
import com.zenlalin.michelthomasapp.data.flashcard.datasource.FlashcardLocalDataSource
import com.zenlalin.michelthomasapp.data.language.datasource.LanguageLocalDataSource
import com.zenlalin.michelthomasapp.data.phrase.datasource.PhraseLocalDataSource
import com.zenlalin.michelthomasapp.data.reminder.datasource.ReminderLocalDataSource
import com.zenlalin.michelthomasapp.data.user.datasource.UserLocalDataSource
import org.koin.dsl.module

/**
 * Each single is built once per Koin container, on first request, and the same instance is
 * returned to every later caller; parameters given on later requests do not rebuild it.
 */
val localDataSourceModule = module {
    // The binding is typed to the interface, so callers must ask for the interface type to receive
    // this instance.
    single<UserLocalDataSource> { UserLocalDataSourceFactory(this, it) }
    single<LanguageLocalDataSource> { LanguageLocalDataSourceFactory(this, it) }
    single<CourseLocalDataSource> { CourseLocalDataSourceFactory(this, it) }
    single<AudioLocalDataSource> { AudioLocalDataSourceFactory(this, it) }
    single<PhraseLocalDataSource> { PhraseLocalDataSourceFactory(this, it) }
    single<ReminderLocalDataSource> { ReminderLocalDataSourceFactory(this, it) }
    single<FlashcardLocalDataSource> { FlashcardLocalDataSourceFactory(this, it) }
    single<CourseSessionLocalDataSource> { CourseSessionLocalDataSourceFactory(this, it) }
    single<FAQLocalDataSource> { FAQLocalDataSourceFactory(this, it) }
}
