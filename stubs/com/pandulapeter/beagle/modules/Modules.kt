// Stand-in for the Beagle debug drawer's modules (com.pandulapeter.beagle), which is not served
// here. Each module is one row of the drawer; tapping it runs its action.
package com.pandulapeter.beagle.modules

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import com.pandulapeter.beagle.Beagle
import java.io.File

abstract class Module(val title: CharSequence) {
    open fun onSelected(activity: Activity) {}
}

/** Shows a list of entries in a dialog. */
private fun Activity.showList(title: CharSequence, entries: List<String>) {
    Beagle.dialog(this).setTitle(title).setItems(entries.toTypedArray(), null).setPositiveButton(android.R.string.ok, null).show()
}

/**
 * Title, subtitle and text are joined into one row that does nothing when tapped, unlike Beagle,
 * which lays them out as a header.
 */
class HeaderModule(title: CharSequence, subtitle: CharSequence?, text: CharSequence?) :
    Module(listOfNotNull(title, subtitle, text).joinToString("\n"))

/**
 * The type is stored but never read, so section headers and buttons look alike here, unlike
 * Beagle, which styles the row by its type.
 */
class TextModule(text: CharSequence, val type: Type, val onItemSelected: (() -> Unit)? = null) : Module(text) {
    enum class Type { SECTION_HEADER, BUTTON }

    override fun onSelected(activity: Activity) {
        onItemSelected?.invoke()
    }
}

/**
 * Here an empty row that does nothing when tapped, unlike Beagle, where this module only adds
 * blank space.
 */
class PaddingModule : Module("")

/**
 * Here a row of line characters, unlike Beagle, which draws a plain divider line.
 */
class DividerModule : Module("────────")

class AppInfoButtonModule : Module("Show app info") {
    override fun onSelected(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}

class DeveloperOptionsButtonModule : Module("Show developer options") {
    override fun onSelected(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
    }
}

/** Draws (or removes) a grid of 8 dp keylines over the activity. */
class KeylineOverlaySwitchModule : Module("Keyline overlay") {
    override fun onSelected(activity: Activity) {
        val decor = activity.window.decorView
        val overlay = overlays.remove(activity)
        if (overlay != null) {
            decor.overlay.remove(overlay)
        } else {
            val grid = KeylineDrawable(8 * activity.resources.displayMetrics.density)
            grid.setBounds(0, 0, decor.width, decor.height)
            decor.overlay.add(grid)
            overlays[activity] = grid
        }
    }

    private class KeylineDrawable(private val step: Float) : Drawable() {
        private val paint = Paint().apply { color = Color.argb(96, 255, 0, 255) }
        override fun draw(canvas: Canvas) {
            var x = 0f
            while (x < bounds.width()) { canvas.drawLine(x, 0f, x, bounds.height().toFloat(), paint); x += step }
            var y = 0f
            while (y < bounds.height()) { canvas.drawLine(0f, y, bounds.width().toFloat(), y, paint); y += step }
        }
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    private companion object {
        val overlays = java.util.WeakHashMap<Activity, Drawable>()
    }
}

/** Switches animations between normal and four times slower. */
class AnimationDurationSwitchModule : Module("Slow down animations") {
    override fun onSelected(activity: Activity) {
        slow = !slow
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, if (slow) 4f else 1f)
    }

    private companion object {
        var slow = false
    }
}

/** Saves a screenshot of the activity in the app's cache folder. */
class ScreenCaptureToolboxModule : Module("Take a screenshot") {
    override fun onSelected(activity: Activity) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(File(activity.cacheDir, "screenshots").apply { mkdirs() }, "screenshot_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Toast.makeText(activity, file.path, Toast.LENGTH_LONG).show()
    }
}

class LogListModule : Module("Logs") {
    override fun onSelected(activity: Activity) = activity.showList(title, synchronized(Beagle.logs) { Beagle.logs.toList() })
}

class LifecycleLogListModule : Module("Lifecycle logs") {
    override fun onSelected(activity: Activity) =
        activity.showList(title, synchronized(Beagle.lifecycleLogs) { Beagle.lifecycleLogs.toList() })
}

class DeviceInfoModule : Module("Device info") {
    override fun onSelected(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        activity.showList(
            title,
            listOf(
                "Manufacturer: ${Build.MANUFACTURER}",
                "Model: ${Build.MODEL}",
                "Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
                "Screen: ${metrics.widthPixels} x ${metrics.heightPixels} px, ${metrics.densityDpi} dpi",
            ),
        )
    }
}
