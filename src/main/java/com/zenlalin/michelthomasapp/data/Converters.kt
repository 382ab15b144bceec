/*
 * Converts between the app's model objects and values SQLite can hold, so Room can keep each one
 * in a single column: Date becomes its millisecond Long, and every other type becomes a JSON
 * string written and read by Gson. Each type has a from/to pair that must stay symmetric, since
 * text written by one method is later parsed by its partner. Room picks a converter by its
 * parameter and return types, not by its name. Every call builds a new Gson instance, so the
 * methods share no state.
 */
package com.zenlalin.michelthomasapp.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlalin.michelthomasapp.models.Answer
import com.zenlalin.michelthomasapp.models.AudioFile
import com.zenlalin.michelthomasapp.models.CourseAudioSimple
import com.zenlalin.michelthomasapp.models.CourseSimple
import com.zenlalin.michelthomasapp.models.CurrentCourse
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.FlashCard
import com.zenlalin.michelthomasapp.models.FlashCardSimple
import com.zenlalin.michelthomasapp.models.LanguageSimple
import com.zenlalin.michelthomasapp.models.Links
import com.zenlalin.michelthomasapp.models.Meta
import com.zenlalin.michelthomasapp.models.PhraseSimple
import com.zenlalin.michelthomasapp.models.ProfileImage
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import java.util.Date

/**
 * Type converters for Room DB - json serializers to store as strings in local sqlite db and retrieve.
 */
class Converters {

    /**
     * Reads a stored Long as milliseconds since the epoch; a null column stays null, and 1500L
     * passed through here and back through toTimeStamp returns 1500L, so the round trip is exact.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }


    @TypeConverter
    fun toTimeStamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromProfileImage(profileImage: ProfileImage?): String? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to choose the right adapter; for the list converters below, it is what tells Gson
        // the element class despite erasure.
        val type = object : TypeToken<ProfileImage?>() {}.type
        return Gson().toJson(profileImage, type)
    }

    @TypeConverter
    fun toProfileImage(profileImage: String?): ProfileImage? {
        val type = object : TypeToken<ProfileImage?>() {}.type
        // Gson returns null for a null input string, so an empty column maps back to a null
        // ProfileImage.
        return Gson().fromJson(profileImage, type)
    }

    @TypeConverter
    fun fromDevice(device: Device?): String? {
        val type = object : TypeToken<Device?>() {}.type
        return Gson().toJson(device, type)
    }

    @TypeConverter
    fun toDevice(device: String?): Device? {
        val type = object : TypeToken<Device?>() {}.type
        return Gson().fromJson(device, type)
    }

    /**
     * Stores the whole list as one JSON array string, so two courses become text of the form
     * [{...},{...}] in a single column rather than rows in a separate table.
     */
    @TypeConverter
    fun fromCoursesList(courses: List<CourseSimple>?): String? {
        val type = object : TypeToken<List<CourseSimple>?>() {}.type
        return Gson().toJson(courses, type)
    }

    @TypeConverter
    fun toCoursesList(courses: String?): List<CourseSimple> {
        // The return type is non-null, so a read through this method assumes the column holds a
        // JSON array rather than null.
        val type = object : TypeToken<List<CourseSimple>>() {}.type
        return Gson().fromJson(courses, type)
    }

    @TypeConverter
    fun toCourseSimple(course: String?): CourseSimple? {
        // Room chooses among the String-to-object methods here by return type, so this one serves
        // only CourseSimple fields, even though toCoursesList also reads JSON text.
        val type = object : TypeToken<CourseSimple>() {}.type
        return Gson().fromJson(course, type)
    }

    @TypeConverter
    fun fromCourseSimple(course: CourseSimple?): String? {
        val type = object : TypeToken<CourseSimple?>() {}.type
        return Gson().toJson(course, type)
    }

    @TypeConverter
    fun toAudioFile(course: String?): AudioFile? {
        val type = object : TypeToken<AudioFile>() {}.type
        return Gson().fromJson(course, type)
    }

    @TypeConverter
    fun fromAudioFile(audioFile: AudioFile?): String? {
        val type = object : TypeToken<AudioFile?>() {}.type
        return Gson().toJson(audioFile, type)
    }

    @TypeConverter
    fun toCourseAudioSimple(courseAudioSimple: String?): CourseAudioSimple? {
        val type = object : TypeToken<CourseAudioSimple>() {}.type
        return Gson().fromJson(courseAudioSimple, type)
    }

    @TypeConverter
    fun fromCourseAudioSimple(course: CourseAudioSimple?): String? {
        val type = object : TypeToken<CourseAudioSimple?>() {}.type
        return Gson().toJson(course, type)
    }

    @TypeConverter
    fun toMeta(meta: String?): Meta? {
        val type = object : TypeToken<Meta>() {}.type
        return Gson().fromJson(meta, type)
    }

    @TypeConverter
    fun fromMeta(meta: Meta?): String? {
        // Kotlin nullability is not part of the runtime type, so TypeToken<Meta> here and
        // TypeToken<Meta?> elsewhere give Gson the same Type.
        val type = object : TypeToken<Meta>() {}.type
        return Gson().toJson(meta, type)
    }

    @TypeConverter
    fun toLinks(links: String?): Links? {
        val type = object : TypeToken<Links>() {}.type
        return Gson().fromJson(links, type)
    }

    @TypeConverter
    fun fromLinks(links: Links?): String? {
        val type = object : TypeToken<Links>() {}.type
        return Gson().toJson(links, type)
    }

    @TypeConverter
    fun toCourseAudios(courseAudios: String?): List<CourseAudioSimple>? {
        // Reads back the array written by fromCourseAudios; the element type in this token decides
        // which class each array entry becomes, so changing one side alone would break reads of
        // rows already stored.
        val type = object : TypeToken<List<CourseAudioSimple>>() {}.type
        return Gson().fromJson(courseAudios, type)
    }

    @TypeConverter
    fun fromCourseAudios(courseAudios: List<CourseAudioSimple>?): String? {
        val type = object : TypeToken<List<CourseAudioSimple>>() {}.type
        return Gson().toJson(courseAudios, type)
    }

    @TypeConverter
    fun toLanguage(language: String?): LanguageSimple? {
        val type = object : TypeToken<LanguageSimple>() {}.type
        return Gson().fromJson(language, type)
    }

    @TypeConverter
    fun fromLanguage(language: LanguageSimple?): String? {
        val type = object : TypeToken<LanguageSimple?>() {}.type
        return Gson().toJson(language, type)
    }

    @TypeConverter
    fun toFlashcards(flashcards: String?): List<FlashCard> {
        val type = object : TypeToken<List<FlashCard>>() {}.type
        return Gson().fromJson(flashcards, type)
    }

    @TypeConverter
    fun fromFlashcards(flashcards: List<FlashCard>): String? {
        val type = object : TypeToken<List<FlashCard>>() {}.type
        return Gson().toJson(flashcards, type)
    }

    @TypeConverter
    fun toPhrases(phrases: String?): List<PhraseSimple> {
        val type = object : TypeToken<List<PhraseSimple>>() {}.type
        return Gson().fromJson(phrases, type)
    }

    @TypeConverter
    fun fromPhrases(phrases: List<PhraseSimple>): String? {
        val type = object : TypeToken<List<PhraseSimple>>() {}.type
        return Gson().toJson(phrases, type)
    }

    @TypeConverter
    fun toCurrentCourse(items: String?): CurrentCourse? {
        val type = object : TypeToken<CurrentCourse>() {}.type
        return Gson().fromJson(items, type)
    }

    @TypeConverter
    fun fromCurrentCourse(items: CurrentCourse?): String? {
        val type = object : TypeToken<CurrentCourse>() {}.type
        return Gson().toJson(items, type)
    }

    @TypeConverter
    fun toPhraseSimple(items: String?): PhraseSimple? {
        val type = object : TypeToken<PhraseSimple>() {}.type
        return Gson().fromJson(items, type)
    }

    @TypeConverter
    fun fromPhraseSimple(items: PhraseSimple?): String? {
        val type = object : TypeToken<PhraseSimple>() {}.type
        return Gson().toJson(items, type)
    }

    /**
     * Keeps a list of UserCourseAudio, itself an entity with its own table, as JSON text inside
     * another row; this copy is separate storage, so later edits to that table do not change it.
     */
    @TypeConverter
    fun toUserCourse(userCourse: String?): List<UserCourseAudio> {
        val type = object : TypeToken<List<UserCourseAudio>>() {}.type
        return Gson().fromJson(userCourse, type)
    }

    @TypeConverter
    fun fromUserCourse(userCourse: List<UserCourseAudio>): String? {
        val type = object : TypeToken<List<UserCourseAudio>>() {}.type
        return Gson().toJson(userCourse, type)
    }

    @TypeConverter
    fun toFlashcardSimple(items: String?): FlashCardSimple? {
        val type = object : TypeToken<FlashCardSimple>() {}.type
        return Gson().fromJson(items, type)
    }

    @TypeConverter
    fun fromFlashCardSimple(items: FlashCardSimple?): String? {
        val type = object : TypeToken<FlashCardSimple>() {}.type
        return Gson().toJson(items, type)
    }

    @TypeConverter
    fun fromAnswerList(courses: List<Answer>?): String? {
        // Writing uses a token with nullable elements, while reading uses List<Answer>; both
        // reduce to the same runtime type, so text written here parses back in toAnswerList.
        val type = object : TypeToken<List<Answer?>?>() {}.type
        return Gson().toJson(courses, type)
    }

    @TypeConverter
    fun toAnswerList(courses: String?): List<Answer> {
        val type = object : TypeToken<List<Answer>>() {}.type
        return Gson().fromJson(courses, type)
    }
}
