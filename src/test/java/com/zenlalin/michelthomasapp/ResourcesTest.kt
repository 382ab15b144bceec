/*
 * Checks under Robolectric that linked resource ids match R and their entry names, and that every
 * view binding inflates and every view class in LoadingBar's package measures, lays out and draws
 * into a bitmap. The second test finds binding classes by listing the class files beside a sample
 * class. It inflates each binding into a FrameLayout inside a themed activity, then walks the
 * inflated tree for custom views and draws each one. View classes that no layout reached are then
 * built directly. Failures are collected instead of thrown, so one assertion at the end reports
 * every broken binding or view together.
 */
package com.zenlalin.michelthomasapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenlalin.michelthomasapp.databinding.ActivityMainBinding
import com.zenlalin.michelthomasapp.databinding.FragmentMainFeatureScreenBinding
import com.zenlalin.michelthomasapp.views.LoadingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException

/** The linked resources against the checked-in R, and every view binding and custom view under the app theme. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourcesTest : AppTest() {

    /**
     * A new themed wrapper is made on each read, so inflated views resolve theme attributes from
     * the app theme and not from the bare application context.
     */
    private val context get() = ContextThemeWrapper(app, R.style.Theme_ZenlaLinApp)

    @Test
    fun bindingInflatesWithTheCheckedInIds() {
        val binding = FragmentMainFeatureScreenBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        // The id is checked against a literal, against R, and by its entry name, so any drift
        // between the linked resources and R fails here.
        assertEquals(0x7f0a033e, binding.skipButton.id)
        assertEquals(R.id.skipButton, binding.skipButton.id)
        assertEquals("skipButton", app.resources.getResourceEntryName(binding.skipButton.id))
    }

    @Test
    fun everyBindingInflatesAndEveryCustomViewDraws() {
        // An activity, as activity_main's fragment container needs one.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
            .apply { setTheme(R.style.Theme_ZenlaLinApp) }
        val failures = mutableListOf<String>()
        val drawn = mutableSetOf<Class<*>>()
        val bindings = classesOf(ActivityMainBinding::class.java)
        // Pins how many top-level classes sit in the binding package; adding or removing a layout
        // means updating this count.
        assertEquals(92, bindings.size)
        for (binding in bindings) {
            try {
                val parent = FrameLayout(context)
                // Most bindings have a three-argument inflate(inflater, parent, attachToParent).
                // Bindings without one have a two-argument inflate that adds the views to the
                // parent itself, which is why that branch uses parent as the root.
                val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                val root = if (inflate != null) {
                    (binding.getMethod("getRoot").invoke(inflate.invoke(null, LayoutInflater.from(context), parent, false)) as View)
                        .also { parent.addView(it) }
                } else {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, LayoutInflater.from(context), parent)
                    parent
                }
                // The whole tree is drawn at 1080 by 1920 first, so custom views get real sizes
                // from that layout pass before being drawn alone.
                draw(parent, 1080, 1920)
                // Each custom view is drawn again at its laid-out size, with 300 pixels standing
                // in for any side that came out zero. Its class is recorded so the later loop only
                // builds views that no layout contained.
                customViews(root).forEach { view ->
                    draw(view, view.width.takeIf { it > 0 } ?: 300, view.height.takeIf { it > 0 } ?: 300)
                    drawn += view.javaClass
                }
            } catch (e: Throwable) {
                // Exceptions thrown inside a reflectively invoked method arrive wrapped in
                // InvocationTargetException, so the inner cause is reported.
                failures += "${binding.simpleName}: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        // Views that no layout holds are built as the framework builds them from XML, with an attribute set.
        val views = classesOf(LoadingBar::class.java).filter { View::class.java.isAssignableFrom(it) }
        // Pins exactly which view classes no layout reaches; a new custom view that no layout uses
        // must be added to this list.
        assertEquals(listOf("AudioRoomBlockView", "TimeProgressBar"), (views - drawn).map { it.simpleName })
        for (view in views - drawn) {
            try {
                // An empty attribute set matches the two-argument constructor that the framework
                // calls when it inflates a view from XML.
                val attrs = Robolectric.buildAttributeSet().build()
                draw(view.getConstructor(android.content.Context::class.java, android.util.AttributeSet::class.java)
                    .newInstance(context, attrs) as View, 300, 300)
            } catch (e: Throwable) {
                failures += "${view.simpleName}: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        // Comparing with an empty list prints every collected failure in the assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    /** The top-level classes of [sample]'s package. */
    private fun classesOf(sample: Class<*>): List<Class<*>> {
        // Finds the sample's .class file through its class loader and takes its directory. This
        // works only while classes load from a directory and not from a jar.
        val dir = File(sample.classLoader!!.getResource(sample.name.replace('.', '/') + ".class")!!.toURI()).parentFile
        // Names containing '$' are nested or synthetic classes and are skipped; sorting keeps the
        // order stable.
        return dir.list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted()
            .map { Class.forName(sample.packageName + "." + it.removeSuffix(".class")) }
    }

    /**
     * Depth-first collection of this view and its descendants whose class is in LoadingBar's
     * package. A matching group is included, and its children are still searched.
     */
    private fun customViews(view: View): List<View> =
        (if (view.javaClass.packageName == LoadingBar::class.java.packageName) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { customViews(group.getChildAt(it)) } } ?: emptyList())

    private fun draw(view: View, width: Int, height: Int) {
        // EXACTLY specs force the given size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        // createBitmap throws on a zero width or height, which is why zero sizes are replaced with
        // 300 before this call.
        view.draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
    }
}
