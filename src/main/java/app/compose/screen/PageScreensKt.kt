/*
 * Draws a full-screen result page from a QRCodeResultUIModel. The model's values flow down to the
 * child composables, and user events flow back up through three callbacks. showPage stacks its
 * layers in a Box, and the order sets what is drawn on top. The background colour comes first,
 * then an optional cropped remote image, then a column of content, and last an optional overlay
 * when the confetti flag is set. The column holds, from top to bottom, a toolbar, a status
 * animation that takes the spare height, a card with a markdown title and a timestamp, and an
 * action area.
 */
package app.compose.screen

import app.R
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.vladsch.flexmark.html.HtmlRenderer
import com.vladsch.flexmark.parser.Parser
import app.qrcode2.QrCodeStatus
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.MotionTokens
import app.composables.ToolbarDefaults
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.button.FloatingButtons.ContentFloatingButton
import app.ui.button.TextButtonDefault
import app.ui.button.TextButtonPrimary
import app.ui.state.ChartPanel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import qrresult.QRCodeResultActionUIModel
import qrresult.QRCodeResultUIModel
import twopane.TwoPaneLayout

/** The title is markdown (headings, emphasis, links), shown as styled text. */
private fun markdownText(markdown: String): CharSequence =
    HtmlCompat.fromHtml(
        HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown)),
        HtmlCompat.FROM_HTML_MODE_COMPACT,
    ).trimEnd()

/**
 * Draws a card with its background colour and shape. The markdown title goes above plain body
 * text.
 */
@Composable
public fun showTitleAndText(
  title: String,
  text: String,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier =
        modifier
            .background(
                ThemeLocals.dimensLocal.current.cardBackground,
                ThemeLocals.shapesLocal.current.cardShape,
            )
            .padding(Spacing.spacing16),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Compose Text cannot show the Spanned styling that HtmlCompat returns, so a platform TextView
    // holds the title. The factory builds the view once from the context. The update lambda
    // re-parses the title whenever this recomposes.
    AndroidView(
        factory = ::TextView,
        modifier = Modifier.fillMaxWidth(),
        update = { view -> view.text = markdownText(title) },
    )

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(top = Spacing.spacing4),
        color = ThemeLocals.dimensLocal.current.cardText,
        style = ThemeLocals.typographyLocal.current.cardBody,
    )
  }
}

/**
 * A null action shows only the default button, which gets the caller's modifier. Otherwise both
 * buttons go to TwoPaneLayout with equal widths and 16/8 gaps.
 */
@Composable
public fun showOptionalCard(
  onClick: () -> Unit,
  onAction: (QRCodeResultActionUIModel) -> Unit,
  action: QRCodeResultActionUIModel?,
  modifier: Modifier = Modifier,
) {
  if (action == null) {
    showDefaultMessage(onClick, modifier)
  } else {
    TwoPaneLayout(
        {
          TextButtonDefault(
              action.title,
              {
                // The same action model is passed back, so the caller knows which action was
                // tapped.
                onAction(
                    action
                )
              },
          )
        },
        {
          // The second pane gets no modifier because TwoPaneLayout sizes it.
          showDefaultMessage(onClick)
        },
        modifier,
        verticalGap = Spacing.spacing16,
        horizontalGap = Spacing.spacing8,
        equalWidths = true,
    )
  }
}

@Composable
public fun showDefaultMessage(onClick: () -> Unit, modifier: Modifier = Modifier) {
  TextButtonPrimary(
      stringResource(2132017864),
      onClick,
      modifier,
  )
}

@Composable
public fun showPage(
  onClose: () -> Unit,
  onRetry: () -> Unit,
  onAction: (QRCodeResultActionUIModel) -> Unit,
  data: QRCodeResultUIModel,
  modifier: Modifier = Modifier,
) {
  // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
  // on anything else, so backgroundColor must be one of these.
  Box(
      modifier = modifier.fillMaxSize().background(Color(android.graphics.Color.parseColor(data.backgroundColor))),
      contentAlignment = Alignment.TopStart,
  ) {
    // The image is only requested when backgroundUrl is non-null. matchParentSize lets it fill the
    // Box without changing the Box's size. It is drawn before the Column, so it stays behind the
    // content.
    data.backgroundUrl?.let { url ->
      val bgRequest = ImageRequest.Builder(LocalContext.current).apply {
        data(Uri.parse(url))
        // Coil's crossfade takes whole milliseconds as an Int, so the Duration token is converted.
        crossfade(MotionTokens.slowestDuration.inWholeMilliseconds.toInt())
      }.build()
      AsyncImage(bgRequest, null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
    }

    Column(
        modifier = Modifier.matchParentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      showToolbar(
          onClose,
          onRetry,
          modifier = Modifier.fillMaxWidth(),
      )
      // weight(1f) gives the animation all the height left after the other rows are measured.
      showStatusAnimation(
          data.status,
          modifier = Modifier.weight(1f).fillMaxWidth(),
      )
      // body is the markdown title and timestamp is the plain body line.
      showTitleAndText(
          data.body,
          data.timestamp,
          modifier =
              Modifier.fillMaxWidth().padding(horizontal = Spacing.spacing16).padding(
                  bottom = Spacing.spacing16,
              ),
      )
      // onClose doubles as the default button's click, so that button dismisses the page.
      // navigationBarsPadding keeps the buttons above the system navigation bar.
      showOptionalCard(
          onClose,
          onAction,
          data.action,
          modifier =
              Modifier.fillMaxWidth().padding(horizontal = Spacing.spacing16).padding(
                  bottom = Spacing.spacing16,
              ).navigationBarsPadding(),
      )
    }
    // Overlay drawn above the whole page
    if (data.confetti) {
      // It comes after the Column, so it draws over every other layer.
      ChartPanel(Modifier.matchParentSize())
    }
  }
}

@Composable
public fun showStatusAnimation(status: QrCodeStatus, modifier: Modifier = Modifier) {
  Box(
      modifier = modifier,
      contentAlignment = Alignment.Center,
  ) {
    // Success and timeout are animated; any other status shows a static icon
    if (status == QrCodeStatus.Success || status == QrCodeStatus.Timeout) {
      // Success and timeout each pick their own raw Lottie file.
      val animation = if (status == QrCodeStatus.Success) {
        R.raw.animation_lottie_qr_result_success
      } else {
        R.raw.animation_lottie_qr_result_error
      }
      val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
      // With default arguments, the composition plays through once and stops on its last frame.
      val progress by animateLottieCompositionAsState(composition)
      // Success plays at 200 dp and timeout at 70 dp, both fitted inside that square.
      LottieAnimation(
          composition,
          { progress },
          modifier = Modifier.size(if (status == QrCodeStatus.Success) 200.dp else 70.dp),
          contentScale = ContentScale.Fit,
      )
    } else {
      // The icon is decorative, so it has no content description.
      Image(
          painterResource(R.drawable.icon_qr_result_failure),
          contentDescription = null,
      )
    }
  }
}

@Composable
public fun showToolbar(
  onClose: () -> Unit,
  onAction: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // IntrinsicSize.Min sizes the row to its tallest child's minimum height. statusBarsPadding comes
  // after the fixed padding, so the status-bar inset adds to it.
  Row(
      modifier =
          modifier
              .height(IntrinsicSize.Min)
              .padding(
                  start = Spacing.spacing6,
                  top = Spacing.spacing6,
                  end = Spacing.spacing16,
              )
              .statusBarsPadding(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
  ) {
    // The close button is a square whose side equals the toolbar header height.
    IconButton(
        onClick = onClose,
        modifier = Modifier.size(ToolbarDefaults.HeaderHeight),
        content = ResultScreenLambdas.previewImageLambda,
    )
    // The weighted spacer pushes the floating button to the row's end.
    Spacer(Modifier.weight(1f))
    // The onAction used here is showPage's onRetry, not its onAction.
    ContentFloatingButton(
        onAction,
        content = ResultScreenLambdas.buttonsLambda,
    )
  }
}
