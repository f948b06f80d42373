/*
 * Renders one venue as a full-width row with a checkbox for favourite state, the venue name, and a
 * lock icon for disabled venues. Taps on the row are reported through onClick with the venue.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.StyledCheckbox
import venue.ui.VenueUIModel
import nl.syrirel.app.R

@Composable
fun VenueItem(venue: VenueUIModel, onClick: (VenueUIModel) -> Unit, modifier: Modifier = Modifier) {
    // Background and clickable are applied before the paddings, so the coloured and tappable area
    // includes the 24/40 horizontal and 16 vertical padding. The row stays clickable even when the
    // venue is disabled.
    Row(
        modifier =
            modifier
                .background(ThemeLocals.colors.current.background)
                .clickable { onClick(venue) }
                .padding(start = Spacing.spacing24, end = Spacing.spacing40)
                .padding(vertical = Spacing.spacing16),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox is enabled only while the venue is not disabled.
        StyledCheckbox(venue.isFavorite, null, enabled = !venue.isDisabled)
        // Weight 1f lets the name take the width that is left, which keeps the lock icon at the
        // end of the row.
        Text(
            text = venue.name,
            modifier = Modifier.weight(1f),
            style = ThemeLocals.typography.current.body,
            color = ThemeLocals.colors.current.textPrimary,
        )
        // Disabled venues show a lock icon
        if (venue.isDisabled) {
            // The null content description keeps the icon out of accessibility announcements.
            Image(
                painterResource(R.drawable.ic_lock),
                null,
                Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ThemeLocals.colors.current.iconTint),
            )
        }
    }
}
