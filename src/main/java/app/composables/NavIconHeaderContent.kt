package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the CollapsingImageLayout arguments so the call can be passed around as a composable
 * lambda.
 */
class NavIconHeaderContent(
    val image: @Composable () -> Unit,
    val iconId: Int,
    val onNavIcon: Function0<Unit>,
    val title: String,
    val modifier: Modifier,
    val state: CollapsingToolbarState,
    val content: @Composable Function1<Any?, Unit>
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = CollapsingImageLayout(
        image = image,
        iconId = iconId,
        onNavIcon = onNavIcon,
        title = title,
        modifier = modifier,
        state = state,
        content = content
    )
}
