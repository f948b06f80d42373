package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The texts of the Compose screens under [view], as a user reads them. */
fun composeTexts(view: View): List<String> =
    nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the clickable element that holds [text] (or is described by it), as a user's tap on it does. */
fun tapText(view: View, text: String) {
    // A title may read the same as the button below it: the first of the texts that a tap reaches.
    composeRoots(view).asSequence().flatMap { root -> nodes(root).let { all -> all.asSequence().map { it to all } } }
        .filter { (n, _) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } }
        .firstNotNullOf { (n, all) -> generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } ?: under(n, all) }
        .action!!.invoke()
}

/** The element that shows [text]: 0 wide where the screen around it was measured 0x0. */
fun textWidth(view: View, text: String): Int = holding(view, text).size.width

/** Whether the control that holds [text] takes a tap (false while it is disabled). */
fun isEnabled(view: View, text: String): Boolean = generateSequence(holding(view, text)) { it.parent }
    .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.getOrNull(SemanticsProperties.Disabled) == null

private fun holding(view: View, text: String) =
    nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

/**
 * The contrast ratio (1 to 21) between the lightest and darkest pixels where [text] is drawn in the window of [view]
 * (a Compose text under it, else a shown TextView), once its animations end: near 1 the text can't be told from its
 * ground. Needs native graphics.
 */
fun textContrast(view: View, text: String): Double = contrast(view) { nodes ->
    nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.boundsInWindow
        ?: shownText(view, text)!!.let { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0].toFloat(), it[1].toFloat(), it[0] + v.width.toFloat(), it[1] + v.height.toFloat()) } }
}

/** As [textContrast], where the first control (an element that takes a tap) under [view] is drawn, e.g. an icon button. */
fun controlContrast(view: View): Double = contrast(view) { nodes ->
    nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInWindow
}

private fun contrast(view: View, area: (List<SemanticsNode>) -> Rect): Double {
    repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    val nodes = nodes(view)
    val window = view.rootView
    val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    val box = area(nodes)
    val luminances = (box.left.toInt().coerceAtLeast(0) until box.right.toInt().coerceAtMost(bitmap.width)).flatMap { x ->
        (box.top.toInt().coerceAtLeast(0) until box.bottom.toInt().coerceAtMost(bitmap.height)).map { y -> Color.luminance(bitmap.getPixel(x, y)) }
    }
    return (luminances.max() + 0.05) / (luminances.min() + 0.05)
}

private fun shownText(view: View, text: String): View? = when {
    view is TextView && view.isShown && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
    else -> null
}

/** Taps the switch at [index] (top to bottom) of the Compose screens under [view], as a user's tap on it does. */
fun tapSwitch(view: View, index: Int) {
    nodes(view).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }[index].config[SemanticsActions.OnClick].action!!.invoke()
}

/** A card's click layer drawn beneath its texts: the smallest clickable element under the middle of [node]. */
private fun under(node: SemanticsNode, all: List<SemanticsNode>) = all
    .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.area().contains(node.area().center) }
    .minByOrNull { it.size.width * it.size.height }?.config?.get(SemanticsActions.OnClick)

private fun SemanticsNode.area() = Rect(positionInRoot, size.toSize())

private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty())

/**
 * Robolectric never draws a window, and Compose measures content that changed after the first
 * layout in the draw pass: each root is laid out first, as a frame would, so that the nodes of
 * content that came later (the items of lazy rows and pagers) are there to read.
 */
fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap(::nodes)

private fun nodes(root: ViewRootForTest): List<SemanticsNode> =
    root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

/** Every fragment under [root], each followed by the fragments it holds. */
fun fragments(root: FragmentManager): List<Fragment> =
    root.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
