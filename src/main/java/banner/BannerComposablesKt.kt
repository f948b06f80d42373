/*
 * Draws a tappable announcement card: a cropped background image fills the card, a ripple layer
 * above it reacts to the card's own clicks, and a column with a label, a title and a body line
 * ending in a forward caret sits on top. AnnouncementBanner turns a WidgetBannerState into string
 * and drawable resources and passes them to AnnouncementCard, so the empty state and the feature
 * state share one layout. The card and its close button each keep a MutableInteractionSource that
 * links a clickable with no indication of its own to an indication modifier placed on another
 * element. Colours, shapes and text styles come from ThemeLocals, and gaps come from Spacing.
 */
package banner

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.schedule.model.WidgetBannerState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import nl.syrirel.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnnouncementCard(
    onClick: () -> Unit,
    title: String,
    body: String,
    @DrawableRes icon: Int,
    dismissible: Boolean,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    shape: Shape = ThemeLocals.shapesLocal.current.card
) {
    // The same source goes to clickable, which has indication = null, and to the overlay Spacer. A
    // press anywhere on the card then shows its ripple on a layer drawn above the image rather
    // than under it.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val ripple = ripple()
    // height(IntrinsicSize.Min) bounds the Box by its children's minimum intrinsic heights, so
    // fillMaxSize on the image and matchParentSize on the overlay do not stretch the card to all
    // the height on offer.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(shape)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        FullSizeImage(icon = icon)

        // Ripple overlay above the image, driven by the card's click interactions
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.ripple.current.rippleConfiguration
        ) {
            // The Spacer only draws the ripple and takes no clicks of its own, so taps still reach
            // the card's clickable.
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .indication(mutableInteractionSource, ripple)
            )
        }

        // The button animates in and out only when a caller switches onClose between null and a
        // lambda. AnnouncementBanner always passes a non-null onClose, so from there the button is
        // always shown.
        AnimatedVisibility(
            visible = onClose != null,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            // The safe call keeps this lambda valid while the exit animation runs, when onClose
            // may already be null.
            CloseButton(onClose = { onClose?.invoke() })
        }

        // Declared last, so the text column draws above the image, the ripple layer and the close
        // button.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16)
                .padding(bottom = Spacing.spacing24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // dismissible only sets whether the alpha label can be seen; it has no effect on the
            // close button.
            AlphaLabel(isAlphaLabelVisible = dismissible)
            BodyText(title = title)
            TextWithIcon(body)
        }
    }
}

@Composable
fun FullSizeImage(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier
) {
    // Crop keeps the aspect ratio and scales the image until it covers the card, clipping whatever
    // overflows the bounds.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun CloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // bounded = false lets the ripple spread beyond the icon's own bounds.
    val ripple = ripple(
        bounded = false,
        color = ThemeLocals.dimensLocal.current.neutral300
    )
    // The Box is sized to the minimum touch target, so the small icon pinned to the top-end corner
    // still gets a full-size tap area.
    Box(
        modifier = modifier
            .size(LocalViewConfiguration.current.minimumTouchTargetSize)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onClick = onClose
            ),
        contentAlignment = Alignment.TopEnd
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pill_banner_close_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Spacing.spacing8, end = Spacing.spacing8)
                .indication(mutableInteractionSource, ripple),
            tint = ThemeLocals.dimensLocal.current.iconTint
        )
    }
}

@Composable
fun AlphaLabel(
    isAlphaLabelVisible: Boolean,
    modifier: Modifier = Modifier
) {
    // An alpha of 0 hides the label but keeps its size and padding, so the title sits in the same
    // place whether the label shows or not. The bottom padding comes before background and stays
    // outside the fill, while the later padding is inside it.
    Text(
        text = stringResource(id = R.string.announcement_alpha),
        modifier = modifier
            .alpha(if (isAlphaLabelVisible) 1f else 0f)
            .padding(bottom = Spacing.spacing4)
            .background(
                color = ThemeLocals.dimensLocal.current.labelBackground
            )
            .padding(horizontal = Spacing.spacing4, vertical = Spacing.spacing6),
        color = ThemeLocals.dimensLocal.current.textPrimary,
        style = ThemeLocals.typographyLocal.current.label
    )
}

@Composable
fun BodyText(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier,
        color = ThemeLocals.dimensLocal.current.textPrimary,
        style = ThemeLocals.typographyLocal.current.title
    )
}

@Composable
fun TextWithIcon(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets long text shrink so the caret is never pushed off the row,
        // yet short text does not expand, so the caret follows it directly.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = ThemeLocals.dimensLocal.current.textSecondary,
            style = ThemeLocals.typographyLocal.current.body
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_forward_caret),
            contentDescription = null,
            tint = ThemeLocals.dimensLocal.current.textSecondary
        )
    }
}

@Composable
fun AnnouncementBanner(
    onClick: (WidgetBannerState) -> Unit,
    onClose: () -> Unit,
    banner: WidgetBannerState,
    modifier: Modifier = Modifier
) {
    // Used as expressions, these when blocks must cover each case of WidgetBannerState. The empty
    // state gets the empty_banner texts and image, and WidgetBannerUIModel gets the feature ones.
    val title = stringResource(
        when(banner) {
            is WidgetBannerState.WidgetBannerEmpty -> R.string.empty_banner_title
            is WidgetBannerState.WidgetBannerUIModel -> R.string.feature_banner_title
        }
    )
    val body = stringResource(
        when(banner) {
            is WidgetBannerState.WidgetBannerEmpty -> R.string.empty_banner_body
            is WidgetBannerState.WidgetBannerUIModel -> R.string.feature_banner_body
        }
    )
    val icon = when(banner) {
        is WidgetBannerState.WidgetBannerEmpty -> R.drawable.empty_banner
        is WidgetBannerState.WidgetBannerUIModel -> R.drawable.announcement_banner_image_no_background
    }
    // onClick receives the same banner passed in, so the caller learns which state was tapped.
    // dismissible is true only for WidgetBannerUIModel.
    AnnouncementCard(
        onClick = { onClick(banner) },
        title = title,
        body = body,
        icon = icon,
        dismissible = banner is WidgetBannerState.WidgetBannerUIModel,
        modifier = modifier,
        onClose = onClose
    )
}
