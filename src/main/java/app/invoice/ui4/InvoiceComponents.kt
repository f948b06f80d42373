/*
 * Renders one invoice as a tappable card. InvoiceItem picks a status drawable and background, then
 * animates the background toward a pressed color while the shared interaction source reports a
 * press. The same source drives the click handling and a ripple drawn over the card. InvoiceRow
 * lays out the name, due date, formatted gross amount and a tinted status icon. Both functions
 * choose colors and icons by status ordinal, so the enum's order is part of their contract.
 */
package app.invoice.ui4

import app.invoice.model.InvoiceUIModel as InvoiceUiModel
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lifecycle2.textFor
import app.theme2.Spacing
import app.theme2.ThemeAccessors
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundColor
import app.ui.modifier.debounceClickable

/**
 * onClick receives the same invoice passed in, once debounceClickable lets the click through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceItem(
    invoice: InvoiceUiModel,
    onClick: (InvoiceUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // One remembered source feeds press state, click handling and the ripple indication, so all
    // three react to the same touch.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Taken from the theme and provided below as LocalRippleConfiguration, so ripple() on the
    // overlay uses these settings.
    val rippleConfiguration = ThemeLocals.ripple.current.rippleConfiguration

    // Drawable resource id for each status, by ordinal
    val painter = remember(invoice.status) {
        // Recomputed only when the status changes, and any ordinal above 3 throws during
        // composition.
        when (invoice.status.ordinal) {
            0 -> 2131231187
            1 -> 2131231547
            2 -> 2131231473
            3 -> 2131231170
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Ordinal 1 gets primary100, and every other status gets the surface color.
    val bg = when (invoice.status.ordinal) {
        1 -> ThemeLocals.colors.current.primary100
        else -> ThemeLocals.colors.current.surface
    }
    val pressedBg = ThemeLocals.colors.current.neutral200
    // Yields neutral200 while pressed and bg otherwise; the remember keys rebuild it when the
    // press state or either theme color changes.
    val targetColor by remember(isPressed, bg, pressedBg) {
        derivedStateOf { if (isPressed) pressedBg else bg }
    }
    // Each time the target flips, the color animates for 225 ms, so a press and release goes to
    // neutral200 and back.
    val color = animateColorAsState(
        targetColor,
        animationSpec = tween(225)
    )
    // The clip comes before the background so the card shape bounds the animated color.
    // debounceClickable gets a null indication because the ripple is drawn separately by the
    // Spacer.
    Box(
        modifier
            .fillMaxWidth()
            .clip(ThemeLocals.shapesLocal.current.cardShape)
            .backgroundColor(remember(color) { { color.value } })
            .debounceClickable(interactionSource, null) { onClick(invoice) },
        Alignment.TopStart
    ) {
        // Composed before InvoiceRow and sized to the card, so the ripple is drawn beneath the row
        // content.
        CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
            Spacer(
                Modifier
                    .matchParentSize()
                    .indication(interactionSource, ripple())
            )
        }
        // Passes the resource id, and InvoiceRow resolves it to a painter.
        InvoiceRow(invoice, painter)
    }
}

@Composable
fun InvoiceRow(
    invoice: InvoiceUiModel,
    painter: Int,
) {
    // Resolves the drawable id and shadows the Int parameter of the same name.
    val painter = painterResource(painter)
    // Ordinal 0 is tinted orange500, ordinal 1 primary500, and all others neutral500.
    val tint = when (invoice.status.ordinal) {
        0 -> ThemeLocals.colors.current.orange500
        1 -> ThemeLocals.colors.current.primary500
        else -> ThemeLocals.colors.current.neutral500
    }
    // One text color is shared by the name, due date and amount.
    val text = when (invoice.status.ordinal) {
        1 -> ThemeLocals.colors.current.primary900
        else -> ThemeLocals.colors.current.textPrimary
    }
    Row(
        Modifier.fillMaxWidth().padding(Spacing.spacing16),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = invoice.displayName,
                color = text,
                style = ThemeLocals.typography.current.title,
            )
            Spacer(Modifier.height(Spacing.spacing8))
            Text(
                text = invoice.dueDate,
                color = text,
                style = ThemeLocals.typography.current.caption,
            )
        }
        // The IntrinsicSize.Max height lets the amount and the 24dp icon center against each
        // other.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            Text(
                textFor(invoice.amountGross),
                color = text,
                style = ThemeLocals.typography.current.label,
            )
            Spacer(Modifier.width(Spacing.spacing4))
            // The enum constant name serves as the accessibility description.
            Image(
                painter = painter,
                contentDescription = invoice.status.name,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(tint),
            )
        }

    }
}
