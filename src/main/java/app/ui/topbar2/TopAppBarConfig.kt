/*
 * Bundles the settings for a Material 3 top app bar. Colours and the navigation icon default to
 * null, but onNavigationClick has no default and must always be passed, even as null.
 */
package app.ui.topbar2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
data class TopAppBarConfig(
    val title: String,
    val scrollBehavior: TopAppBarScrollBehavior,
    val topAppBarColors: TopAppBarColors? = null,
    val navigationIcon: @Composable (() -> Unit)? = null,
    val onNavigationClick: (() -> Unit)?
)
