/*
 * Handles the account lifecycle: registration, password and Firebase sign-in, logout, profile
 * reads and edits, password changes and purchased courses. Each sign-in path sends this device's
 * details to the remote source, copies the returned tokens onto the user, mirrors its preferences
 * into Session, caches the user locally, and only then stores the tokens and clears tmpUser.
 * Session.userId is the key for every local read, so profile and current-user lookups depend on a
 * sign-in having set it. Profile edits are saved locally and marked dirty before the remote call,
 * so updateAndGetProfile can resend them later.
 */
package com.zenlalin.michelthomasapp.data.user.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.BaseRepository
import com.zenlalin.michelthomasapp.data.course.datasource.CourseRemoteDataSource
import com.zenlalin.michelthomasapp.data.user.datasource.UserLocalDataSource
import com.zenlalin.michelthomasapp.data.user.datasource.UserRemoteDataSource
import com.zenlalin.michelthomasapp.models.AuthDetails
import com.zenlalin.michelthomasapp.models.AuthToken
import com.zenlalin.michelthomasapp.models.ChangePassword
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.FirebaseAuth
import com.zenlalin.michelthomasapp.models.FirebaseLogin
import com.zenlalin.michelthomasapp.models.ForgetPassword
import com.zenlalin.michelthomasapp.models.PurchasedCoursesBase
import com.zenlalin.michelthomasapp.models.Register
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.utils.LearningRoomModes
import com.zenlalin.michelthomasapp.utils.Session
import okhttp3.ResponseBody

/**
 * In the shown code, context is used only to read the device id for Device.
 */
class UserRepository(
    private val context: Context,
    private val session: Session,
    private val localDataSource: UserLocalDataSource,
    private val remoteDataSource: UserRemoteDataSource,
    private val courseRemoteDataSource: CourseRemoteDataSource
) : BaseRepository() {

    suspend fun registerUser(register: Register): User {
        // The server receives this device's id and push token with the registration.
        register.device = Device(deviceName = Device.getDeviceId(context), deviceToken = session.deviceToken)
        val authToken = remoteDataSource.registerUser(register)
        // The tokens are copied onto the user so the cached row carries them as well as the
        // session.
        authToken.user.accessToken = authToken.accessToken
        authToken.user.refreshToken = authToken.refreshToken
        authToken.user.hasUserCompletedBoarding = authToken.user.hasUserCompletedOnBoarding()
        
        session.learningSessionTime = authToken.user.learningSessionLength ?: 0
        session.userId = authToken.user.id ?: 0
        // If the new user has no current course, registration keeps whatever course and language
        // were already selected, whereas loginUser resets both to 0.
        session.selectedCourseId = authToken.user.getCurrentCourse()?.id ?: session.selectedCourseId
        session.selectedLanguageId = authToken.user.getCurrentCourse()?.languageId ?: session.selectedLanguageId
        // Only the exact string "light" gives light mode; null, empty or any other value gives
        // dark mode.
        session.learningRoomColorMode = (if (authToken.user.learningRoomColour == "light") {
            LearningRoomModes.LIGHT_MODE
        } else LearningRoomModes.DARK_MODE).value

        val learningColorSchemeCheck = authToken.user.learningRoomColour
        // The flag is true only for a non-null, non-empty colour, e.g. "dark" gives true and ""
        // gives false.
        session.isLearningColorSchemeShow = !(learningColorSchemeCheck.isNullOrEmpty())

        // The user is cached before the tokens are stored, so if this insert throws, the session
        // keeps its previous tokens and tmpUser.
        localDataSource.insert(authToken.user)
        // After successful registration store token in session
        session.authorizationInterceptorKey = authToken.accessToken
        session.refreshToken = authToken.refreshToken

        // tmpUser is cleared last, only after every earlier step has completed without throwing.
        session.tmpUser = null // Remove tmp user after register

        return authToken.user
    }

    suspend fun loginUser(authDetails: AuthDetails): User {
        authDetails.device = Device(deviceName = Device.getDeviceId(context), deviceToken = session.deviceToken)
        val authToken = remoteDataSource.login(authDetails)
        authToken.user.accessToken = authToken.accessToken
        authToken.user.refreshToken = authToken.refreshToken
        authToken.user.hasUserCompletedBoarding = authToken.user.hasUserCompletedOnBoarding()

        session.learningSessionTime = authToken.user.learningSessionLength ?: 0
        session.userId = authToken.user.id ?: 0
        // Unlike registration, a user with no current course leaves the session at course 0 and
        // language 0 rather than the previous selection.
        session.selectedCourseId = authToken.user.getCurrentCourse()?.id ?: 0
        session.selectedLanguageId = authToken.user.getCurrentCourse()?.languageId ?: 0

        val learningColorSchemeCheck = authToken.user.learningRoomColour
        session.isLearningColorSchemeShow = !(learningColorSchemeCheck.isNullOrEmpty())

        session.learningRoomColorMode = (if (authToken.user.learningRoomColour == "light") {
            LearningRoomModes.LIGHT_MODE
        } else LearningRoomModes.DARK_MODE).value

        localDataSource.insert(authToken.user)
        // After success login store token in session
        session.authorizationInterceptorKey = authToken.accessToken
        session.refreshToken = authToken.refreshToken

        session.tmpUser = null // Remove tmp user after login

        return authToken.user
    }

    suspend fun logout() {
        val device = Device(deviceName = Device.getDeviceId(context), deviceToken = session.deviceToken)
        // The remote call comes first; if it throws, the local cache and session are left as they
        // were.
        remoteDataSource.logout(device)

        localDataSource.deleteAll()

        // Clear session after logout
        session.userId = 0
        // Clearing the purchased ids means purchase checks start empty until
        // getUserCoursesPurchased runs again.
        session.purchasedCourseIds = emptyList()

        session.tmpUser = null // Remove tmp user after logout
    }

    suspend fun pushRegister() {
        val device = Device(deviceName = Device.getDeviceId(context), deviceToken = session.deviceToken)
        remoteDataSource.pushRegister(device)
        // The flag is set only after the remote call returns without throwing, so a failed attempt
        // can be retried.
        session.deviceRegistered = true
    }

    /**
     * Follows the same steps as registerUser, including keeping the previous course and language
     * when the user has none; refreshToken is passed through to the remote call.
     */
    suspend fun firebaseAuthRegister(refreshToken: String, user: FirebaseAuth): User {
        user.device = com.zenlalin.michelthomasapp.models.Device(deviceName = Device.getDeviceId(context), deviceToken = session.deviceToken)
        val authToken = remoteDataSource.firebaseAuthRegister(refreshToken, user)
        authToken.user.accessToken = authToken.accessToken
        authToken.user.refreshToken = authToken.refreshToken
        authToken.user.hasUserCompletedBoarding = authToken.user.hasUserCompletedOnBoarding()

        session.learningSessionTime = authToken.user.learningSessionLength ?: 0
        session.userId = authToken.user.id ?: 0
        session.selectedCourseId = authToken.user.getCurrentCourse()?.id ?: session.selectedCourseId
        session.selectedLanguageId = authToken.user.getCurrentCourse()?.languageId ?: session.selectedLanguageId

        val learningColorSchemeCheck = authToken.user.learningRoomColour
        session.isLearningColorSchemeShow = !(learningColorSchemeCheck.isNullOrEmpty())

        session.learningRoomColorMode = (if (authToken.user.learningRoomColour == "light") {
            LearningRoomModes.LIGHT_MODE
        } else LearningRoomModes.DARK_MODE).value
        localDataSource.insert(authToken.user)
        // After success login store token in session
        session.authorizationInterceptorKey = authToken.accessToken
        session.refreshToken = authToken.refreshToken

        session.tmpUser = null // Remove tmp user after login

        return authToken.user
    }

    /**
     * Follows loginUser's rules: no current course resets the selected course and language to 0.
     */
    suspend fun firebaseAuthLogin(accessToken: String): User {
        val firebaseLogin = FirebaseLogin(device = Device(deviceName = Device.getDeviceId(context), deviceToken = session.deviceToken))
        val authToken = remoteDataSource.firebaseAuthLogin(accessToken, firebaseLogin)
        authToken.user.accessToken = authToken.accessToken
        authToken.user.refreshToken = authToken.refreshToken
        authToken.user.hasUserCompletedBoarding = authToken.user.hasUserCompletedOnBoarding()

        session.learningSessionTime = authToken.user.learningSessionLength ?: 0
        session.userId = authToken.user.id ?: 0
        session.selectedCourseId = authToken.user.getCurrentCourse()?.id ?: 0
        session.selectedLanguageId = authToken.user.getCurrentCourse()?.languageId ?: 0

        val learningColorSchemeCheck = authToken.user.learningRoomColour
        session.isLearningColorSchemeShow = !(learningColorSchemeCheck.isNullOrEmpty())

        session.learningRoomColorMode = (if (authToken.user.learningRoomColour == "light") {
            LearningRoomModes.LIGHT_MODE
        } else LearningRoomModes.DARK_MODE).value
        localDataSource.insert(authToken.user)
        // After success login store token in session
        session.authorizationInterceptorKey = authToken.accessToken
        session.refreshToken = authToken.refreshToken

        session.tmpUser = null // Remove tmp user after login

        return authToken.user
    }

    suspend fun deleteProfile() {
        // The local cache is cleared only if the remote delete succeeds.
        remoteDataSource.deleteProfile()

        localDataSource.deleteAll()

        session.tmpUser = null // Remove tmp user
    }

    suspend fun updateProfile(user: User): User {
        // Marking the user dirty and saving it before the network call keeps the edit cached if
        // the call fails, which updateAndGetProfile later detects and resends.
        user.isDirty = true

        localDataSource.insert(user)

        val authToken = remoteDataSource.updateProfile(user)
        // The user the server returned is stored next, and it is also what the caller gets back.
        localDataSource.insert(authToken.user)
        return authToken.user
    }

    suspend fun getProfile(): User {
        val cachedProfile = localDataSource.getUserByIdOnce(session.userId)
        // The lookup is cache-first: the server is asked only when there is no row for
        // session.userId.
        return cachedProfile ?: getProfileFromServer()
    }

    suspend fun updateAndGetProfile(): User {
        val cachedProfile = localDataSource.getUserByIdOnce(session.userId)

        // A cached, dirty profile is resent through updateProfile; a clean or missing one is
        // replaced by a fresh server fetch.
        return if (cachedProfile != null && cachedProfile.isDirty) {
            // Updates using the local profile
            updateProfile(cachedProfile)
        } else {
            getProfileFromServer()
        }
    }

    /**
     * Unlike the sign-in paths, this keeps existing session values where the server has none, and
     * it does not change the session's tokens.
     */
    private suspend fun getProfileFromServer(): User {
        val authToken = remoteDataSource.getProfile()
        authToken.user.accessToken = authToken.accessToken
        authToken.user.refreshToken = authToken.refreshToken
        authToken.user.hasUserCompletedBoarding = authToken.user.hasUserCompletedOnBoarding()

        // If prefs = 0, set prefs to user learning session
        if (session.learningSessionTime == 0) {
            session.learningSessionTime = authToken.user.learningSessionLength ?: 0
        }

        // The course and language are overwritten only when the server reports them, so a missing
        // current course keeps the previous selection.
        if (authToken.user.getCurrentCourse()?.id != null) {
            session.selectedCourseId = authToken.user.getCurrentCourse()?.id ?: 0
        }
        if (authToken.user.getCurrentCourse()?.languageId != null) {
            session.selectedLanguageId = authToken.user.getCurrentCourse()?.languageId ?: 0
        }

        val learningColorSchemeCheck = authToken.user.learningRoomColour
        session.isLearningColorSchemeShow = !(learningColorSchemeCheck.isNullOrEmpty())

        session.learningRoomColorMode = (if (authToken.user.learningRoomColour == "light") {
            LearningRoomModes.LIGHT_MODE
        } else LearningRoomModes.DARK_MODE).value

        // The fetched user is kept in the session as well as in the local cache.
        session.profileData = authToken.user

        localDataSource.insert(authToken.user)
        return authToken.user
    }

    suspend fun changePassword(password: ChangePassword): AuthToken {
        val authToken = remoteDataSource.changePassword(password)

        // The password change returns new tokens, which replace the session's so later requests
        // use them; the cached user row keeps its earlier copies.
        session.authorizationInterceptorKey = authToken.accessToken
        session.refreshToken = authToken.refreshToken

        return authToken
    }

    suspend fun forgetPassword(forgetPassword: ForgetPassword): ResponseBody {
        return remoteDataSource.forgetPassword(forgetPassword)
    }

    fun getCurrentUser(): LiveData<User> {
        // session.userId is read once, when this is called, so the returned LiveData keeps
        // following that id even if the session's userId changes later.
        return localDataSource.getUserById(session.userId)
    }

    suspend fun getCurrentUserOnce(): User? {
        return localDataSource.getUserByIdOnce(session.userId)
    }

    suspend fun getUserCoursesPurchased(): PurchasedCoursesBase {
        val courses = courseRemoteDataSource.getUserCoursesPurchased()
        // The stored ids are replaced outright by the ids from this response; they are not merged
        // with earlier ones.
        session.purchasedCourseIds = courses.courses.map { it.id }
        return courses
    }
}

// The user's current course, as the sign-in paths above read it.
private fun User.getCurrentCourse() = currentCourse
