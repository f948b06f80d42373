/*
 * Draws the down-arrow icon, rotated by a shared float state and tinted from the theme's dimens
 * local. The scope argument is accepted but not read.
 */
package app.dropdown

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.ThemeLocals

internal class AnimatedIconContent(
    private val rotationValue: State<Float>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
            // The rotation state is read inside the graphicsLayer block, so a change in angle
            // updates the layer without recomposing the Icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_circle),
                contentDescription = null,
                modifier = Modifier.graphicsLayer { rotationZ = rotationValue.value },
                tint = ThemeLocals.dimensLocal.current.iconTint,
            )
    }
}
