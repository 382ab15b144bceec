/*
 * Keeps the app's user, course, purchase and UI-hint state in two private SharedPreferences files.
 * Nearly every property reads and writes its key directly, without caching. Keys in the session
 * file are wiped by clearSession, while the other file outlives it. Language and course selections
 * are also pushed into StateFlows, which start from the stored ids when the object is built.
 * Receipts and the temporary user are kept as Gson JSON, and profileData spreads a User across
 * separate keys.
 */
package com.zenlalin.michelthomasapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.ReceiptBody
import com.zenlalin.michelthomasapp.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class Session(val context: Context) : MtComponents {

    /**
     * Holds the keys that clearSession leaves in place: factoid and color-scheme flags, the first
     * block unlock, device token and id, previous listening percentage, cached course strings and
     * the temporary user.
     */
    private val sharedPref: SharedPreferences
    /**
     * Holds the keys wiped by clearSession, including tokens, user id, selections, receipts,
     * notification switches and the per-course update dates.
     */
    private val sharedPrefSession: SharedPreferences

    init {
        // These two file names decide where all stored values live, so changing either string
        // starts from empty preferences. This block must run before the flow initializers further
        // down, because they read sharedPrefSession.
        sharedPref = context.getSharedPreferences("mt_pref", Context.MODE_PRIVATE)
        sharedPrefSession = context.getSharedPreferences("mt_pref_sesion", Context.MODE_PRIVATE)
    }

    /**
     * Kept only in memory and never written to preferences.
     */
    var destination: Int

    init {
        // Each new Session therefore starts at the DASHBOARD value, whatever was set before.
        destination = Destination.DASHBOARD.value
    }

    var whyWantToLearnPref: String?
    get() {
        // When no value is stored, the getter returns the placeholder text rather than null.
        // Storing null with putString removes the key, so the placeholder also comes back after
        // that.
        return sharedPrefSession.getString(APP_PREF_WHY_WANT_TO_LEARN, "Your answer here")
    }
    set(userWhyWantToLearn) {
        // Setters here use apply(), which updates the in-memory map at once so an immediate read
        // sees the new value, while the disk write finishes in the background.
        sharedPrefSession
            .edit()
            .putString(APP_PREF_WHY_WANT_TO_LEARN, userWhyWantToLearn)
            .apply()
    }

    var noOfTimePerWeekPref: Int
    get() {
        return sharedPrefSession.getInt(APP_PREF_NO_OF_TIME_PER_WEEK, 0)
    }
    set(selectedNoOfTimePerWeek) {
        sharedPrefSession
            .edit()
            .putInt(APP_PREF_NO_OF_TIME_PER_WEEK, selectedNoOfTimePerWeek)
            .apply()
    }

    var learningSessionTime: Int
    get() =
        sharedPrefSession.getInt(APP_PREF_LEARNING_TIME_SESSION, 0)
    set(sessionTime) {
        sharedPrefSession.edit().putInt(APP_PREF_LEARNING_TIME_SESSION, sessionTime).apply()
    }

    var learningRoomColorMode: Int
    get() =
        sharedPrefSession.getInt(APP_PREF_LEARNING_ROOM_COLOR_MODE, LearningRoomModes.DARK_MODE.value)
    set(colorMode) {
        sharedPrefSession.edit().putInt(APP_PREF_LEARNING_ROOM_COLOR_MODE, colorMode).apply()
    }

    var isDashboardFactoidShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_DASHBOARD_FACTOID_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_DASHBOARD_FACTOID_IS_IT_SHOWN, isShown).apply()
    }

    var isLearningFactoidShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_LEARNING_ROOM_FACTOID_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_LEARNING_ROOM_FACTOID_IS_IT_SHOWN, isShown).apply()
    }

    var isPhraseFactoidShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_PHRASE_LIST_FACTOID_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_PHRASE_LIST_FACTOID_IS_IT_SHOWN, isShown).apply()
    }

    var isFlashCardFactoidShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_FLASH_CARD_FACTOID_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_FLASH_CARD_FACTOID_IS_IT_SHOWN, isShown).apply()
    }

    var isCharityFactoidShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_CHARITY_FACTOID_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_CHARITY_FACTOID_IS_IT_SHOWN, isShown).apply()
    }

    var isLearningColorSchemeShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_LEARNING_COLOR_SCHEME_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_LEARNING_COLOR_SCHEME_IS_IT_SHOWN, isShown).apply()
    }

    var isReviewAudioFactoidShow: Boolean
    get() =
        sharedPref.getBoolean(APP_PREF_REVIEW_AUDIO_FACTOID_IS_IT_SHOWN, false)
    set(isShown) {
        sharedPref.edit().putBoolean(APP_PREF_REVIEW_AUDIO_FACTOID_IS_IT_SHOWN, isShown).apply()
    }

    var generalNotifications: Boolean
    get() = sharedPrefSession.getBoolean(APP_PREF_GENERAL_NOTIFICATION, true)
    set(isEnable) {
        sharedPrefSession
            .edit()
            .putBoolean(APP_PREF_GENERAL_NOTIFICATION, isEnable)
            .apply()
    }

    var marketingNotifications: Boolean
    get() = sharedPrefSession.getBoolean(APP_PREF_MARKETING_NOTIFICATION, true)
    set(isEnable) {
        sharedPrefSession
            .edit()
            .putBoolean(APP_PREF_MARKETING_NOTIFICATION, isEnable)
            .apply()
    }

    var newFlashcardUnlocked: Boolean
    get() = sharedPrefSession.getBoolean(APP_NEW_FLASHCARD_UNLOCKED, false)
    set(isUnlock) {
        sharedPrefSession
            .edit()
            .putBoolean(APP_NEW_FLASHCARD_UNLOCKED, isUnlock)
            .apply()
    }

    var newFlashcardBlockUnlocked: Boolean
    get() = sharedPrefSession.getBoolean(APP_NEW_FLASHCARD_BLOCK_UNLOCKED, false)
    set(isUnlock) {
        sharedPrefSession
            .edit()
            .putBoolean(APP_NEW_FLASHCARD_BLOCK_UNLOCKED, isUnlock)
            .apply()
    }

    var firstFlashcardBlockUnlocked: Boolean
    get() = sharedPref.getBoolean(APP_FIRST_BLOCK_UNLOCKED, false)
    set(isUnlock) {
        sharedPref
            .edit()
            .putBoolean(APP_FIRST_BLOCK_UNLOCKED, isUnlock)
            .apply()
    }

    var newCharityEarnedPercentage: Float
    get() = sharedPrefSession.getFloat(APP_NEW_CHARITY_EARNED, 0F)
    set(percentage) {
        sharedPrefSession
            .edit()
            .putFloat(APP_NEW_CHARITY_EARNED, percentage)
            .apply()
    }

    var newCourseFinished: Boolean
    get() = sharedPrefSession.getBoolean(APP_FINISHED_COURSE, false)
    set(isFinished) {
        sharedPrefSession
            .edit()
            .putBoolean(APP_FINISHED_COURSE, isFinished)
            .apply()
    }

    var email: String?
    get() {
        return sharedPrefSession.getString(APP_PREF_EMAIL, null)
    }
    set(email) {
        sharedPrefSession.edit().putString(APP_PREF_EMAIL, email).apply()
    }

    var username: String?
    get() {
        return sharedPrefSession.getString(APP_PREF_USERNAME, null)
    }
    set(username) {
        sharedPrefSession.edit().putString(APP_PREF_USERNAME, username).apply()
    }

    var userId: Int
    get() {
        // Reads 0 when no id is stored, which is also what follows clearSession.
        return sharedPrefSession.getInt(APP_PREF_USER_ID, 0)
    }
    set(id) {
        sharedPrefSession.edit().putInt(APP_PREF_USER_ID, id).apply()
    }

    var authorizationInterceptorKey: String?
    get() {
        return sharedPrefSession.getString(APP_AUTH_INTERCEPTOR, null)
    }
    set(authorizationInterceptorKey) {
        sharedPrefSession.edit().putString(APP_AUTH_INTERCEPTOR, authorizationInterceptorKey)
            .apply()
    }

    var refreshToken: String?
    get() {
        return sharedPrefSession.getString(APP_REFRESH_TOKEN, null)
    }
    set(refreshToken) {
        sharedPrefSession.edit().putString(APP_REFRESH_TOKEN, refreshToken).apply()
    }

    val isLoggedIn: Boolean
    get() {
        // Any non-empty stored token counts as logged in, while a null or empty token counts as
        // logged out.
        return !authorizationInterceptorKey.isNullOrEmpty()
    }

    var selectedLanguageId: Int
    get() {
        return sharedPrefSession.getInt(APP_SELECTED_LANGUAGE_ID, 0)
    }
    set(id) {
        // Nothing is written or emitted when the id is unchanged. The value is stored before the
        // flow is updated. The flow holds the new id by the time this call returns.
        if (selectedLanguageId != id) {
            sharedPrefSession.edit().putInt(APP_SELECTED_LANGUAGE_ID, id).apply()
            _selectedLanguageIdFlow.value = id
        }
    }

    /**
     * Properties initialize in declaration order, so this runs after the init block that assigns
     * sharedPrefSession and reads the stored id. Moving it above that block would fail during
     * construction.
     */
    private val _selectedLanguageIdFlow: MutableStateFlow<Int> =
        MutableStateFlow(selectedLanguageId)

    /**
     * Exposed read-only so only the setter changes it. A StateFlow hands its current id to each
     * new collector and skips an equal consecutive value.
     */
    val selectedLanguageIdFlow: Flow<Int>
        get() = _selectedLanguageIdFlow

    var selectedCourseId: Int
    get() {
        return sharedPrefSession.getInt(APP_SELECTED_COURSE_ID, 0)
    }
    set(id) {
        // Compares against the stored id. On a real change, the saved course position is reset to
        // 0 before the new id is written. Example: with 4 stored, setting 9 makes lastCourseTime
        // 0, stores 9 and emits 9. Setting 9 again does nothing.
        if (sharedPrefSession.getInt(APP_SELECTED_COURSE_ID, 0) != id) {
            lastCourseTime = 0f
            sharedPrefSession.edit().putInt(APP_SELECTED_COURSE_ID, id).apply()
            _selectedCourseIdFlow.value = id
        }
    }

    /**
     * Follows the same initialization-order rule as the language flow above: it reads the stored
     * course id once, at construction.
     */
    private val _selectedCourseIdFlow: MutableStateFlow<Int> =
        MutableStateFlow(selectedCourseId)

    val selectedCourseIdFlow: Flow<Int>
        get() = _selectedCourseIdFlow

    var sessionCount: Int
    get() {
        return sharedPrefSession.getInt(APP_SESSION_COUNT, 0)
    }
    set(count) {
        sharedPrefSession.edit().putInt(APP_SESSION_COUNT, count).apply()
    }

    val purchasedReceipts: List<ReceiptBody>
    get() {
        // A missing key returns an empty list without parsing anything.
        val receipts = sharedPrefSession.getString(APP_PURCHASE_RECEIPTS, null) ?: return emptyList()
        // Malformed JSON is caught here and also yields an empty list, so callers never see a
        // parse exception.
        return runCatching {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ReceiptBody objects rather than generic maps.
            val type = object : TypeToken<List<ReceiptBody>>() {}.type
            Gson().fromJson<List<ReceiptBody>>(receipts, type)
        }.getOrElse { emptyList() }
    }

    fun addPurchasedReceipt(purchases: List<ReceiptBody>) {
        // Starts from the parsed stored list. If the stored JSON cannot be parsed, that list is
        // empty, and the rewrite below keeps only the incoming receipts.
        val currentReceipts = purchasedReceipts.toMutableList()
        // Only receipts whose signature is not stored yet are added
        currentReceipts.addAll(purchases.filter { newReceipt -> currentReceipts.none { it.signature == newReceipt.signature } })
        // The whole list is serialized and overwrites the key. The filter above finishes before
        // addAll, so incoming receipts are checked only against those stored before this call.
        // Example: stored signatures A and B plus incoming A and C leaves A, B and C.
        sharedPrefSession.edit().putString(APP_PURCHASE_RECEIPTS, Gson().toJson(currentReceipts)).apply()
    }

    var purchasedCourseIds: List<Int>
    get() {
        // Ids are kept as a string set, so order and duplicates are lost. For example, setting 3,
        // 1, 3 reads back as 3 and 1 in whatever order the set yields.
        return sharedPrefSession.getStringSet(APP_PURCHASED_COURSE_IDS, emptySet())?.map { it.toInt() }
            ?: emptyList()
    }
    set(ids) {
        // Each id is written as its decimal string, which the getter turns back into an Int.
        sharedPrefSession.edit().putStringSet(APP_PURCHASED_COURSE_IDS, ids.map { it.toString() }.toSet())
            .apply()
    }

    /**
     * After this, isLoggedIn is false and the ids read back as 0. The two id flows keep whatever
     * value they last held.
     */
    fun clearSession() {
        // Only the session file is cleared. sharedPref keys and the in-memory profileData and
        // destination keep their values.
        sharedPrefSession.edit().clear().apply()
    }

    /**
     * The profile last stored; its fields are kept in the preferences below.
     */
    var profileData: User? = null
    set(user) {
        // The User is held in memory only. Its getter returns this field rather than rebuilding it
        // from preferences, so a new Session starts with null.
        field = user
        // Assigning null clears only the in-memory field, and the stored name, email, tokens and
        // other profile keys remain.
        if (user == null) return
        username = user.username
        email = user.email
        // A null studyPerWeek is stored as 0, the same value read back when nothing is set.
        noOfTimePerWeekPref = user.studyPerWeek ?: 0
        // A null reasonToLearn removes the key, so whyWantToLearnPref reads back its placeholder.
        // A null username or email likewise removes that key.
        whyWantToLearnPref = user.reasonToLearn
        learningSessionTime = user.learningSessionLength ?: 0
        // Tokens are written only when present, so a profile without tokens keeps the stored ones,
        // and isLoggedIn does not change.
        user.accessToken?.let { authorizationInterceptorKey = it }
        user.refreshToken?.let { refreshToken = it }
    }

    var nextTimeShowTrialNotification: Long
    get() {
        // Reads 0 when never set or after clearSession.
        return sharedPrefSession.getLong(APP_NEXT_TIME_SHOW_TRIAL_NOTIFICATION, 0L)
    }
    set(timeInMillis) {
        sharedPrefSession.edit().putLong(APP_NEXT_TIME_SHOW_TRIAL_NOTIFICATION, timeInMillis).apply()
    }

    fun getLastUserPhraseUpdateDate(forCourseId: Int): Long {
        // The key is the constant, an underscore and the course id; for example, course 7 uses
        // LAST_USER_PHRASE_UPDATE_DATE_7. Courses never stored read as 0. These keys sit in the
        // session file, so clearSession drops them for all courses.
        return sharedPrefSession.getLong("${LAST_USER_PHRASE_UPDATE_DATE}_$forCourseId", 0L)
    }

    fun setLastUserPhraseUpdateDate(forCourseId: Int, date: Long) {
        sharedPrefSession.edit()
            .putLong("${LAST_USER_PHRASE_UPDATE_DATE}_$forCourseId", date)
            .apply()
    }

    fun getLastUserFlashcardUpdateDate(forCourseId: Int): Long {
        // Uses the same per-course key scheme with the flashcard prefix, kept apart from the
        // phrase dates.
        return sharedPrefSession.getLong("${LAST_USER_FLASHCARD_UPDATE_DATE}_$forCourseId", 0L)
    }

    fun setLastUserFlashcardUpdateDate(forCourseId: Int, date: Long) {
        sharedPrefSession.edit()
            .putLong("${LAST_USER_FLASHCARD_UPDATE_DATE}_$forCourseId", date)
            .apply()
    }

    var lastCourseTime: Float
    get() {
        // The selectedCourseId setter resets this to 0 whenever the course actually changes.
        return sharedPrefSession.getFloat(LAST_COURSE_TIME, 0F)
    }
    set(time) {
        sharedPrefSession.edit().putFloat(LAST_COURSE_TIME, time).apply()
    }

    var deviceRegistered: Boolean
    get() = sharedPrefSession.getBoolean(DEVICE_REGISTERED, false)
    set(isRegistered) {
        sharedPrefSession.edit().putBoolean(DEVICE_REGISTERED, isRegistered).apply()
    }

    var deviceToken: String?
    get() {
        return sharedPref.getString(DEVICE_TOKEN, null)
    }
    set(deviceToken) {
        sharedPref.edit().putString(DEVICE_TOKEN, deviceToken).apply()
    }

    var deviceId: String?
    get() {
        return sharedPref.getString(DEVICE_ID, null)
    }
    set(deviceId) {
        sharedPref.edit().putString(DEVICE_ID, deviceId).apply()
    }

    var previousListeningPercentage: Float
    get() = sharedPref.getFloat(PREVIOUS_LEARNING_PERCENTAGE, -1F)
    set(percentage) {
        sharedPref.edit().putFloat(PREVIOUS_LEARNING_PERCENTAGE, percentage).apply()
    }

    var lastCourseReceipts: String?
    get() {
        return sharedPref.getString(LAST_COURSE_RECEIPTS, null)
    }
    set(lastCourseReceipt) {
        sharedPref.edit().putString(LAST_COURSE_RECEIPTS, lastCourseReceipt).apply()
    }

    var lastCourseList: String?
    get() {
        return sharedPref.getString(LAST_COURSE_LIST, null)
    }
    set(lastCourseList) {
        sharedPref.edit().putString(LAST_COURSE_LIST, lastCourseList).apply()
    }

    var tmpUser: User?
    get() {
        // An empty stored string is treated like a missing one. JSON that Gson cannot parse gives
        // null instead of an exception.
        return sharedPref.getString(TMP_USER, null)?.takeUnless { it.isEmpty() }?.let { user ->
            runCatching {
                Gson().fromJson(user, User::class.java)
            }.getOrNull()
        }
    }
    set(user) {
        // Null removes the key rather than storing JSON null, so the getter then returns null
        // through the missing-key path.
        if (user == null) {
            sharedPref.edit().remove(TMP_USER).apply()
        } else {
            sharedPref.edit().putString(TMP_USER, Gson().toJson(user)).apply()
        }
    }

    var needToShowFeedbackPopUp: Boolean
    get() = sharedPrefSession.getBoolean(NEED_TO_SHOW_FEEDBACK_POPUP, false)
    set(value) {
        sharedPrefSession.edit().putBoolean(NEED_TO_SHOW_FEEDBACK_POPUP, value).apply()
    }

    var showedFeedbackPopUp: Boolean
    get() = sharedPrefSession.getBoolean(SHOW_FEEDBACK_POPUP, false)
    set(value) {
        sharedPrefSession.edit().putBoolean(SHOW_FEEDBACK_POPUP, value).apply()
    }

    var learningSessionCount: Int
    get() = sharedPrefSession.getInt(LEARNING_SESSION_COUNT, 0)
    set(value) {
        sharedPrefSession.edit().putInt(LEARNING_SESSION_COUNT, value).apply()
    }

    /**
     * Several key strings differ from their constant names: the user id is stored under
     * APP_PREF_ID, the receipts under APP_PURCHASED_RECEIPTS and the session length under
     * APP_PREF_LEARNING_TIME_SESSION_TIME. The strings, not the names, locate existing data, so
     * editing one leaves what is already stored unread.
     */
    companion object {
        private const val APP_AUTH_INTERCEPTOR = "APP_AUTH_INTERCEPTOR"
        private const val APP_FINISHED_COURSE = "APP_FINISHED_COURSE"
        private const val APP_FIRST_BLOCK_UNLOCKED = "APP_FIRST_BLOCK_UNLOCKED"
        private const val APP_NEW_CHARITY_EARNED = "APP_NEW_CHARITY_EARNED"
        private const val APP_NEW_FLASHCARD_BLOCK_UNLOCKED = "APP_NEW_FLASHCARD_BLOCK_UNLOCKED"
        private const val APP_NEW_FLASHCARD_UNLOCKED = "APP_NEW_FLASHCARD_UNLOCKED"
        private const val APP_NEXT_TIME_SHOW_TRIAL_NOTIFICATION = "APP_NEXT_TIME_SHOW_TRIAL_NOTIFICATION"
        private const val APP_PREF_CHARITY_FACTOID_IS_IT_SHOWN = "APP_PREF_CHARITY_FACTOID_IS_IT_SHOWN"
        private const val APP_PREF_DASHBOARD_FACTOID_IS_IT_SHOWN = "APP_PREF_DASHBOARD_FACTOID_IS_IT_SHOWN"
        private const val APP_PREF_EMAIL = "APP_PREF_EMAIL"
        private const val APP_PREF_FLASH_CARD_FACTOID_IS_IT_SHOWN = "APP_PREF_FLASH_CARD_FACTOID_IS_IT_SHOWN"
        private const val APP_PREF_GENERAL_NOTIFICATION = "APP_PREF_GENERAL_NOTIFICATION"
        private const val APP_PREF_LEARNING_COLOR_SCHEME_IS_IT_SHOWN = "APP_PREF_LEARNING_COLOR_SCHEME_IS_IT_SHOWN"
        private const val APP_PREF_LEARNING_ROOM_COLOR_MODE = "APP_PREF_LEARNING_ROOM_COLOR_MODE"
        private const val APP_PREF_LEARNING_ROOM_FACTOID_IS_IT_SHOWN = "APP_PREF_LEARNING_ROOM_FACTOID_IS_IT_SHOWN"
        private const val APP_PREF_LEARNING_TIME_SESSION = "APP_PREF_LEARNING_TIME_SESSION_TIME"
        private const val APP_PREF_MARKETING_NOTIFICATION = "APP_PREF_MARKETING_NOTIFICATION"
        private const val APP_PREF_NO_OF_TIME_PER_WEEK = "APP_PREF_NO_OF_TIME_PER_WEEK"
        private const val APP_PREF_PHRASE_LIST_FACTOID_IS_IT_SHOWN = "APP_PREF_PHRASE_LIST_FACTOID_IS_IT_SHOWN"
        private const val APP_PREF_REVIEW_AUDIO_FACTOID_IS_IT_SHOWN = "APP_PREF_REVIEW_AUDIO_FACTOID_IS_IT_SHOWN"
        private const val APP_PREF_USERNAME = "APP_PREF_USERNAME"
        private const val APP_PREF_USER_ID = "APP_PREF_ID"
        private const val APP_PREF_WHY_WANT_TO_LEARN = "APP_PREF_WHY_WANT_TO_LEARN"
        private const val APP_PURCHASED_COURSE_IDS = "APP_PURCHASED_COURSE_IDS"
        private const val APP_PURCHASE_RECEIPTS = "APP_PURCHASED_RECEIPTS"
        private const val APP_REFRESH_TOKEN = "APP_REFRESH_TOKEN"
        private const val APP_SELECTED_COURSE_ID = "APP_SELECTED_COURSE_ID"
        private const val APP_SELECTED_LANGUAGE_ID = "APP_SELECTED_LANGUAGE_ID"
        private const val APP_SESSION_COUNT = "APP_SESSION_COUNT"
        private const val DEVICE_REGISTERED = "DEVICE_REGISTERED"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val DEVICE_TOKEN = "DEVICE_TOKEN"
        private const val LAST_COURSE_LIST = "LAST_COURSE_LIST"
        private const val LAST_COURSE_RECEIPTS = "LAST_COURSE_RECEIPTS"
        private const val LAST_COURSE_TIME = "LAST_COURSE_TIME"
        private const val LAST_USER_FLASHCARD_UPDATE_DATE = "LAST_USER_FLASHCARD_UPDATE_DATE"
        private const val LAST_USER_PHRASE_UPDATE_DATE = "LAST_USER_PHRASE_UPDATE_DATE"
        private const val LEARNING_SESSION_COUNT = "LEARNING_SESSION_COUNT"
        private const val NEED_TO_SHOW_FEEDBACK_POPUP = "NEED_TO_SHOW_FEEDBACK_POPUP"
        private const val PREVIOUS_LEARNING_PERCENTAGE = "PREVIOUS_LEARNING_PERCENTAGE"
        private const val SHOW_FEEDBACK_POPUP = "SHOW_FEEDBACK_POPUP"
        private const val TMP_USER = "TMP_USER"
    }
}
