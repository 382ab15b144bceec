package com.zenlalin.michelthomasapp

import android.graphics.drawable.BitmapDrawable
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
        session.isDashboardFactoidShow = !factoid
        return auth
    }

    private fun profile(auth: JsonObject): JsonObject =
        Gson().fromJson(http("GET", "profile", token = auth["accessToken"].asString).second, JsonObject::class.java)["user"].asJsonObject

    private fun launchSettings(): MainActivity {
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        activity.click(R.id.settingButton)
        activity.awaitDestination(R.id.settingsFragment)
        return activity
    }

    private fun MainActivity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

    private fun MainActivity.field(id: Int) = findViewById<PreferenceEditTextView>(id)

    /** The bottom sheet on top of the navigation stack. */
    private fun MainActivity.sheet(): DialogFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last { it is DialogFragment } as DialogFragment

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it) }.orEmpty()

    /** Taps the clickable view that shows [text] under [root]. */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: throw AssertionError("no '$text' in ${visibleTexts(root)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun rows(table: String): Int =
        GlobalContext.get().get<MtRoomDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table")
            .use { it.moveToFirst(); it.getInt(0) }

    private fun webUrl(view: View) = shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadedUrl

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
        assertTrue(web.lastLoadDataWithBaseURL.data, "The first tracks of every course are free to play." in web.lastLoadDataWithBaseURL.data)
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
            assertEquals(url, webUrl(activity.currentFragment()!!.requireView()))
            activity.back()
            activity.awaitDestination(R.id.settingsFragment)
        }
    }

    @Test
    fun dashboardFactoidShowsItsAssetPageAndDismissingItPublishesTheEvent() {
        signIn("factoid@example.com", factoid = true)
        val activity = launch().get()
        activity.awaitDestination(R.id.factoidFragment)
        val sheet = activity.sheet().requireView()
        assertEquals("file:///android_asset/dashboard.html", webUrl(sheet))
        val events = mutableListOf<RxBusEvent.FactorIdDismissEvent>()
        val subscription = RxBus.listen(RxBusEvent.FactorIdDismissEvent::class.java).subscribe { events += it }
        sheet.findViewById<View>(R.id.leftImageButton).performClick()
        activity.awaitDestination(R.id.mainFragment)
        assertTrue(waitUntil { events.isNotEmpty() })
        subscription.dispose()
    }
}
