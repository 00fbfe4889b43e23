/*
 * Checks that ImageLoader puts a decoded bitmap into an ImageView, and that loadImageWithFallback
 * shows the fallback image when the first path cannot be loaded. The images are tiny single-colour
 * PNG temp files, so the colour at pixel (0, 0) tells which image arrived.
 */
package app.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode gives real PNG encoding and real pixel data, which the colour assertions
 * read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {
    /**
     * Writes a 4×4 PNG filled with one colour and returns its path. deleteOnExit removes the file
     * when the JVM exits.
     */
    private fun png(color: Int): String {
        val file = File.createTempFile("img", ".png").apply { deleteOnExit() }
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun loadedColor(view: ImageView): Int {
        // Loading completes asynchronously, so waitUntil keeps idling the main looper until a
        // BitmapDrawable has been set.
        waitUntil { view.drawable is BitmapDrawable }
        return (view.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
    }

    @Test
    fun loadsTheImageAndFallsBackWhenItFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun imageView() = ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(20, 20) }
        val view = imageView()
        ImageLoader.loadImage(activity, png(Color.RED), view)
        assertEquals(Color.RED, loadedColor(view))

        val fallback = imageView()
        ImageLoader.loadImageWithFallback(activity, "/no/such/image.png", png(Color.BLUE), fallback)
        assertEquals(Color.BLUE, loadedColor(fallback))
    }
}
