package app.dropdown

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Re-runs AppDropdown with the same arguments when its scope recomposes.
@Composable
fun MenuPopup(expanded: Boolean, onDismissRequest: () -> Unit, anchor: @Composable BoxScope.() -> Unit, menu: Modifier, containerColor: Long, shape: Shape, borderColor: Float, content: @Composable ColumnScope.() -> Unit) = AppDropdown(expanded, onDismissRequest, anchor, menu, containerColor, shape, borderColor, content)
