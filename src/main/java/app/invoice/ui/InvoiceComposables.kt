/*
 * Builds composable lambdas for an invoice detail screen: grey placeholder bars, some shimmering,
 * for loading, plus slots that forward to the real detail lists. Every bar is a Spacer painted
 * with the secondary text colour and the small theme shape. lazyItemLambda assembles the header by
 * passing three placeholder lambdas into InvoiceHeaderContainer, and the lazy item lambdas supply
 * shimmering section skeletons. The box-scoped lambdas call DetailsList, or InvoiceDetailsList
 * with the model they receive.
 */
package app.invoice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.invoice.model.InvoiceDetailUiModel
import app.theme2.AppTheme
import app.theme2.Spacing
import app.theme2.ThemeLocals
import effects.shimmer

// Full-width placeholder bar for the start of the invoice header
val headerSpacerLambda: @Composable ColumnScope.() -> Unit = @Composable {
    Spacer(
        modifier = Modifier
            .background(AppTheme.colors.secondaryText, ThemeLocals.LocalShapes.current.shapeSm)
            .fillMaxWidth()
            .height(48.dp)
    )
}

val lazyItemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    // The slot lambdas are read only when this body composes, after the file's properties are
    // initialised, so declaring them further down the file is fine.
    InvoiceHeaderContainer(
        headerTextStart = headerSpacerLambda,
        headerTextEnd = headerColumnLambda,
        headerLogoEnd = headerBoxLambda,
        modifier = Modifier,
        color = AppTheme.colors.background.primary,
        animation = true
    )
}

/**
 * Section skeleton made of a 119dp title bar and five rows, spaced 8dp apart inside 24dp
 * horizontal and 16dp vertical padding, all under one shimmer modifier.
 */
val lazyItemsLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.spacing24, vertical = Spacing.spacing16)
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier
            .background(AppTheme.colors.secondaryText, ThemeLocals.LocalShapes.current.shapeSm)
            .height(24.dp)
            .width(119.dp))
        // Five rows are drawn, so this block's height grows with that count.
        repeat(5) {
            SkeletonRow()
        }
    }
}

/**
 * A shorter section: a wider 214dp title and a single row, with 24dp spacing and 32dp top padding
 * separating it from the section above.
 */
val lazySpacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.spacing24)
            .padding(top = Spacing.spacing32)
            .shimmer(),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing24),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier
            .background(AppTheme.colors.secondaryText, ThemeLocals.LocalShapes.current.shapeSm)
            .height(24.dp)
            .width(214.dp))
        SkeletonRow()
    }
}

/**
 * The Box fills the width and aligns its content to CenterEnd, which pushes the logo to the
 * trailing edge; a null contentDescription leaves the image out of accessibility services.
 */
val logoLambda: @Composable ColumnScope.() -> Unit = @Composable {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
        )
    }
}

val hostContainerLambda: @Composable BoxScope.() -> Unit = @Composable {
    DetailsList()
}

/**
 * Receives the loaded model as `it` and passes it straight through; hostContainerLambda, above,
 * calls DetailsList with no data.
 */
val stateHostItemLambda: @Composable BoxScope.(InvoiceDetailUiModel) -> Unit = @Composable {
    InvoiceDetailsList(it)
}

// Two stacked placeholder lines, each a short label bar above a longer value bar
val headerColumnLambda: @Composable ColumnScope.() -> Unit = @Composable {
    // Each pass emits one label-over-value pair, a 72dp bar above a 263dp bar, with no gap between
    // them inside the pair.
    repeat(2) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val column1 = Modifier
                .background(AppTheme.colors.secondaryText, ThemeLocals.LocalShapes.current.shapeSm)
                .width(72.dp)
                .height(22.dp)
            Spacer(modifier = column1)
            val column2 = Modifier
                .background(AppTheme.colors.secondaryText, ThemeLocals.LocalShapes.current.shapeSm)
                .width(263.dp)
                .height(24.dp)
            Spacer(modifier = column2)
        }
    }
}

/**
 * Given to lazyItemLambda as headerLogoEnd; it copies logoLambda's end-aligned Box but draws a
 * 131dp bar instead of the image.
 */
val headerBoxLambda: @Composable ColumnScope.() -> Unit = @Composable {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Spacer(
            modifier = Modifier
                .background(AppTheme.colors.secondaryText, ThemeLocals.LocalShapes.current.shapeSm)
                .width(131.dp)
                .height(24.dp)
        )
    }
}
