package com.zenlalin.michelthomasapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (build/start.sh): the app from its launcher intent, then what a user sees printed and drawn to a PNG.
 * Surefire runs it only when asked by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val activity = launch().get()
        waitUntil(java.lang.Long.getLong("start.millis", 500)) { false }

        val root = activity.window.decorView
        println("== Screen of ${activity.javaClass.simpleName}: visible texts")
        visibleTexts(root).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
        val file = File(System.getProperty("start.png", "target/screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Picture: ${file.absolutePath}")
    }
}
