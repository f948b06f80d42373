package launcher

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.ExecutionListener
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.model.WorkGenerationalId
import app.client.ApiConfig
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.UUID
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Runs the app with Robolectric doing the host's part, and no more: the Application the manifest
 * names starts (it starts Koin), the backend stand-in of stubs/backend runs, the launcher activity
 * opens with the intent a tap on the app's icon gives, and each screen reached is shown (a PNG of
 * its window and its texts). A user's actions come as lines from the file named by the system
 * property `launcher.actions`, one a line, each followed by the screen it leads to:
 * `tap <text or #id>`, `type <field text, hint or #id> = <text>`, `scroll up|down`, `back`,
 * `deeplink <uri>`, `push key=value ...` (a push delivered to the app's messaging service),
 * `notification` (tap the last notification), `web name=value ...` (fill in and send the form of
 * the web page shown, as the web view's engine would), `tap beside <text>`, `allow` / `deny`, `shake`,
 * `pull`, `qr <text>`, `message <title> | <body> | <link> | <button>`, `widget` (place the app's widget
 * on the home screen and print it), `work` (the job scheduler runs the app's due work),
 * `backend <METHOD> <path> [json]` (the member's other session calls the stand-in), `wait <seconds>`. Lines starting with `#`
 * are comments. README "Run the app" gives the command.
 */
/** The system's widget service: an update for a provider's component reaches each of its placed widgets. */
fun handWidgetUpdates(manager: AppWidgetManager) {
    val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
    AppWidgetManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(manager,
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "updateAppWidgetProvider")
                manager.updateAppWidget(manager.getAppWidgetIds(args[0] as ComponentName), args[1] as RemoteViews)
            null
        })
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The device: a common phone's screen, 360 x 800 dp (Robolectric's own is 320 x 470 dp).
@Config(qualifiers = "w360dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLauncher {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val pages = mutableMapOf<WebView, String?>()
    private val out = File(System.getProperty("launcher.out") ?: "target/launcher").absoluteFile
    private var screens = 0
    /** The id of the app's widget once placed on the home screen. */
    private var widget: Int? = null
    /** The access token of the member's other session (the `backend` action). */
    private var session: String? = null
    /** A permission request the system dialog shows: the activity that asked, and the names. */
    private var asked: Pair<ActivityController<out Activity>, Array<out String>>? = null
    private val launcher by lazy { app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className }

    @Test
    fun run() {
        // The device's accelerometer, there before the app starts (the app listens on it for a shake).
        ShadowSensorManager().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        out.mkdirs()
        // The host's log of a crash, with where it came from (the app's start has set its own handler by now).
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("FATAL EXCEPTION in ${thread.name}")
            e.printStackTrace(System.out)
        }
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(DeviceCalendar::class.java, android.provider.CalendarContract.AUTHORITY)
        // launcher.updatedFrom: an install updated from that version keeps the data it left: its last
        // version whose new features were checked, and the onboarding and push prompt it had shown.
        System.getProperty("launcher.updatedFrom")?.let { version ->
            app.getSharedPreferences("new_features", 0).edit().putString("CHECKED_NEW_FEATURE_VERSION", version).commit()
            app.getSharedPreferences("flags", 0).edit().putBoolean("KeySeenOnboarding", true).putBoolean("KeyPushPermissionsShown", true).commit()
        }
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        // A relative path is the caller's: the module's folder (Maven's working directory here) or the project's.
        val actions = System.getProperty("launcher.actions")?.let { name ->
            listOf(File(name), File(root, name)).firstOrNull { it.exists() } ?: File(name)
        }?.readLines().orEmpty()
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            val done = runCatching { act(word, rest) }.getOrElse { "failed: $it" }
            show("$line -> $done")
        }
        while (stack.isNotEmpty()) stack.removeAt(stack.lastIndex).pause().stop().destroy()
    }

    private fun act(word: String, rest: String): String = when (word) {
        "tap" -> if (rest.startsWith("beside ")) (if (tapBeside(rest.removePrefix("beside ").trim())) "tapped" else "no control beside it")
            else if (tapView(rest) || tapNode(rest)) "tapped" else "nothing shows $rest"
        "type" -> {
            val target = if ('=' in rest) rest.substringBefore('=').trim() else ""
            val text = rest.substringAfter('=').trim()
            if (typeView(target, text) || typeNode(target, text)) "typed" else "no field $target"
        }
        "scroll" -> if (scroll(if (rest == "up") -1 else 1)) "scrolled" else "nothing scrolls"
        "back" -> {
            val root = topRoot()
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            root?.dispatchKeyEvent(down)
            root?.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
            "back pressed"
        }
        "deeplink" -> {
            // {backend} stands for the stand-in's address (its port is chosen at the start), as in a link it e-mails.
            start(Intent(Intent.ACTION_VIEW, Uri.parse(rest.replace("{backend}", System.getProperty(ApiConfig.BASE_URL_PROPERTY)!!))).setPackage(app.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            "opened"
        }
        "push" -> push(rest)
        "notification" -> {
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            shown.lastOrNull()?.contentIntent?.send()
            if (shown.isEmpty()) "no notification" else "tapped the notification"
        }
        "web" -> web(rest)
        "allow", "deny" -> answer(word == "allow")
        "pull" -> { pull(); "pulled down" }
        "qr" -> qr(rest)
        "message" -> {
            val (title, body, link, button) = (rest.split('|').map { it.trim() } + listOf("", "", "", "")).take(4)
            FirebaseInAppMessaging.getInstance().displayMessage(CardMessage(Text(title), Text(body), null, null,
                Action(link.ifEmpty { null }, Button(Text(button.ifEmpty { "Open" }))), null))
            "message delivered"
        }
        "shake" -> {
            val sensors = app.getSystemService(SensorManager::class.java)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(floatArrayOf(20f, 20f, SensorManager.GRAVITY_EARTH)).setTimestamp(System.nanoTime()).build())
            "shaken"
        }
        "home" -> { stack.lastOrNull()?.pause()?.stop(); "left for the home screen" }
        "reopen" -> { stack.lastOrNull()?.restart()?.resume(); "reopened from the recent apps" }
        "reseed" -> { startServer(System.getProperty(ApiConfig.BASE_URL_PROPERTY)!!.substringAfterLast(':'), rest); "the stand-in restarted with $rest" }
        "widget" -> widget()
        "backend" -> backend(rest)
        "work" -> work()
        "wait" -> { settle(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong(), realTime = true); "waited" }
        else -> "unknown action"
    }

    /** Starts the activity an intent resolves to, as the system would, above or instead of the task. */
    private fun start(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: return println("   (no activity of the app opens $intent)")
        // As Android does: the shown one pauses, the new one starts and shows, then the one below stops
        // (or, for a new task, all below end).
        val below = stack.toList()
        below.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        stack += Robolectric.buildActivity(type, intent).setup()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            below.reversed().forEach { stack.remove(it); it.stop().destroy() }
        } else below.lastOrNull()?.stop()
    }

    /** Lets the main looper and the app's background work run, starting and ending activities as asked; in [realTime]
     *  the wall clock (java.time's, the app's own) moves on as far as the device's. */
    private fun settle(millis: Long = 3000, realTime: Boolean = false) {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0L
        // The app's background work (its requests to the stand-in) runs in real time, so a step is
        // over only when both clocks have been quiet for a while.
        var quietSince = System.currentTimeMillis()
        val begun = quietSince
        // The launch screen stands only until the app's start has decided where to go (its checks
        // run against the stand-in and Firebase in real time), up to half a minute.
        while (quiet < millis || System.currentTimeMillis() - quietSince < 2000 ||
            stack.lastOrNull()?.get()?.javaClass?.name == launcher && System.currentTimeMillis() - begun < 30_000
        ) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(if (realTime) 100 else 20)
            quiet += 100
            // The host hands out the newest start first; a task stack (startActivities) starts bottom first.
            for (next in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed())
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                val names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
                asked = stack.last { shadowOf(it.get()).lastRequestedPermission?.requestedPermissions?.contentEquals(names) == true } to names
                // The dialog covers the activity; one whose permissions are all held is answered at once.
                if (names.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) answer(true)
                else asked!!.first.pause()
            } else { start(next); quiet = 0; quietSince = System.currentTimeMillis() }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                val wasTop = finished.contains(stack.last())
                finished.forEach { controller ->
                    val below = stack.getOrNull(stack.indexOf(controller) - 1)
                    val result = shadowOf(controller.get())
                    if (below != null) runCatching {
                        shadowOf(below.get()).receiveResult(controller.intent, result.resultCode, result.resultIntent)
                    }
                    stack.remove(controller)
                    controller.pause()
                }
                // The one below shows again before the finished ones stop.
                if (wasTop) stack.lastOrNull()?.restart()?.resume()
                finished.forEach { it.stop().destroy() }
                quiet = 0
                quietSince = System.currentTimeMillis()
            }
            // The engine loads a page whether or not its view is shown yet.
            for (view in attached(topRoot()).filterIsInstance<WebView>()) {
                val url = shadowOf(view).lastLoadedUrl
                if (pages.put(view, url) != url && url != null) {
                    view.webViewClient.onPageStarted(view, url, null)
                    view.webViewClient.onPageFinished(view, url)
                }
            }
        }
    }

    /** Prints the top screen's texts and writes a PNG of its window. */
    private fun show(step: String) {
        settle()
        screens++
        val activity = stack.lastOrNull()?.get()
        println("\n== screen $screens after: $step")
        println("   activity: ${activity?.javaClass?.name ?: "none (the app left the screen)"}")
        asked?.let { println("   [permission request ${it.second.joinToString()}: allow / deny]") }
        if (step.startsWith("widget") || step.startsWith("work") && widget != null) showWidget()
        val root = topRoot() ?: return
        // The screen shows the activity's window and each window above it, a dialog dimming what lies below.
        val windows = roots().let { it.drop(it.indexOf(activity?.window?.decorView).coerceAtLeast(0)) }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (window in windows) {
                val params = window.layoutParams as? WindowManager.LayoutParams
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                window.draw(canvas)
            }
            val file = File(out, "screen-%02d.png".format(screens))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $file")
        }
        for (view in shown(root)) {
            when (view) {
                is CompoundButton -> println("   [${idName(view) ?: "switch"} ${if (view.isChecked) "on" else "off"}] ${view.text}")
                is EditText -> println("   [field ${idName(view) ?: view.hint ?: ""}] ${view.text}")
                is TextView -> if (!view.text.isNullOrBlank())
                    println("   ${view.text}" + (if (generateSequence<View>(view) { it.parent as? View }
                        .firstOrNull { it.isClickable }?.isEnabled == false) "  (tap, disabled)" else ""))
                is WebView -> println("   [web page ${shadowOf(view).lastLoadedUrl}]")
                is ImageView -> if (view.isClickable) println("   [${view.contentDescription ?: idName(view) ?: "image"}]  (tap)")
            }
            if (view is ViewRootForTest) for (node in nodes(view)) {
                // A control with no text of its own shows its role and state (e.g. [Switch Off]).
                val state = listOfNotNull(node.config.getOrNull(SemanticsProperties.Role),
                    node.config.getOrNull(SemanticsProperties.ToggleableState)).joinToString(" ")
                val text = label(node)?.let { it + (node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { on -> " [$on]" } ?: "") }
                    ?: node.config.getOrNull(SemanticsActions.OnClick)?.let { "[${state.ifEmpty { "control" }}]" } ?: continue
                val field = node.config.getOrNull(SemanticsActions.SetText) != null
                val tap = node.config.getOrNull(SemanticsActions.OnClick) != null
                val off = node.config.getOrNull(SemanticsProperties.Disabled) != null
                println("   " + (if (field) "[field] " else "") + text + (if (tap) (if (off) "  (tap, disabled)" else "  (tap)") else ""))
            }
        }
    }

    /** The window on top: the last root view the window manager holds, a dialog's above its activity's. */
    private fun topRoot(): View? = roots().lastOrNull()

    /** The root views the window manager holds, bottom first, that are attached and shown. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    private fun shown(root: View?): List<View> {
        if (root == null || !root.isShown) return emptyList()
        val children = (root as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty()
        return listOf(root) + children.flatMap(::shown)
    }

    private fun attached(root: View?): List<View> {
        val children = (root as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty()
        return listOfNotNull(root) + children.flatMap(::attached)
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun label(node: SemanticsNode): String? = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }

    private fun matches(view: View, target: String): Boolean =
        if (target.startsWith("#")) idName(view) == target.drop(1) || view.tag?.toString() == target.drop(1)
        else (view as? TextView)?.text?.toString().equals(target, true) ||
            view.contentDescription?.toString().equals(target, true)

    private fun nodeMatches(node: SemanticsNode, target: String): Boolean =
        if (target.startsWith("#")) node.config.getOrNull(SemanticsProperties.TestTag) == target.drop(1)
        else label(node).equals(target, true) ||
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(target, true) } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(target, true) }

    private fun tapView(target: String): Boolean {
        val found = shown(topRoot()).filter { it !is ViewRootForTest && matches(it, target) }
        // A view named only by its description (a video player's "Next" control, up while no video
        // plays here) gives way to a Compose text the user reads.
        var view: View? = found.firstOrNull { target.startsWith("#") || (it as? TextView)?.text?.toString().equals(target, true) }
            ?: found.firstOrNull()?.takeUnless { tapNode(target) } ?: return found.isNotEmpty()
        while (view != null && !view.isClickable) {
            // A row of a list (a dialog's items) is tapped through its list, as a touch on it is.
            (view.parent as? android.widget.AdapterView<*>)?.let { list ->
                val at = list.getPositionForView(view)
                return list.performItemClick(view, at, list.getItemIdAtPosition(at))
            }
            view = view.parent as? View
        }
        // A disabled view takes no tap, as on a device; a switch or chip takes it with no click listener.
        return view?.let { if (it.isEnabled) it.performClick(); true } ?: false
    }

    private fun tapNode(target: String): Boolean {
        for (root in shown(topRoot()).filterIsInstance<ViewRootForTest>()) {
            var node: SemanticsNode? = nodes(root).firstOrNull { nodeMatches(it, target) } ?: continue
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            // A disabled control takes no tap, as on a device.
            if (node?.config?.getOrNull(SemanticsProperties.Disabled) != null) return true
            node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: continue
            return true
        }
        return false
    }

    /** Taps the control with no text of its own nearest a text, in the smallest container holding both (its row). */
    private fun tapBeside(text: String): Boolean {
        val views = shown(topRoot())
        views.firstOrNull { it !is ViewRootForTest && matches(it, text) }?.let { label ->
            val chain = generateSequence(label) { it.parent as? View }.toList()
            for (box in chain) {
                val near = shown(box).filter { it.isClickable && it !in chain && it !is ViewRootForTest && (it as? TextView)?.text.isNullOrEmpty() }
                    .minByOrNull { (centre(it) - centre(label)).getDistance() } ?: continue
                return !near.isEnabled || near.performClick()
            }
        }
        for (root in views.filterIsInstance<ViewRootForTest>()) {
            val label = nodes(root).firstOrNull { nodeMatches(it, text) } ?: continue
            val chain = generateSequence(label) { it.parent }.map { it.id }.toList()
            fun below(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + below(it) }
            for (box in generateSequence(label) { it.parent }) {
                val near = below(box).filter { it.id !in chain && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                        it.config.getOrNull(SemanticsProperties.Text) == null }
                    .minByOrNull { (it.boundsInWindow.center - label.boundsInWindow.center).getDistance() } ?: continue
                if (near.config.getOrNull(SemanticsProperties.Disabled) == null) near.config[SemanticsActions.OnClick].action?.invoke()
                return true
            }
        }
        return false
    }

    private fun centre(view: View) = IntArray(2).also(view::getLocationInWindow).let { Offset(it[0] + view.width / 2f, it[1] + view.height / 2f) }

    private fun typeView(target: String, text: String): Boolean {
        val fields = shown(topRoot()).filterIsInstance<EditText>()
        val field = fields.firstOrNull {
            target.isEmpty() && it.hasFocus() || target.isNotEmpty() &&
                (matches(it, target) || it.hint?.toString().equals(target, true))
        } ?: fields.firstOrNull().takeIf { target.isEmpty() } ?: return false
        field.requestFocus()
        field.setText(text)
        return true
    }

    private fun typeNode(target: String, text: String): Boolean {
        for (root in shown(topRoot()).filterIsInstance<ViewRootForTest>()) {
            val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            val node = fields.firstOrNull { target.isEmpty() || nodeMatches(it, target) ||
                    it.children.any { child -> nodeMatches(child, target) } } ?: continue
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return true
        }
        return false
    }

    private fun scroll(direction: Int): Boolean {
        val views = shown(topRoot())
        views.firstOrNull { it !is ViewRootForTest && it.canScrollVertically(direction) }?.let {
            it.scrollBy(0, direction * it.height / 2)
            return true
        }
        for (root in views.filterIsInstance<ViewRootForTest>()) {
            val node = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: continue
            node.config[SemanticsActions.ScrollBy].action?.invoke(0f, direction * node.size.height / 2f)
            return true
        }
        return false
    }

    /** A finger's pull down from the top of the content that scrolls (else of the screen's top part): pull to refresh. */
    private fun pull() {
        val root = topRoot() ?: return
        // A pull reaches the refresh only through the scrolling content, not from a header above it.
        val top = shown(root).filterIsInstance<ViewRootForTest>().flatMap(::nodes)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.boundsInWindow?.top
        for (step in 0..21) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val y = (top?.plus(10f) ?: (root.height * 0.15f)) + root.height * 0.03f * minOf(step, 20)
            val event = MotionEvent.obtain(SystemClock.uptimeMillis() - 16L * step, SystemClock.uptimeMillis(), action, root.width / 2f, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The stand-in camera: a frame showing a QR code of the text, handed to the shown camera preview's analyzer. */
    private fun qr(text: String): String {
        val preview = shown(topRoot()).filterIsInstance<PreviewView>().firstOrNull() ?: return "no camera preview"
        val analyzer = CameraController::class.java.getDeclaredField("mAnalysisAnalyzer").apply { isAccessible = true }
            .get(preview.controller ?: return "the camera is off") as? ImageAnalysis.Analyzer ?: return "no analyzer"
        val size = 360
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        fun plane(side: Int, value: (Int) -> Byte) = object : ImageProxy.PlaneProxy {
            val bytes = ByteBuffer.wrap(ByteArray(side * side, value))
            override fun getRowStride() = side
            override fun getPixelStride() = 1
            override fun getBuffer() = bytes
        }
        val planes = arrayOf(plane(size) { if (bits[it % size, it / size]) 0 else -1 }, plane(size / 2) { -128 }, plane(size / 2) { -128 })
        analyzer.analyze(object : ImageProxy {
            override fun close() = Unit
            override fun getCropRect() = Rect(0, 0, size, size)
            override fun setCropRect(rect: Rect?) = Unit
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = size
            override fun getWidth() = size
            override fun getPlanes() = planes
            override fun getImage(): Image? = null
            override fun getImageInfo() = object : ImageInfo {
                override fun getTagBundle() = TagBundle.emptyBundle()
                override fun getTimestamp() = SystemClock.elapsedRealtimeNanos()
                override fun getRotationDegrees() = 0
                override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
            }
        })
        return "showed the camera a QR code of $text"
    }

    /** The home screen: places the app's widget (the receiver with widget meta-data) once, as a user does from the widget list. */
    private fun widget(): String {
        if (widget != null) return "the widget is on the home screen"
        val info = app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setPackage(app.packageName), PackageManager.GET_META_DATA).firstOrNull()?.activityInfo ?: return "the app has no widget"
        val xml = info.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        while (xml.next() != XmlPullParser.START_TAG) continue
        val manager = AppWidgetManager.getInstance(app)
        handWidgetUpdates(manager)
        @Suppress("UNCHECKED_CAST")
        widget = shadowOf(manager).createWidget(Class.forName(info.name) as Class<AppWidgetProvider>,
            xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0))
        return "placed the widget on the home screen"
    }

    /** Prints the placed widget's shown texts and writes a PNG of it, at the size the home screen gives it. */
    private fun showWidget() {
        val view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget ?: return)
        val size = { dp: Int -> View.MeasureSpec.makeMeasureSpec((dp * app.resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY) }
        view.measure(size(320), size(180))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, "widget-%02d.png".format(screens))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   home screen widget (picture: $file):")
        fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
            listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }) +
                (v as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        texts(view).forEach { println("     $it") }
    }

    /**
     * The system's job scheduler once the device is idle, charged and online: each job WorkManager
     * left with it is due, and runs as WorkManager's job service would run it.
     */
    private fun work(): String {
        val manager = WorkManagerImpl.getInstance(app)
        val scheduler = manager.schedulers.filterIsInstance<SystemJobScheduler>().firstOrNull() ?: return "no job scheduler"
        // WorkManager keeps its jobs in its own namespace of the job scheduler.
        val jobs = (SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }
            .get(scheduler) as JobScheduler).allPendingJobs
        val ran = java.util.concurrent.CopyOnWriteArrayList<String>()
        val listener = ExecutionListener { id, _ -> ran += id.workSpecId }
        manager.processor.addExecutionListener(listener)
        val ids = jobs.map { WorkGenerationalId(it.extras.getString("EXTRA_WORK_SPEC_ID")!!, it.extras.getInt("EXTRA_WORK_SPEC_GENERATION")) }
        ids.forEach { WorkLauncherImpl(manager.processor, manager.workTaskExecutor).startWork(StartStopToken(it), null) }
        val begun = System.currentTimeMillis()
        while (ran.size < ids.size && System.currentTimeMillis() - begun < 30_000) settle(500)
        manager.processor.removeExecutionListener(listener)
        if (ids.isEmpty()) return "the job scheduler holds no jobs"
        return "ran " + ids.joinToString { id ->
            val info = manager.getWorkInfoById(UUID.fromString(id.workSpecId)).get()
            val worker = info?.tags?.firstOrNull { '.' in it }?.substringAfterLast('.') ?: id.workSpecId
            if (id.workSpecId in ran) "$worker (now ${info?.state})" else "$worker (not finished)"
        }
    }

    /**
     * The member's other session (the website, another phone): logs in to the stand-in as the
     * README's member through its sign-in page once, then sends `METHOD /path [json]` as that member.
     */
    private fun backend(request: String): String {
        val base = System.getProperty(ApiConfig.BASE_URL_PROPERTY)!!
        fun send(method: String, path: String, body: String, token: String? = null) = (URL(base + path).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = method
            setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            if (body.isNotEmpty()) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
        }
        val token = session ?: run {
            val login = send("POST", "/oauth/authorize", "client_id=member-app&redirect_uri=" +
                URLEncoder.encode("$base/oauth/callback", "UTF-8") + "&email=member%40example.com&password=secret")
            val code = Uri.parse(login.getHeaderField("Location")).getQueryParameter("code")
            JSONObject(send("POST", "/oauth/token", JSONObject(mapOf("grant_type" to "authorization_code", "code" to code)).toString())
                .inputStream.bufferedReader().readText()).getString("access_token")
        }.also { session = it }
        val parts = request.split(' ', limit = 3)
        val answer = send(parts[0], parts.getOrElse(1) { "/" }, parts.getOrElse(2) { "" }, token)
        return "the member's other session got ${answer.responseCode}: " +
            ((answer.errorStream ?: answer.inputStream).bufferedReader().readText()).take(1000)
    }

    /** Answers the permission request shown, as the system dialog does, and shows the activity again. */
    private fun answer(allow: Boolean): String {
        val (controller, names) = asked ?: return "no permission request"
        asked = null
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val code = shadowOf(controller.get()).lastRequestedPermission!!.requestCode
        controller.get().onRequestPermissionsResult(code, names, IntArray(names.size) { if (allow) 0 else -1 })
        if (controller == stack.last()) controller.resume()
        return if (allow) "allowed" else "denied"
    }

    /** Delivers a push with the given data to the service the app registers for Firebase messages. */
    private fun push(extras: String): String {
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0,
        ).firstOrNull()?.serviceInfo ?: return "the app has no messaging service"
        val data = Bundle()
        for (pair in extras.split(' ').filter { '=' in it }) data.putString(pair.substringBefore('='), pair.substringAfter('='))
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create().get()
        (service as FirebaseMessagingService).onMessageReceived(RemoteMessage(data))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val last = shown.lastOrNull() ?: return "delivered, no notification"
        val title = last.extras.getCharSequence("android.title")
        val text = last.extras.getCharSequence("android.text")
        // A device drops a notification whose channel the app did not create; Robolectric keeps it.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(last.channelId)
        return "delivered, notification: $title / $text on channel ${last.channelId}" + if (channel == null) " (not created: a device drops it)" else ""
    }

    /**
     * The web view's engine for a form page: it reads the page shown, sends its form with the
     * given fields, and hands a redirect to the app's web view client as the engine would.
     */
    private fun web(fields: String): String {
        val view = shown(topRoot()).filterIsInstance<WebView>().firstOrNull() ?: return "no web page"
        val page = shadowOf(view).lastLoadedUrl ?: return "no web page"
        val html = URL(page).readText()
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(html)?.groupValues?.get(1) ?: return "no form"
        val form = Regex("<input[^>]*type=\"hidden\"[^>]*>").findAll(html).associate { input ->
            Regex("name=\"([^\"]*)\"").find(input.value)!!.groupValues[1] to
                (Regex("value=\"([^\"]*)\"").find(input.value)?.groupValues?.get(1) ?: "")
        } + fields.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val connection = URL(URL(page), action).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { stream ->
            stream.write(form.entries.joinToString("&") { (k, v) ->
                URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(android.text.Html.fromHtml(v, 0).toString(), "UTF-8")
            }.toByteArray())
        }
        val location = connection.getHeaderField("Location")
            ?: return "page answered ${connection.responseCode}: " +
                android.text.Html.fromHtml(connection.inputStream.bufferedReader().readText(), 0).toString().trim()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!view.webViewClient.shouldOverrideUrlLoading(view, request)) view.loadUrl(location)
        return "sent, redirected to $location"
    }

    companion object {
        private lateinit var server: Process

        /** The project's folder, the one holding stubs/backend. */
        private val root: File = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.py").exists() }

        /** The stand-in starts before the Application, so the app's client is made for its port. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            // The host's default handler: a crash on any thread is logged (a device would then end the app).
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                println("FATAL EXCEPTION in ${thread.name}")
                e.printStackTrace(System.out)
            }
            // launcher.seed names another seed file for the stand-in (README "Backend stand-in").
            val port = startServer("0", System.getProperty("launcher.seed"))
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://localhost:$port")
        }

        /** Starts the stand-in on a port (0: a free one) with a seed file (null: its own), ending one that runs; gives its port. */
        private fun startServer(port: String, seedFile: String?): String {
            if (::server.isInitialized) server.destroy().also { server.waitFor() }
            val seed = seedFile?.let { listOf("--seed", File(it).absolutePath) }.orEmpty()
            server = ProcessBuilder(listOf("python3", "stubs/backend/server.py", "--port", port) + seed).directory(root)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            return server.inputStream.bufferedReader().readLine().substringAfterLast(':')
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }
}
