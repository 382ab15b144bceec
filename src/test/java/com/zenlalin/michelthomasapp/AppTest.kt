package com.zenlalin.michelthomasapp

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the app under Robolectric against the stand-in REST server on 127.0.0.1, which the base URL setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start("127.0.0.1", 0)
            System.setProperty("mt.api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }

        /** Lets the main looper and the app's background threads run until [done] holds. */
        fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return true
                Thread.sleep(20)
            }
            return done()
        }

        /** Sends a JSON request to the stand-in server, as another client would; returns the status and the body. */
        fun http(method: String, path: String, body: Any? = null, token: String? = null): Pair<Int, String> {
            val connection = URL(server.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
            connection.requestMethod = method
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            return connection.responseCode to (stream?.bufferedReader()?.readText() ?: "")
        }
    }

    val app: MtApplication get() = RuntimeEnvironment.getApplication() as MtApplication

    val session: Session get() = Session(app)

    @Before
    fun device() {
        // A device has an Android id; Robolectric's has none until it is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /**
     * One WorkManager serves the whole run: it outlives each test's app, and Robolectric drops the main-thread messages a
     * test leaves, a worker's start among them, which leaves that work RUNNING for good. So all work ends here and its
     * records go, each step awaited, and no test sees another test's work.
     */
    @After
    fun stopApp() {
        WorkManager.getInstance(app).apply {
            cancelAllWork().result.get()
            pruneWork().result.get()
        }
        stopKoin()
    }

    /** Registers a user on the server and returns its tokens and user as JSON. */
    fun registerOnServer(email: String, password: String = "Secret123!"): JsonObject {
        val (code, body) = http(
            "POST", "auth/register", mapOf(
                "email" to email, "password" to password, "passwordconfirm" to password, "firstName" to "Test",
                "lastName" to "User", "username" to email.substringBefore('@'), "role" to 2, "studyPerWeek" to 3,
                "reasonToLearn" to "travel", "learningSessionLength" to 600, "dateOfBirth" to "1990-01-01"
            )
        )
        check(code in 200..299) { "register $code $body" }
        return Gson().fromJson(body, JsonObject::class.java)
    }

    /** A signed-in user as the app keeps it: tokens and user id in the session, as after a login on this device. */
    fun storeLogin(auth: JsonObject) {
        session.authorizationInterceptorKey = auth["accessToken"].asString
        session.refreshToken = auth["refreshToken"].asString
        session.userId = auth["user"].asJsonObject["id"].asInt
    }

    /** Starts the app from its launcher intent. */
    fun launch(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    fun MainActivity.currentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun MainActivity.currentDestination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** Waits until the app shows [destination]; fails with the destination it shows instead. */
    fun MainActivity.awaitDestination(destination: Int, timeoutMs: Long = 15000) {
        if (!waitUntil(timeoutMs) { currentDestination() == destination }) {
            throw AssertionError("expected ${resources.getResourceEntryName(destination)}, shows " +
                currentDestination()?.let { resources.getResourceEntryName(it) })
        }
    }

    /** The texts a user sees on the screen. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
