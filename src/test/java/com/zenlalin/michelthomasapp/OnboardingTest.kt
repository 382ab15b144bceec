package com.zenlalin.michelthomasapp

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingTest : AppTest() {

    private fun MainActivity.view(id: Int): View = currentFragment()!!.requireView().findViewById(id)

    private fun RecyclerView.rowWithText(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in visibleTexts(it).joinToString() }

    fun explore() {
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFeatureScreenFragment)
        activity.view(R.id.skipButton).performClick()
        activity.awaitDestination(R.id.languageChoiceFragment)
        val list = activity.view(R.id.recyclerView) as RecyclerView
        waitUntil { list.childCount > 0 }
        println("LANG " + visibleTexts(activity.window.decorView))
        val confirm = activity.view(R.id.confirmButton)
        println("confirm enabled " + confirm.isEnabled)
        list.rowWithText("French").findViewById<View>(R.id.languageName).performClick()
        waitUntil { confirm.isEnabled }
        confirm.performClick()
        activity.awaitDestination(R.id.courseSelectionScreenFragment)
        waitUntil(5000) { false }
        println("COURSE " + visibleTexts(activity.window.decorView))
    }

    @Test
    fun exploreLoggedIn() {
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        storeLogin(registerOnServer("trial@example.com"))
        session.selectedLanguageId = 1
        session.nextTimeShowTrialNotification = 1
        session.isDashboardFactoidShow = true
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        org.robolectric.shadows.ShadowLog.stream = System.out
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).navController.addOnDestinationChangedListener { _, d, a -> println("NAV ${d.label} ${d.id} $a") }
        waitUntil(3000) { false }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG " + dialog + " " + dialog?.window?.decorView?.let { visibleTexts(it) })
        dialog!!.window!!.decorView.let { d -> findText(d, "Go to courses")!!.performClick() }
        activity.awaitDestination(R.id.courseSelectionScreenFragment)
        waitUntil(3000) { false }
        println("COURSE " + visibleTexts(activity.window.decorView))
        val pager = activity.view(R.id.pager) as androidx.viewpager2.widget.ViewPager2
        pager.currentItem = 1
        waitUntil(1000) { false }
        println("COURSE1 " + visibleTexts(activity.window.decorView))
        activity.view(R.id.bottomButtonLayouts).findViewById<View>(R.id.rightButton).performClick()
        waitUntil(5000) { false }
        val d2 = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG2 " + d2?.window?.decorView?.let { visibleTexts(it) })
        findText(d2!!.window!!.decorView, "OK")?.performClick()
        waitUntil(20000) { activity.currentDestination() == R.id.goalScreenFragment }
        println("DEST " + activity.resources.getResourceEntryName(activity.currentDestination()!!))
        println("FILES " + app.getExternalFilesDir("Audio")!!.walk().map { it.path + " " + it.length() }.toList())
    }

    private fun findText(v: View, text: String): View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}
