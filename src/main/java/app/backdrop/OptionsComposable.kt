/*
 * Stores the arguments for one of two composables. The private tag is set by whichever public
 * constructor is used: 0 renders BackdropTitle and 1 renders ChildOptionsCard.
 */
package app.backdrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model2.ChildOptionsUIModel
import app.venue.ChildOptionsCard

class OptionsComposable private constructor(
    val tag: Int,
    val label1: String,
    val label2: Any,
    val modifier: Modifier
) {
    /**
     * label2 holds either the subtitle or the child options model, so the tag fixed here is what
     * keeps the cast in invoke valid.
     */
    constructor(title: String, subtitle: String, modifier: Modifier) : this(0, title, subtitle, modifier)
    constructor(childOptions: ChildOptionsUIModel, title: String, modifier: Modifier) : this(1, title, childOptions, modifier)

    @Composable
    operator fun invoke() = if (tag == 0) {
        BackdropTitle(label1, label2 as String, modifier)
    } else {
        ChildOptionsCard(label2 as ChildOptionsUIModel, label1, modifier)
    }

}
