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
 * Each single is created at most once per Koin container, on its first request, and then shared by
 * every consumer of that interface.
 */
val localDataSourceModule = module {
    // The declared interface, not the implementation, is the lookup key, so consumers must request
    // UserLocalDataSource; the definition receives the resolving scope and the caller's
    // parameters.
    single<UserLocalDataSource> { UserLocalDataSourceDefinition(this, it) }
    single<LanguageLocalDataSource> { LanguageLocalDataSourceDefinition(this, it) }
    single<CourseLocalDataSource> { CourseLocalDataSourceDefinition(this, it) }
    single<AudioLocalDataSource> { AudioLocalDataSourceDefinition(this, it) }
    single<PhraseLocalDataSource> { PhraseLocalDataSourceDefinition(this, it) }
    single<ReminderLocalDataSource> { ReminderLocalDataSourceDefinition(this, it) }
    single<FlashcardLocalDataSource> { FlashcardLocalDataSourceDefinition(this, it) }
    single<CourseSessionLocalDataSource> { CourseSessionLocalDataSourceDefinition(this, it) }
    single<FAQLocalDataSource> { FAQLocalDataSourceDefinition(this, it) }
}
