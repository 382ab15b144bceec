/*
 * Covers start-up: the onboarding carousel and its buttons, the splash routing a stored login home
 * and a revoked one to sign-in, and the layers under the screens. Those layers are Koin's view
 * model definitions, the repositories writing to Room, and the API client down to downloading and
 * decrypting an audio file. UI tests launch MainActivity and wait for destinations. Data tests
 * call objects from the global Koin context inside runBlocking.
 */
package com.zenlalin.michelthomasapp

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.data.BaseRepository.Companion.toError
import com.zenlalin.michelthomasapp.data.language.dao.LanguageDao
import com.zenlalin.michelthomasapp.data.language.repository.LanguageRepository
import com.zenlalin.michelthomasapp.data.user.dao.UserDao
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.AuthDetails
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.Register
import com.zenlalin.michelthomasapp.utils.CTRCipherFactory
import com.zenlalin.michelthomasapp.utils.FileDownloader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import java.io.File

/** The app's start (J29), the splash's session check (J1), the onboarding carousel (J2) and the data chain under them. */
class StartTest : AppTest() {

    /**
     * Read from the global context on each use, not captured once.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun carouselShowsFirstPageAndNextLeadsToLanguageChoice() {
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFeatureScreenFragment)
        val root = activity.window.decorView
        assertTrue(waitUntil { activity.getString(R.string.start_title1) in visibleTexts(root) })
        // The second page's title must not be visible while the first page shows.
        assertFalse(activity.getString(R.string.start_title2) in visibleTexts(root))
        // The start also made the notification channels.
        assertEquals(setOf("learning_room_channel", "mt_notification"),
            NotificationManagerCompat.from(app).notificationChannels.map { it.id }.toSet())

        // Skip leaves the carousel for the language choice screen.
        activity.findViewById<View>(R.id.skipButton).performClick()
        activity.awaitDestination(R.id.languageChoiceFragment)
    }

    @Test
    fun carouselSignInOpensSignInAndBackOnFirstPageFinishes() {
        val signIn = launch().get()
        signIn.awaitDestination(R.id.mainFeatureScreenFragment)
        signIn.findViewById<View>(R.id.signInTextLbl).performClick()
        signIn.awaitDestination(R.id.mtSignInFragment)

        // A second launch is needed because the first activity has already left the carousel.
        val back = launch().get()
        back.awaitDestination(R.id.mainFeatureScreenFragment)
        back.onBackPressedDispatcher.onBackPressed()
        // Back on the first carousel page finishes the activity instead of navigating.
        assertTrue(back.isFinishing)
    }

    @Test
    fun storedLoginLandsHomeWithProfileInRoom() {
        val auth = registerOnServer("splash@example.com")
        storeLogin(auth)
        session.isDashboardFactoidShow = true // seen before, so home stays on its tabs

        launch().get().awaitDestination(R.id.mainFragment)
        // Reads Room directly under the session's user id to show that the splash stored the
        // profile during start-up.
        val user = runBlocking { koin.get<UserDao>().getUserByIdOnce(session.userId) }
        assertEquals("splash@example.com", user?.email)
    }

    @Test
    fun revokedLoginWipesLocalDataAndOpensSignIn() {
        val auth = registerOnServer("revoked@example.com")
        storeLogin(auth)
        // Fills the language table first, so its emptiness after relaunch shows that a wipe
        // happened.
        runBlocking { koin.get<LanguageRepository>().getLanguageList(1) }
        // Signed out elsewhere: the access and refresh tokens are both refused from now on.
        assertEquals(200, http("POST", "auth/logout", emptyMap<String, Any>(), auth["accessToken"].asString).first)

        launch().get().awaitDestination(R.id.mtSignInFragment)
        assertNull(session.authorizationInterceptorKey)
        // Polled, because the wipe may complete after the navigation to sign-in.
        assertTrue(waitUntil { runBlocking { koin.get<LanguageDao>().getLanguageListOnce() }.isEmpty() })
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun koinResolvesEveryViewModel() {
        // Uses Koin's internal registry to list each definition's primary type and keeps the
        // ViewModel subclasses. distinct drops types registered more than once.
        val viewModels = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }
            .filter { ViewModel::class.java.isAssignableFrom(it.java) }.distinct()
        // Pins the number of view model types; adding or removing one means updating this count.
        assertEquals(29, viewModels.size)
        // Resolving each type by its class fails if any of its dependencies has no definition.
        viewModels.forEach { assertTrue(it.isInstance(koin.get<Any>(it))) }
    }

    @Test
    fun loginThenLanguageListReachRoom() = runBlocking {
        registerOnServer("chain@example.com")
        // Logging in through the repository must also set the session's user id and write the user
        // row to Room.
        val user = koin.get<UserRepository>().loginUser(AuthDetails("chain@example.com", "Secret123!", Device()))
        assertEquals(user.id, session.userId)
        assertEquals("chain@example.com", koin.get<UserDao>().getUserByIdOnce(user.id)?.email)

        val languages = koin.get<LanguageRepository>().getLanguageList(1)
        assertEquals(listOf("Spanish", "French"), languages.map { it.title })
        // The fetched languages must also be stored in Room, matched by id.
        assertEquals(setOf(1, 2), koin.get<LanguageDao>().getLanguageListOnce().map { it.id }.toSet())
    }

    @Test
    fun apiAnswersAccountsCatalogueAndEncryptedAudio() = runBlocking {
        val api = koin.get<MtApi>()
        val registered = api.registerUser(
            Register("api@example.com", "Secret123!", "Secret123!", "Api", "User", 2, "1990-01-01", "api")
        )
        assertEquals("api@example.com", registered.user.email)
        val login = api.login(AuthDetails("api@example.com", "Secret123!", Device()))
        assertEquals(registered.user.id, login.user.id)
        // A refused login surfaces as HttpException. If the login succeeded instead, the null
        // result fails this cast and the test.
        val refused = runCatching { api.login(AuthDetails("api@example.com", "Wrong123!", Device())) }
            .exceptionOrNull() as HttpException
        assertEquals(401, refused.code())
        // toError parses the error response body; trim drops surrounding whitespace from the
        // server's message.
        assertEquals("Invalid email or password", refused.toError<Any>().message?.trim())

        val page = api.getLanguages(1, 1)
        assertEquals(listOf("Spanish"), page.items.map { it.title })

        // The course endpoint needs the access token, set here in the session before the call.
        session.authorizationInterceptorKey = login.accessToken
        val course = api.getCourseById(101)
        assertEquals("Foundation", course.courseType)
        val audio = course.courseAudios.first()
        assertEquals(1011, audio.id)

        val encrypted = File(app.cacheDir, "1011.enc")
        val decrypted = File(app.cacheDir, "1011.mp3")
        FileDownloader.download(audio.audioFile.ctrUrl!!, encrypted)
        // The downloaded byte count must equal the size the course data reports.
        assertEquals(audio.audioFile.size, encrypted.length())
        // Decrypts using the IV given in base64 with the audio file.
        CTRCipherFactory(audio.audioFile.ivBase64!!).decodeToFile(encrypted, decrypted)
        val head = decrypted.readBytes()
        // The decrypted bytes must start like an MP3: either an "ID3" tag, or an MPEG frame sync,
        // a 0xFF byte followed by a byte with its top three bits set.
        assertTrue(String(head, 0, 3) == "ID3" || (head[0] == 0xFF.toByte() && head[1].toInt() and 0xE0 == 0xE0))
    }
}
