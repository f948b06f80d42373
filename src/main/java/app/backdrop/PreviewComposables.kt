/*
 * Holds composable lambdas as fixed values. Three backdrop setups each call Backdrop with a sample
 * title, a full-size modifier and a BoxScope content lambda that renders ScrollingSpacers. A text
 * lambda shows TitleText only for a non-null name. The setups differ only in whether a subtitle is
 * passed, and their three content lambdas have identical bodies.
 */
package app.backdrop

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PreviewComposables {
    val TextLambda: @Composable (String?) -> Unit = { name ->
        if (name != null) {
            TitleText(name)
        }
    }

    val BackdropLambda: @Composable BoxScope.() -> Unit = {
        ScrollingSpacers()
    }

    val NameLambda: @Composable () -> Unit = {
        Backdrop(
            title = "Anna Voorbeeld",
            modifier = Modifier.fillMaxSize(),
            content = BackdropLambda
        )
    }

    val BackdropInnerLambda: @Composable BoxScope.() -> Unit = {
        ScrollingSpacers()
    }

    val MemberLambda: @Composable () -> Unit = {
        Backdrop(
            title = "Anna Voorbeeld Testpersoon",
            subtitle = "Lidnummer: 2141467930124709237401057102709",
            modifier = Modifier.fillMaxSize(),
            content = BackdropInnerLambda
        )
    }

    val BackdropOuterLambda: @Composable BoxScope.() -> Unit = {
        ScrollingSpacers()
    }

    val MemberDetailLambda: @Composable () -> Unit = {
        Backdrop(
            title = "Anna Voorbeeld Testpersoon",
            subtitle = "Lidnummer: 2141467930124709237401057102709",
            modifier = Modifier.fillMaxSize(),
            content = BackdropOuterLambda
        )
    }
}
