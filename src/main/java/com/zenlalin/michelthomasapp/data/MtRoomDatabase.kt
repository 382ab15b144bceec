package com.zenlalin.michelthomasapp.data

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenlalin.michelthomasapp.data.audio.dao.CourseAudioDao
import com.zenlalin.michelthomasapp.data.course.dao.CourseDao
import com.zenlalin.michelthomasapp.data.course_session.dao.CourseSessionDao
import com.zenlalin.michelthomasapp.data.faq.dao.FAQDao
import com.zenlalin.michelthomasapp.data.flashcard.dao.FlashcardDao
import com.zenlalin.michelthomasapp.data.language.dao.LanguageDao
import com.zenlalin.michelthomasapp.data.phrase.dao.PhraseDao
import com.zenlalin.michelthomasapp.data.reminder.dao.RemindersDao
import com.zenlalin.michelthomasapp.data.user.dao.UserDao

/**
 * Declaring the converters on the database makes them apply to every entity and DAO that belongs
 * to it.
 */
@TypeConverters(Converters::class)
abstract class MtRoomDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of these accessors, and each returned DAO runs its
     * queries against this database.
     */
    abstract fun userDao(): UserDao
    abstract fun courseDao(): CourseDao
    abstract fun courseSessionDao(): CourseSessionDao
    abstract fun phraseDao(): PhraseDao
    abstract fun flashcardDao(): FlashcardDao
    abstract fun audioDao(): CourseAudioDao
    abstract fun faqDao(): FAQDao
    abstract fun languageDao(): LanguageDao
    abstract fun remindersDao(): RemindersDao
}
