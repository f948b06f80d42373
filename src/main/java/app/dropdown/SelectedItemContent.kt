/*
 * Renders the dropdown's current value: a placeholder label when nothing is selected, or the
 * chosen item's text.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import app.model.ChildAge

internal class SelectedItemContent(
    private val label: String?,
    private val isDark: Boolean,
    private val getItemLabel: @Composable (Any?) -> String,
) : @Composable (ChildAge.OptionItem?) -> Unit {

    @Composable
    override fun invoke(selected: ChildAge.OptionItem?) {
        // If label is null and selected is null, neither branch matches and nothing is drawn. Note
        // that getItemLabel receives the item's data, not the item itself.
        when {
            // Show label when nothing is selected but label is provided
            label != null && selected == null ->
                DropdownItemText(
                    text = label,
                    isDark = isDark,
                    isPlaceholder = true,
                )

            // Show selected item
            selected != null -> DropdownItemText(
                text = getItemLabel(selected.data),
                isDark = isDark,
                isPlaceholder = false,
            )
        }
    }
}
