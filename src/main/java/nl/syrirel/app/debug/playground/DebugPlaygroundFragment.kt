/*
 * Builds a scrollable column of buttons, one per entry in the companion's items table, each
 * labelled with that entry's number. A click creates the entry's action from this fragment and the
 * clicked button and runs it straight away. onPlaygroundItemClicked is the handler that flips a
 * button's selection and reports the new state in a snackbar.
 */
package nl.syrirel.app.debug.playground

import actions.PlaygroundAction0
import actions.PlaygroundAction1
import actions.PlaygroundAction22
import actions.PlaygroundAction23
import actions.PlaygroundAction24
import actions.PlaygroundAction25
import actions.PlaygroundAction26
import actions.PlaygroundAction27
import actions.PlaygroundAction3A
import actions.PlaygroundAction7
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.ui5.showSnackbar

/**
 * The debug screen's playground: a list of items to try selection and snackbars on. Each item's
 * click runs its playground action, which reports back to [onPlaygroundItemClicked] with the
 * item's index.
 */
class DebugPlaygroundFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The label uses the table's number, not the button's position, so the fifth button reads
        // "Playground item 22".
        items.forEach { (index, action) ->
            list.addView(Button(requireContext()).apply {
                text = "Playground item $index"
                // A fresh action is created on every click with the clicked button as its view,
                // and its result is invoked at once, so nothing is kept between clicks.
                setOnClickListener { view -> action(this@DebugPlaygroundFragment, view)() }
            })
        }
        // The column goes inside a ScrollView so that every entry can still be reached on short
        // screens.
        return ScrollView(requireContext()).apply { addView(list) }
    }

    companion object {
        private val items: List<Pair<Int, (DebugPlaygroundFragment, View) -> () -> Unit>> = listOf(
            0 to ::PlaygroundAction0, 1 to ::PlaygroundAction1, 3 to ::PlaygroundAction3A, 7 to ::PlaygroundAction7,
            22 to ::PlaygroundAction22, 23 to ::PlaygroundAction23, 24 to ::PlaygroundAction24,
            25 to ::PlaygroundAction25, 26 to ::PlaygroundAction26, 27 to ::PlaygroundAction27,
        )

        /** Toggles the clicked item's selection and says so in a snackbar. */
        fun onPlaygroundItemClicked(fragment: DebugPlaygroundFragment, view: View, index: Int) {
            // Selection is stored on the button itself, so each button toggles on its own, and a
            // recreated view starts with every button deselected.
            view.isSelected = !view.isSelected
            // With no activity, for example once the fragment is detached, the selection still
            // flips but no snackbar appears. A first click on item 7 shows "Playground item 7
            // selected".
            fragment.activity?.showSnackbar("Playground item $index ${if (view.isSelected) "selected" else "deselected"}")
        }
    }
}
