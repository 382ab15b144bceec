/*
 * Declares the app's Room database: the listed entity classes become its tables, Converters is
 * registered so their non-primitive fields can be stored, and each abstract accessor hands out one
 * DAO. Room generates the concrete subclass at build time, and that subclass supplies the accessor
 * bodies.
 */
package com.zenlalin.michelthomasapp.data

import androidx.room.Database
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
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.FaqItem
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseSession
import com.zenlalin.michelthomasapp.models.UserFlashcard
import com.zenlalin.michelthomasapp.models.UserPhrase

/**
 * Adding, removing or changing any entity here alters the schema, so version must then rise along
 * with a migration, or Room refuses to open an existing database file built with the old schema.
 */
@Database(
    entities = [User::class, Language::class, Course::class, UserCourse::class, CourseAudio::class,
        UserCourseAudio::class, UserCourseSession::class, UserPhrase::class, UserFlashcard::class,
        FaqItem::class, Reminders::class],
    version = 1
)
/**
 * Registered at database level, so these converters apply to every entity and DAO in it.
 */
@TypeConverters(Converters::class)
abstract class MtRoomDatabase : RoomDatabase() {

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
