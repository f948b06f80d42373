/*
 * Packs the arguments of a top app bar into an object whose composable invoke passes them on to
 * AppTopAppBar. The whole file opts into the experimental Material 3 API that the scroll behavior
 * and colors types need. Some arguments are renamed along the way: height becomes padding, colors
 * becomes topBarColor, navigationAction becomes onBack and centered becomes isSmall.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class TopAppBarComposable(
    val scrollBehavior: TopAppBarScrollBehavior,
    val title: String,
    val modifier: Modifier,
    val height: Dp,
    val colors: TopAppBarColors,
    val navigationAction: () -> Unit,
    val centered: Boolean
) {

    @Composable
    operator fun invoke() {
        AppTopAppBar(
            scrollBehavior = scrollBehavior,
            title = title,
            modifier = modifier,
            padding = height,
            topBarColor = colors,
            onBack = navigationAction,
            isSmall = centered
        )
    }
}
