/*
 * Fills a lazy list with one item per entry in options, handing each row the same selection state
 * and both item callbacks.
 */
package app.dropdown

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import M7.b_2
import app.model.ChildAge

internal class OptionsListContent(
    private val itemContent: ((ChildAge.OptionItem) -> Unit)?,
    private val content: @Composable (ChildAge.OptionItem) -> Unit,
    private val options: b_2<ChildAge.OptionItem>,
    private val state: SelectionState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, Compose identifies items by position, so reordering options
        // re-associates row state by index. The contentType function comes from
        // IndexKeyLookup(options).
        scope.items(
            count = options.size,
            key = null,
            contentType = IndexKeyLookup(options),
            itemContent = DropdownItemContent(
                itemContent = itemContent,
                content = content,
                options = options,
                state = state,
            ),
        )
    }


}
