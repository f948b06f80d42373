/*
 * Lets one composable class draw either a dropdown list or a message card, chosen by an integer
 * tag, with untyped constructor arguments.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import M7.b_2
import app.message.MessageCard
import app.model.ChildAge

/**
 * Recomposes either the dropdown list ([type] 0) or the message card (any other [type]).
 */
internal class ComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val modifier: Modifier,
    private val content: Function<*>,
    private val type: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (type) {
            // Arguments are cast to the types each branch needs. If they don't match the chosen
            // type, composition fails with ClassCastException, and the generic cast to b_2 checks
            // only b_2 itself, not its element type.
            0 -> DropdownList(
                options = first as b_2<ChildAge.OptionItem>,
                state = second as SelectionState,
                itemContent = third as ((ChildAge.OptionItem) -> Unit)?,
                modifier = modifier,
                content = content as @Composable (ChildAge.OptionItem) -> Unit,

                )

            else -> MessageCard(
                title = first as String,
                body = second as String,
                message = third as String?,
                modifier = modifier,
                onClick = content as () -> Unit,
            )
        }
    }

}
