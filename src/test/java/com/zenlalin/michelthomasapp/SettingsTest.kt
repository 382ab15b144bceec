/*
 * Drives MainActivity against the stub server through the charity tab, the settings hub and its
 * sub-screens, profile editing, logout, account deletion, external pages and the dashboard
 * factoid. Each test registers an account with registerOnServer, stores its login on the device,
 * launches the activity and moves by tapping views once they are shown, waiting for each
 * navigation destination. Results are checked at three levels: visible texts and shadowed dialogs
 * or WebViews, the session and Room tables, and the server's own profile fetched with the
 * account's token. The helpers assert or wait before acting, so a view that never appears fails
 * with its name and not with a null pointer.
 */
package com.zenlalin.michelthomasapp

import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenlalin.michelthomasapp.data.MtRoomDatabase
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.views.CharityCommunityBarChart
import com.zenlalin.michelthomasapp.views.CharityCommunityChart
import com.zenlalin.michelthomasapp.views.PreferenceEditTextView
import com.zenlalin.stubserver.PaidPurchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Charity (J20), the settings hub (J21), profile detail (J22), browser and factoid (J23). */
class SettingsTest : AppTest() {

    /** Registers [email] and keeps it signed in on this device; the dashboard factoid counts as seen unless [factoid]. */
    private fun signIn(email: String, factoid: Boolean = false): JsonObject {
        val auth = registerOnServer(email)
        storeLogin(auth)
        // Setting the flag marks the factoid as already seen, so a launch lands on the home tabs;
        // with factoid = true it stays unseen and the factoid sheet opens first.
        session.isDashboardFactoidShow = !factoid
        return auth
    }

    /**
     * http returns a status and body pair. The body's user object is read with the account's
     * token, so assertions see what the server stored and not the app's local copy.
     */
    private fun profile(auth: JsonObject): JsonObject =
        Gson().fromJson(http("GET", "profile", token = auth["accessToken"].asString).second, JsonObject::class.java)["user"].asJsonObject

    /**
     * Waits for each destination before the next click, so no tap lands on a screen that is still
     * changing.
     */
    private fun launchSettings(): MainActivity {
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        activity.click(R.id.settingButton)
        activity.awaitDestination(R.id.settingsFragment)
        return activity
    }

    private fun launchProfile(): MainActivity = launchSettings().apply {
        click(R.id.settingMyProfile)
        awaitDestination(R.id.detailFragment)
    }

    /** Taps view [id] once the screen shows it. */
    private fun MainActivity.click(id: Int) {
        // Fails with the view's resource entry name if it never shows. performClick then runs the
        // click listener directly, without touch events.
        assertTrue(resources.getResourceEntryName(id), waitUntil { findViewById<View>(id)?.isShown == true })
        findViewById<View>(id).performClick()
    }

    /**
     * Going through the dispatcher runs any back callbacks that fragments registered, as a system
     * back would.
     */
    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

    private fun MainActivity.field(id: Int) = findViewById<PreferenceEditTextView>(id)

    /** The bottom sheet on top of the navigation stack. */
    private fun MainActivity.sheet(): DialogFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last { it is DialogFragment } as DialogFragment

    /**
     * Returns an empty list when no dialog was shown or the latest one is closed, so callers can
     * poll it with waitUntil.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it) }.orEmpty()

    /** Taps the clickable view that shows [text] under [root]. */
    private fun clickText(root: View, text: String) {
        // Climbs from the matching text to its nearest clickable ancestor, since the listener may
        // sit on a containing row. It returns null when no ancestor is clickable.
        fun View.clickable(): View? = if (isClickable) this else (parent as? View)?.clickable()
        // Depth-first in child order. A matching text without a clickable ancestor yields null, so
        // the search moves on to later views.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v.clickable()
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The wait's result is ignored on purpose: if the text never appears, the next line throws
        // and lists every visible text.
        waitUntil { find(root) != null }
        (find(root) ?: throw AssertionError("no '$text' in ${visibleTexts(root)}")).performClick()
    }

    /** Touches [view] at ([x], [y]): a tap, or with [dy] a slow drag down by that many pixels. */
    private fun touch(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f, dy: Float = 0f) {
        // Event times are in milliseconds from a down time of 0. A tap is down then up 50 ms
        // later. A drag moves once to y + dy at 500 ms and lifts at 1000 ms, spreading it over a
        // second.
        val moves = if (dy == 0f) listOf(Triple(0L, MotionEvent.ACTION_DOWN, y), Triple(50L, MotionEvent.ACTION_UP, y))
        else listOf(Triple(0L, MotionEvent.ACTION_DOWN, y), Triple(500L, MotionEvent.ACTION_MOVE, y + dy), Triple(1000L, MotionEvent.ACTION_UP, y + dy))
        // Events go straight to the view, so x and y are in the view's own coordinates; the final
        // 0 is the meta state.
        for ((time, action, at) in moves) view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, at, 0))
    }

    /** Taps the shown view [id] under this one (a bottom sheet's controls). */
    private fun View.tap(id: Int) = findViewById<View>(id).let { assertTrue(it.isShown); it.performClick() }

    /**
     * Counts rows through the Room database's SQLite helper taken from Koin, without any DAO. The
     * table name is pasted into the SQL, so it must be a plain table name.
     */
    private fun rows(table: String): Int =
        GlobalContext.get().get<MtRoomDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table")
            .use { it.moveToFirst(); it.getInt(0) }

    /**
     * Robolectric's WebView shadow records loadUrl calls instead of loading, so the last URL shows
     * which page the screen asked for.
     */
    private fun webUrl(view: View) = shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun charityShowsTheServersCharityListAndMyImpact() {
        val auth = signIn("charity@example.com")
        val token = auth["accessToken"].asString
        // Another learner listened 10 minutes; this user owns Spanish Foundation and is half way through it.
        val other = registerOnServer("listener@example.com")["accessToken"].asString
        // The second user's 600-second session feeds the community total that appears below as
        // "10m".
        http("POST", "user-course-session", mapOf("course" to 101, "timeSpentInSeconds" to 600), other)
        // Registers the purchase token with the stub store, so the receipt posted next grants
        // course_101 to this user.
        PaidPurchases.recordPaidPurchase("charity-token", listOf("course_101"))
        http("POST", "purchase/android", mapOf("receipt" to mapOf("token" to "charity-token")), token)
        http("PUT", "profile", mapOf("currentCourse" to mapOf("id" to 101)), token)
        http("POST", "user-course", mapOf("course" to 101, "completionStatus" to "in progress", "timestamp" to 8.0), token)
        // Marks the charity factoid as seen, so the tab opens straight to its content.
        session.isCharityFactoidShow = true

        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        activity.click(R.id.tabCharity)
        assertTrue(waitUntil { "Open Pages Reading Fund" in visibleTexts(activity.window.decorView) })
        // The logo becomes a BitmapDrawable only once its image has loaded, so this waits for the
        // load.
        assertTrue(waitUntil { activity.findViewById<ImageView>(R.id.icLogo).drawable is BitmapDrawable })
        val texts = visibleTexts(activity.window.decorView)
        // The minutes are searched in the joined text because they may share a TextView with other
        // words.
        assertTrue(texts.toString(), "£1,250.50" in texts && "10m" in texts.joinToString())

        // A tap on the column's marker shows the server's data point.
        val chart = activity.findViewById<CharityCommunityBarChart>(R.id.chartView)
        assertTrue(waitUntil { chart.data == listOf(CharityCommunityBarChart.Data(1, 10, 12)) })
        val dp = activity.resources.displayMetrics.density
        // The tap point is in pixels scaled by density: 17.5 dp from the left, and 40 dp plus
        // eleven 25.5 dp steps up from the bottom. At a density of 2 that is x = 35 and y = height
        // − 80 − 561.
        touch(chart, 17.5f * dp, chart.height - 40 * dp - 25.5f * dp * 11)
        // Only the first two dialog texts are compared, the title and then the amount with its
        // date.
        assertTrue(waitUntil { dialogTexts().take(2) == listOf("First shelf of books", "£250 - 4 Mar 2024") })
        ShadowDialog.getLatestDialog().dismiss()
        // New data replaces the columns, in order of x even when a lower x comes later.
        activity.findViewById<CharityCommunityChart>(R.id.chart).setData(listOf(CharityCommunityBarChart.Data(3, 2), CharityCommunityBarChart.Data(2, 1)))
        assertTrue(waitUntil { chart.data == listOf(CharityCommunityBarChart.Data(2, 1), CharityCommunityBarChart.Data(3, 2)) })

        activity.click(R.id.tvCharityTitle)
        activity.awaitDestination(R.id.charityListFragment)
        // The charity list is a bottom sheet, so its texts are read from the sheet's view and not
        // from the activity's window.
        assertTrue(waitUntil { "A sample charity: every minute learners listen adds to a donation for school libraries." in visibleTexts(activity.sheet().requireView()) })
        // The sheet's left image button closes it and returns to the home destination.
        activity.sheet().requireView().tap(R.id.leftImageButton)
        activity.awaitDestination(R.id.mainFragment)

        // My impact: owned course 0.2 + 50 % progress 0.4.
        activity.findViewById<View>(R.id.tabView).let { clickText(it, activity.getString(R.string.my_impact)) }
        assertTrue(waitUntil { "£0.60" in visibleTexts(activity.window.decorView) })
    }

    @Test
    fun settingsOpenEachScreenWithTheServersData() {
        // Learning Spanish Foundation: my languages hold Spanish, buying offers every language.
        http("PUT", "profile", mapOf("currentCourse" to mapOf("id" to 101)), signIn("hub@example.com")["accessToken"].asString)
        val activity = launchSettings()

        activity.click(R.id.settingMyProfile)
        activity.awaitDestination(R.id.detailFragment)
        // Profile fields show stored values as hints, not as text, so the hints are compared.
        assertTrue(waitUntil { activity.field(R.id.edtEmail).hint == "hub@example.com" })
        assertEquals("Test", activity.field(R.id.edtFirstName).hint)
        activity.back()

        activity.click(R.id.settingPreferences)
        activity.awaitDestination(R.id.preferenceFragment)
        // Reading the current value first lets the check pass whatever the default is; a tap on
        // the row must flip it in the session.
        val notifications = session.generalNotifications
        activity.click(R.id.prefNotification)
        assertEquals(!notifications, session.generalNotifications)
        activity.back()

        // Both rows open the same language list screen; only the set of languages shown differs.
        for ((id, languages) in listOf(R.id.settingMyLanguage to listOf("Spanish"), R.id.settingBuyNewCourse to listOf("Spanish", "French"))) {
            activity.click(id)
            activity.awaitDestination(R.id.languageChoiceFragment)
            // Waits until any text starts with Spanish, so the list has loaded before it is read.
            assertTrue(waitUntil { visibleTexts(activity.window.decorView).any { it.startsWith("Spanish") } })
            val shown = visibleTexts(activity.findViewById(R.id.recyclerView))
            // Languages are matched by prefix because rows may add text after the name. The result
            // follows the fixed list's order, not the screen's.
            assertEquals(languages, listOf("Spanish", "French").filter { language -> shown.any { it.startsWith(language) } })
            activity.back()
        }

        activity.click(R.id.settingMyGoals)
        activity.awaitDestination(R.id.goalPreferenceFragment)
        assertTrue(waitUntil { activity.field(R.id.prefMyGoal).hint == "travel" })
        assertEquals("3", activity.field(R.id.prefTime).hint)
        activity.back()

        activity.click(R.id.settingRateApp)
        // Robolectric records started intents without starting them; the rate row must start a
        // market URI for the app's package.
        assertEquals("market://details?id=com.zenlalin.michelthomasapp",
            shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun changedGoalAndThemeAreStoredOnTheServer() {
        val auth = signIn("goal@example.com")
        val activity = launchSettings()
        activity.click(R.id.settingMyGoals)
        activity.awaitDestination(R.id.goalPreferenceFragment)
        activity.click(R.id.prefMyGoal)
        activity.awaitDestination(R.id.goalQuestionOneFragment)
        val career = activity.getString(R.string.advance_my_career)
        // Picks the answer by its localized label; the right text button then saves and returns.
        clickText(activity.findViewById(R.id.recyclerView), career)
        activity.click(R.id.rightTextView)
        activity.awaitDestination(R.id.goalPreferenceFragment)
        // The server stores the displayed answer string itself as reasonToLearn.
        assertEquals(career, profile(auth)["reasonToLearn"].asString)
        activity.back()

        activity.click(R.id.settingPreferences)
        activity.awaitDestination(R.id.preferenceFragment)
        activity.click(R.id.prefLearningRoom)
        activity.awaitDestination(R.id.themeModeFragment)
        // Chooses the Light tab by its label; saving must send "light" as the learning room
        // colour.
        activity.findViewById<View>(R.id.tabLayout).let { clickText(it, activity.getString(R.string.light)) }
        activity.click(R.id.saveButton)
        activity.awaitDestination(R.id.preferenceFragment)
        assertEquals("light", profile(auth)["learningRoomColour"].asString)
    }

    @Test
    fun faqAnswerShowsItsText() {
        signIn("faq@example.com")
        val activity = launchSettings()
        activity.click(R.id.settingFAQs)
        activity.awaitDestination(R.id.faqListFragment)
        assertTrue(waitUntil { "Getting started" in visibleTexts(activity.window.decorView) })
        clickText(activity.window.decorView, "Can I try before buying?")
        activity.awaitDestination(R.id.faqLoadDataFragment)
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // The answer is loaded as HTML data with a base URL, not as a URL, so the shadow's last
        // loaded data is searched. The data also serves as the failure message.
        assertTrue(web.lastLoadDataWithBaseURL.data, "The first tracks of every course are free to play." in web.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun logoutEndsOnLoginWithLocalDataGone() {
        val token = signIn("logout@example.com")["accessToken"].asString
        val activity = launchSettings()
        // Waits until the profile has reached Room, so a zero after logout shows a wipe and not a
        // row that was never written.
        assertTrue(waitUntil { rows("user") == 1 })
        activity.click(R.id.settingLogout)
        activity.awaitDestination(R.id.mtSignInFragment)
        assertEquals(0, rows("user"))
        assertEquals(null, session.authorizationInterceptorKey)
        assertEquals(0, session.userId)
        // The old access token now gets 401, so the logout also reached the server.
        assertEquals(401, http("GET", "profile", token = token).first)
    }

    @Test
    fun profileEditsAreStoredOnTheServer() {
        val auth = signIn("detail@example.com")
        // A fixed birth date on the server gives the year wheel a known starting year.
        http("PUT", "profile", mapOf("dateOfBirth" to "1990-05-17T00:00:00.000Z"), auth["accessToken"].asString)
        val activity = launchProfile()
        assertTrue(waitUntil { activity.field(R.id.edtFirstName).hint == "Test" })
        activity.field(R.id.edtFirstName).setText("Renamed")
        // A last name typed and erased again changes nothing.
        activity.field(R.id.edtLastName).setText("U")
        activity.field(R.id.edtLastName).setText("")
        activity.click(R.id.edtDob)
        activity.awaitDestination(R.id.datePickerFragment)
        val picker = activity.sheet().requireView()
        // Two years earlier on the year wheel (an item is twice the 18sp text high).
        touch(picker.findViewById(R.id.year), dy = 2 * 2 * 18 * activity.resources.displayMetrics.scaledDensity)
        picker.tap(R.id.rightTextView)
        activity.awaitDestination(R.id.detailFragment)
        // Saving the detail screen sends the edits and returns to the settings hub.
        activity.click(R.id.rightTextView)
        activity.awaitDestination(R.id.settingsFragment)
        val user = profile(auth)
        assertEquals("Renamed", user["firstName"].asString)
        assertEquals("User", user["lastName"].asString)
        // Only the date prefix is compared, since the server returns a full timestamp.
        assertTrue(user.toString(), user["dateOfBirth"].asString.startsWith("1988-05-17"))
    }

    @Test
    fun badEmailIsRefusedWithEmailError() {
        val auth = signIn("email@example.com")
        val activity = launchProfile()
        assertTrue(waitUntil { activity.field(R.id.edtEmail).hint == "email@example.com" })
        activity.field(R.id.edtEmail).setText("not-an-email")
        activity.click(R.id.rightTextView)
        assertTrue(waitUntil { dialogTexts().isNotEmpty() })
        // The dialog's first two texts are its title and then its message.
        assertEquals(listOf(activity.getString(R.string.oops), activity.getString(R.string.email_error)), dialogTexts().take(2))
        // The server still holds the old email, so the bad value was never sent.
        assertEquals("email@example.com", profile(auth)["email"].asString)
    }

    @Test
    fun deleteAccountEndsOnLoginAndTheUserIsRefused() {
        signIn("delete@example.com")
        val activity = launchProfile()
        activity.click(R.id.deleteAccount)
        // Confirms by tapping the dialog text that carries the delete-account label.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.delete_account))
        activity.awaitDestination(R.id.mtSignInFragment)
        assertEquals(0, rows("user"))
        assertEquals(null, session.authorizationInterceptorKey)
        // Logging in with the account's credentials now gets 401, so the server removed the
        // account as well as the local data.
        assertEquals(401, http("POST", "auth/login", mapOf("email" to "delete@example.com", "password" to "Secret123!")).first)
    }

    @Test
    fun settingsPagesOpenInTheBrowser() {
        signIn("browser@example.com")
        val activity = launchSettings()
        for ((id, url) in listOf(
            R.id.settingAboutMT to "https://www.language-course.example/how-it-works/",
            R.id.settingPrivacy to "https://www.publisher.example/privacy-notice/",
            R.id.settingTermCondition to "https://www.language-course.example/app-terms-and-conditions/",
            R.id.settingSubmitQuestion to "https://www.language-course.example/faqs/#contact-content",
        )) {
            activity.click(id)
            activity.awaitDestination(R.id.browserFragment)
            // The browser screen must load the page's URL into its WebView.
            assertEquals(url, webUrl(activity.currentFragment()!!.requireView()))
            activity.back()
            // Waiting for the hub again ensures the next row's click finds it.
            activity.awaitDestination(R.id.settingsFragment)
        }
    }

    @Test
    fun dashboardFactoidShowsItsAssetPageAndDismissingItPublishesTheEvent() {
        signIn("factoid@example.com", factoid = true)
        val activity = launch().get()
        activity.awaitDestination(R.id.factoidFragment)
        val sheet = activity.sheet().requireView()
        // The factoid sheet loads a page bundled in the app's assets.
        assertEquals("file:///android_asset/dashboard.html", webUrl(sheet))
        val events = mutableListOf<RxBusEvent.FactorIdDismissEvent>()
        // Subscribes before the tap, so the event published on dismiss is caught; the subscription
        // is disposed at the end.
        val subscription = RxBus.listen(RxBusEvent.FactorIdDismissEvent::class.java).subscribe { events += it }
        sheet.tap(R.id.leftImageButton)
        activity.awaitDestination(R.id.mainFragment)
        assertTrue(waitUntil { events.isNotEmpty() })
        subscription.dispose()
    }
}
