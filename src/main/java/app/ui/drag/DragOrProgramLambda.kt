/*
 * Runs one of two bodies chosen by kind, each returning Unit. Kind 0 turns each animation step
 * into a drag: it passes the owner's DragScope the change in the animatable's value since the last
 * call, then stores that value in the shared FloatRef. Any other kind adds a header and then a
 * section of items mapped from the program list to a collector, passing null in place of each when
 * the list is empty.
 */
package app.ui.drag

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import app.explore.me.ExploreMeItemFactory
import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreSection
import app.jaldania.JaldaNiaProgram
import coroutines.util.ItemCollector
import kotlin.jvm.internal.Ref

// Shared lambda class; `kind` selects which body runs.
class DragOrProgramLambda(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : (Any) -> Any {

    override operator fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val animatable = value as Animatable<*, *>
                val currentOffset = (animatable.value as Number).toFloat()
                val tracker = payload as Ref.FloatRef
                // The tracker holds the value seen on the previous call; with tracker 10 and value
                // 14 the scope is dragged by 4.
                val delta = currentOffset - tracker.element
                (owner as DragScope).dragBy(delta)
                // Updating the tracker after the drag makes the next call measure only new
                // movement instead of adding the whole offset again.
                tracker.element = (animatable.value as Number).toFloat()
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = value as ItemCollector<ExploreItem>
                val factory = owner as ExploreMeItemFactory
                @Suppress("UNCHECKED_CAST")
                val programs = payload as List<JaldaNiaProgram>

                val header = ExploreHeader.JaldaNiaHeader()
                collector.addNonNull(if (programs.isEmpty()) null else header)

                // The mapping runs even for an empty list; only the additions depend on emptiness.
                val items = factory.labels.map(programs)
                val section = ExploreSection.JaldaNiaSection(items)
                collector.addNonNull(if (programs.isEmpty()) null else section)

                return Unit
            }
        }
    }
}
