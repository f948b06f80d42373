/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and shared by
 * every caller. screenLambda is the entry point. It builds a CollapsingImageLayout with
 * imageHeaderLambda as its bottom content, collapsingImageLambda as its scrolling body and the app
 * name as its title. toolbarTitleLambda fills a StaticToolbar's side slots with the two empty
 * BoxScope lambdas. Colours and text styles are read from ThemeLocals composition locals.
 */
package app.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.lambdas.IndexedLambda
import app.theme2.Spacing
import app.theme2.ThemeLocals

internal object ComposableSingletons{
    /**
     * A null string still emits an empty Spacer, so the animated content always has a node.
     * Non-null text spans the full width with the theme's horizontal padding.
     */
    val animatedTextLambda: @Composable AnimatedContentScope.(String?) -> Unit = {
        if(it!= null){
           Text(it, Modifier.fillMaxWidth().padding(horizontal = Spacing.horizontalPadding), style = ThemeLocals.LocalTypography.current.textStyle)
        }else{
            Spacer(Modifier)
        }
    }

    /**
     * An empty slot body, passed as the toolbar's left button so that slot gets no content.
     */
    val staticToolbarLambda: @Composable BoxScope.() -> Unit = {
    }
    /**
     * An empty slot body, passed as the toolbar's right button.
     */
    val staticToolbarEmptyLambda: @Composable BoxScope.() -> Unit = {
    }
    /**
     * Emits nothing when title is null. Otherwise the title is centered on a neutral900 bar in
     * neutral0, limited to one line and cut off with an ellipsis.
     */
    val toolbarTitleLambda: @Composable (String?) -> Unit = { title: String? ->
        if(title!=null){
            StaticToolbar(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = ThemeLocals.LocalColors.current.neutral900,
                leftButton = staticToolbarLambda,
                centeredContent = {
                    val typo = ThemeLocals.LocalTypography.current
                    Text(
                        title,
                        Modifier.align(Alignment.Center),
                        style = typo.titleStyle,
                        color = ThemeLocals.LocalColors.current.neutral0,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                },
                rightButton = staticToolbarEmptyLambda
            )
        }
    }
    /**
     * The size feeds back on itself. onSizeChanged stores the measured width in height, and the
     * height modifier then sets the box to half that width in dp. For example, a width of 1080 px
     * at density 2.75 gives 540 px, about 196.4 dp. On the first composition height is 0, so the
     * box is 0 dp tall until a width is reported.
     */
    val imageHeaderLambda: @Composable () -> Unit = {
        val density = LocalDensity.current
        var height by remember { mutableIntStateOf(0) }
        val posBottomPadding by remember {
            // Recomputes only when height changes, and readers of posBottomPadding update only
            // when the resulting dp value changes.
            derivedStateOf {
                with(density) {
                    (height / 2).toDp()
                }
            }
        }
        Layout(
            modifier = Modifier
                .fillMaxWidth()
                .height(posBottomPadding)
                .paint(
                    painterResource(R.drawable.png_placeholder),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth,
                    alpha = 1f,
                    colorFilter = null
                )
                .onSizeChanged {
                    // Stores the width, not the height, which is what makes the box's height half
                    // its width. Writing this state recomposes the header with the new size.
                    height = it.width
                },
            measurePolicy = EmptyMeasurePolicy
        )
    }
    /**
     * A scrolling column of 50 dp colour stripes: one primary100, then ten primary200 and green100
     * pairs, then one red100. That is 22 stripes, 1100 dp in total.
     */
    val collapsingImageLambda: @Composable BoxScope.() -> Unit = {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(
                Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .background(color = ThemeLocals.LocalColors.current.primary100)
            )
            // Each of the 10 passes adds two stripes.
            repeat(10) {
                Spacer(
                    Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .background(color = ThemeLocals.LocalColors.current.primary200)
                )
                Spacer(
                    Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .background(color = ThemeLocals.LocalColors.current.green100)
                )
            }
            Spacer(
                Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .background(color = ThemeLocals.LocalColors.current.red100)
            )
        }
    }

    /**
     * IndexedLambda(1) is passed positionally between named arguments. Kotlin allows this only
     * while it sits in its own parameter's position, so reordering the parameters breaks the call.
     */
    val screenLambda: @Composable () -> Unit = {
        CollapsingImageLayout(
            bottomContent = imageHeaderLambda,
            imageResource = R.drawable.horsie_canvas,
            IndexedLambda(1),
            title = stringResource(id = R.string.app_name),
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeLocals.LocalColors.current.background),
            content = collapsingImageLambda
        )
    }
}
