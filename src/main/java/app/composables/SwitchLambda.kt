package app.composables

import androidx.compose.ui.layout.Placeable
import app.explore.filter.ScreenCloser

// Kind 0 is an empty placement block; any other kind closes the given ScreenCloser.
internal class SwitchLambda(val kind: Int) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            when (kind) {
                0 -> {
                    // Kind 0 only casts its argument. Anything other than a PlacementScope throws
                    // ClassCastException.
                    p1 as Placeable.PlacementScope
                }

                else -> {
                    val closer = (p1 as ScreenCloser)
                    closer.close()
                }
            }

        }

    }
