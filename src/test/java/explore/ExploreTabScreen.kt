package explore

import alternatives.waitForMainLooper
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import nl.syrirel.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The explore tab as the app's navigation graph opens it, for the member logged in before, with the
 * [deeplink] path the main screen hands on: its activity and the graph's host.
 */
fun openExploreTab(deeplink: String? = null): Pair<AppCompatActivity, NavHostFragment> {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction()
        .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.navigation)
        .apply { setStartDestination(R.id.explore) }, androidx.core.os.bundleOf("deeplink" to deeplink))
    shadowOf(Looper.getMainLooper()).idle()
    return activity to host
}

private fun shownTexts(view: View): Sequence<TextView> = when {
    !view.isShown -> emptySequence()
    view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { shownTexts(view.getChildAt(it)) }
    view is TextView -> sequenceOf(view)
    else -> emptySequence()
}

/** The views that show [text] on [activity]'s screen, top to bottom, once there is one. */
fun awaitTexts(activity: Activity, text: String): List<TextView> {
    fun matches() = shownTexts(activity.window.decorView).filter { it.text.toString() == text }.toList()
    waitForMainLooper("\"$text\" on the screen", { shownTexts(activity.window.decorView).map { it.text }.toList() }) { matches().isNotEmpty() }
    return matches()
}

/** Taps [view] the way a finger on it does, once the debounce time has passed: the nearest clickable view that holds it. */
fun tapRowOf(view: View) {
    var target: View = view
    while (!target.isClickable) target = target.parent as View
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    target.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
