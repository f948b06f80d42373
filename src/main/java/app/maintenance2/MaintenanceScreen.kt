/*
 * Draws a full-screen maintenance notice: a cropped background image, a scrolling column with a
 * Lottie animation, a two-colour headline and a subtitle, and a bottom action button. The UI state
 * only decides whether the animation starts. The headline is built from two string resources into
 * an AnnotatedString whose highlighted part takes the primary colour. A vertical gradient fades
 * the content into the solid colour of the button bar.
 */
package app.maintenance2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.R
import app.livedata.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import app.ui5.colorWithAlpha
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Fixed height of the animation slot in the content column.
 */
val CardHeight = 100.dp

/**
 * A null uiState counts as ready because it is neither a loading nor an error state, so the
 * animation starts for it as well; onClick goes straight to the bottom button.
 */
@Composable
fun MaintenanceScreen(
    uiState: UiState?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { }
) {
    val animationPlayer = rememberLottieAnimatable()
    val loadingAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))

    // Start the cog wheel once the state is neither loading nor an error and it is not already running
    LaunchedEffect(uiState, loadingAnimation) {
        val isReady = uiState !is UiState.LoadingState && uiState !is UiState.ErrorState
        // The effect restarts whenever uiState or the composition changes, and the isPlaying check
        // stops a second run from starting while an earlier one is still finishing its iteration
        // under OnIterationFinish.
        if (isReady && !animationPlayer.isPlaying) {
            animationPlayer.animate(
                loadingAnimation,
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )
        }
    }

    val textTitle = stringResource(id = R.string.maintenance_title)
    val highlightedTextTitle = stringResource(id = R.string.maintenance_title_highlighted)

    val typography = ThemeLocals.typographyLocal.current
    val colors = ThemeLocals.dimensLocal.current

    val paragraphStyleRange = remember(typography.headline2) {
        Range(
            ParagraphStyle(lineHeight = typography.headline2.lineHeight),
            0, textTitle.length
        )
    }
    // The base span gives the whole title the headline2 text style, and the two colour spans below
    // are layered over it.
    val spanStyleRange = remember(typography.headline2, textTitle) {
        Range(typography.headline2.toSpanStyle(), 0, textTitle.length)
    }
    // Example: for the title "Under maintenance" and highlighted text "maintenance", indexOf
    // returns 6, so characters 0 until 6 get neutral0 and 6 until 17 get primary500.
    val spanStyleRange0 = remember(textTitle, colors.neutral0, highlightedTextTitle) {
        val start = textTitle.indexOf(string = highlightedTextTitle)
        Range(SpanStyle(color = colors.neutral0), 0, start)
    }
    // The highlight runs from its first occurrence to the end of the title, so any text after it
    // is coloured primary500 as well.
    val spanStyleRange1 = remember(textTitle, colors.primary500, highlightedTextTitle) {
        val start = textTitle.indexOf(string = highlightedTextTitle)
        Range(SpanStyle(color = colors.primary500), start, textTitle.length)
    }
    // The headline2 span comes first in the list so that the colour spans after it take effect
    // over any colour in that style.
    val annotatedString = remember(textTitle, spanStyleRange, spanStyleRange0, spanStyleRange1) {
        AnnotatedString(
            text = textTitle,
            spanStyles = listOf(spanStyleRange, spanStyleRange0, spanStyleRange1),
            paragraphStyles = listOf(paragraphStyleRange)
        )
    }

    val scrollState = rememberScrollState()

    // The gradient runs from fully transparent neutral900 at the top to opaque neutral900 at 70%
    // of the height and stays solid below that, so the background image shows only in the upper
    // part.
    val alphaColor = colorWithAlpha(color = colors.neutral900, 0f)
    val brush = remember(alphaColor, colors.neutral900) {
        Brush.verticalGradient(
            0f to alphaColor,
            0.7f to colors.neutral900,
            1f to colors.neutral900,
        )
    }

    // Children stack in order: background image, then scrolling content, then the button bar drawn
    // over the bottom edge.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.mipmap.ic_launcher_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The bottom padding comes before verticalScroll, so it shrinks the scroll viewport and
        // leaves room at the bottom where the button bar sits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = brush)
                .padding(bottom = Spacing.spacing72)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val padding = Spacing.spacing16
            // The inner column applies the same brush again, so its gradient is scaled to its own
            // content height rather than to the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(brush = brush),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The remembered progress lambda makes the changing progress value get read inside
                // LottieAnimation rather than in this composable.
                LottieAnimation(
                    composition = loadingAnimation,
                    progress = remember<() -> Float>(animationPlayer) { { animationPlayer.progress } },
                    modifier = Modifier
                        .padding(start = padding, top = padding, end = padding)
                        .fillMaxWidth()
                        .height(CardHeight)
                )
                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = padding, top = Spacing.spacing24, end = padding)
                )
                Text(
                    text = stringResource(id = R.string.maintenance_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = padding, top = Spacing.spacing24, end = padding),
                    color = colors.neutral0,
                    style = typography.body1
                )
            }
        }

        // The bar's opaque neutral900 background matches the gradient's end colour and hides
        // content scrolled beneath it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.neutral900)
                .align(Alignment.BottomStart)
        ) {
            TextButtonDefault(
                text = stringResource(id = R.string.maintenance_action_to_app),
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.spacing16, end = Spacing.spacing16, bottom = Spacing.spacing16)
            )
        }
    }
}
