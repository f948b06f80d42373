/*
 * Holds four prebuilt composable lambdas for use as slot content: a full-size placeholder list for
 * a box, a card renderer that forwards to ClickableCard, a renderer that shows InfoCard and uses
 * only the modifier, and a skeleton card body. Each is built once with composableLambdaInstance
 * from a fixed key with tracking off, so every read returns the same instance. The skeleton draws
 * its shapes as Spacers with a clipped background, all in the secondary text colour and the small
 * theme shape, inside a padded column that also carries placeholderEffect.
 */
package app.card.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.membership.ui.MembershipCard
import app.theme2.AppTheme
import app.theme2.ThemeLocals.LocalShapes as LocalAppShapes
import app.theme2.Spacing
import app.ui.modifier.placeholderEffect

/** Grouped composable lambdas. */
object ComposableLambdas {

    /**
     * The BoxScope receiver is ignored, and the placeholder list fills the whole box.
     */
    val boxContentLambda: ComposableLambda =
        composableLambdaInstance(-468039664, false, @Composable { _: BoxScope ->
            DemoCardListPlaceholder(Modifier.Companion.fillMaxSize())
        })

    /**
     * The lambda takes (modifier, card, index, onClick), but ClickableCard takes (card, onClick,
     * index, modifier), so the body reorders them; callers must pass arguments in the lambda's
     * order, not ClickableCard's.
     */
    val cardLambda: ComposableLambda =
        composableLambdaInstance(
            -1931005321,
            false,
            @Composable { modifier: Modifier, card: MembershipCard, index: Int, onClick: () -> Unit ->
                ClickableCard(card, onClick, index, modifier)
            }
        )

    /**
     * Takes the same parameter types as cardLambda, but both Ints and the click callback are
     * ignored, and only the modifier reaches InfoCard.
     */
    val modifierLambda: ComposableLambda =
        composableLambdaInstance(
            1348501969,
            false,
            @Composable { modifier: Modifier, _: Int, _: Int, _: () -> Unit ->
                InfoCard(modifier)
            }
        )

    // Skeleton layout of a card: a header row, a wide bar and two detail rows.
    val cardContentLambda: ComposableLambda =
        composableLambdaInstance(-792908338, false, @Composable { _: ColumnScope ->
            Column(
                modifier = Modifier.Companion.padding(Spacing.spacing24).placeholderEffect(),
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing16)
            ) {
                // Header row with a 133 by 24 dp bar at the left and a 30 by 19 dp bar at the
                // right; top alignment puts both on the row's top edge, not centred against each
                // other.
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    // Clip comes before background in every bar, so the colour is drawn only
                    // inside the shapeSm outline; reversing them would paint a plain rectangle.
                    Spacer(
                        Modifier.Companion
                            .clip(LocalAppShapes.current.shapeSm)
                            .background(AppTheme.colors.secondaryText)
                            .height(24.dp)
                            .width(133.dp)
                    )
                    Spacer(
                        Modifier.Companion
                            .clip(LocalAppShapes.current.shapeSm)
                            .background(AppTheme.colors.secondaryText)
                            .height(19.dp)
                            .width(30.dp)
                    )
                }

                // A full-width bar 36 dp tall under the header, kept apart from the rows above and
                // below by Spacing.spacing16.
                Spacer(
                    Modifier.Companion
                        .clip(LocalAppShapes.current.shapeSm)
                        .background(AppTheme.colors.secondaryText)
                        .height(36.dp)
                        .fillMaxWidth()
                )

                // Draws two identical detail rows, each inset horizontally by Spacing.spacing8.
                repeat(2) {
                    Row(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.spacing8),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Companion.CenterVertically
                    ) {
                        // The vertical padding comes before height and background, so it adds
                        // empty space instead of colour: the bar is 16 dp tall, but it takes 16 +
                        // 2 × 16 = 48 dp of the row.
                        Spacer(
                            Modifier.Companion
                                .padding(vertical = 16.dp)
                                .clip(LocalAppShapes.current.shapeSm)
                                .background(AppTheme.colors.secondaryText)
                                .height(16.dp)
                                .width(233.dp)
                        )
                        // This bar has no padding, so CenterVertically places its 16 dp in the
                        // middle of the 48 dp row that the left bar sets.
                        Spacer(
                            Modifier.Companion
                                .clip(LocalAppShapes.current.shapeSm)
                                .background(AppTheme.colors.secondaryText)
                                .height(16.dp)
                                .width(24.dp)
                        )
                    }
                }
            }
        })
}
