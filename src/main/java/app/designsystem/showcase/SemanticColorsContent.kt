/*
 * Lists the semantic colour tokens in three groups, background, border and font, each opened by a
 * BodyText and split into families such as Neutral, Primary and Utility under HeadingText labels.
 * Every entry is a ColorCard taking a colour lambda and a label, all inside one padded column with
 * even spacing. Most colours come from token objects that expose a color property, while a few are
 * read from ThemeAccessors.colors paths instead; both kinds appear side by side in the same list.
 */
package app.designsystem.showcase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.Spacing
import app.theme2.ThemeAccessors

/**
 * Invoked through the object's invoke operator, so semanticColorsLambda can call
 * SemanticColorsContent() like a function.
 */
internal object SemanticColorsContent {
    @Composable
    operator fun invoke() {
        // Same padding and spacing as the palette column: spacing16 sideways, spacing8 vertically
        // and between children, aligned to the start.
        Column(
            modifier = Modifier.padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            horizontalAlignment = Alignment.Start,
        ) {
            BodyText("Background")

            // The lambda defers reading the token until ColorCard invokes it.
            ColorCard({ Background.Body.color }, "Body")
            ColorCard({ Background.Highlight.color }, "Highlight")
            ColorCard({ Background.Inverted.color }, "Inverted")
            ColorCard({ Background.Secondary.color }, "Secondary")
            ColorCard({ Background.SubtleNeutral.color }, "Subtle Neutral")
            ColorCard({ Background.SubtleNeutralPressed.color }, "Subtle Neutral Pressed")
            ColorCard({ Background.Tertiary.color }, "Tertiary")

            HeadingText("Neutral")

            ColorCard({ Background.Neutral.N100.color }, "N100")
            ColorCard({ Background.Neutral.N200.color }, "N200")
            // N300 and N500 come from the theme accessor's neutral background scale rather than
            // from Background.Neutral, unlike their neighbours in this family.
            ColorCard({ ThemeAccessors.colors.background.neutral.n300 }, "N300")
            ColorCard({ ThemeAccessors.colors.background.neutral.n500 }, "N500")
            ColorCard({ Background.Neutral.N600.color }, "N600")
            ColorCard({ Background.Neutral.N700.color }, "N700")
            ColorCard({ Background.Neutral.N800.color }, "N800")
            ColorCard({ Background.Neutral.N900.color }, "N900")

            HeadingText("Primary")

            // Background Primary steps are labelled Y, while the border Primary family below uses
            // P labels.
            ColorCard({ Background.Primary.Y100.color }, "Y100")
            ColorCard({ Background.Primary.Y200.color }, "Y200")
            ColorCard({ Background.Primary.Y500.color }, "Y500")
            ColorCard({ Background.Primary.Y700.color }, "Y700")
            ColorCard({ Background.Primary.Y900.color }, "Y900")

            HeadingText("Soft")

            ColorCard({ Background.Soft.SoftPeach.color }, "Soft Peach")
            ColorCard({ Background.Soft.SoftSand.color }, "Soft Sand")
            ColorCard({ Background.Soft.SoftYellow.color }, "Soft Yellow")

            HeadingText("Utility")

            // Utility backgrounds are grouped by letter prefix: E, then S, then W.
            ColorCard({ Background.Utility.E100.color }, "E100")
            ColorCard({ Background.Utility.E200.color }, "E200")
            ColorCard({ Background.Utility.E100.color }, "E100")
            ColorCard({ Background.Utility.E900.color }, "E900")
            ColorCard({ Background.Utility.S050.color }, "S050")
            ColorCard({ Background.Utility.S100.color }, "S100")
            ColorCard({ Background.Utility.S300.color }, "S300")
            ColorCard({ Background.Utility.S500.color }, "S500")
            ColorCard({ Background.Utility.S700.color }, "S700")
            ColorCard({ Background.Utility.W100.color }, "W100")

            BodyText("Border")

            // Border.Primary is used both as a token with its own colour here and as the parent of
            // the P-step family further down.
            ColorCard({ Border.Dark.color }, "Border Dark")
            ColorCard({ Border.Icon.color }, "Icon")
            ColorCard({ Border.IconInverted.color }, "Icon Inverted")
            ColorCard({ Border.Primary.color }, "Primary")
            ColorCard({ Border.PrimaryDark.color }, "Primary Dark")
            ColorCard({ Border.PrimaryDarkest.color }, "Primary Darkest")

            HeadingText("Neutral")

            ColorCard({ Border.Neutral.N100.color }, "N100")
            ColorCard({ Border.Neutral.N200.color }, "N200")
            ColorCard({ Border.Neutral.N300.color }, "N300")
            ColorCard({ Border.Neutral.N500.color }, "N500")
            ColorCard({ Border.Neutral.N600.color }, "N600")
            ColorCard({ Border.Neutral.N700.color }, "N700")
            ColorCard({ Border.Neutral.N800.color }, "N800")
            ColorCard({ Border.Neutral.N900.color }, "N900")

            HeadingText("Primary")

            ColorCard({ Border.Primary.P100.color }, "P100")
            ColorCard({ Border.Primary.P200.color }, "P200")
            ColorCard({ Border.Primary.P500.color }, "P500")
            ColorCard({ Border.Primary.P700.color }, "P700")
            ColorCard({ Border.Primary.P900.color }, "P900")

            HeadingText("Utility")

            ColorCard({ Border.Utility.Error.color }, "Error")
            ColorCard({ Border.Utility.Success.color }, "Success")
            ColorCard({ Border.Utility.SuccessLight.color }, "Success Light")
            // Success Lightest and Warning are read through
            // ThemeAccessors.colors.border.tokens.utility rather than from Border.Utility.
            ColorCard({ ThemeAccessors.colors.border.tokens.utility.successLightest }, "Success Lightest")
            ColorCard({ ThemeAccessors.colors.border.tokens.utility.warning }, "Warning")

            BodyText("Font")

            // Highlight is read from ThemeAccessors.colors.font rather than from a Font token; the
            // remaining font entries use Font objects.
            ColorCard({ ThemeAccessors.colors.font.highlight }, "Highlight")
            ColorCard({ Font.Inverted.color }, "Inverted")
            ColorCard({ Font.Primary.color }, "Primary")
            ColorCard({ Font.Secondary.color }, "Secondary")
            ColorCard({ Font.Tertiary.color }, "Tertiary")

            HeadingText("Neutral")

            // Font neutrals repeat the same eight steps as the background and border neutral
            // families, N100 to N900.
            ColorCard({ Font.Neutral.N100.color }, "N100")
            ColorCard({ Font.Neutral.N200.color }, "N200")
            ColorCard({ Font.Neutral.N300.color }, "N300")
            ColorCard({ Font.Neutral.N500.color }, "N500")
            ColorCard({ Font.Neutral.N600.color }, "N600")
            ColorCard({ Font.Neutral.N700.color }, "N700")
            ColorCard({ Font.Neutral.N800.color }, "N800")
            ColorCard({ Font.Neutral.N900.color }, "N900")

            HeadingText("Utility")

            // Font utility colours are named by state and shade, such as Error Dark and Error
            // Light, rather than by numbered step.
            ColorCard({ Font.Utility.ErrorDark.color }, "Error Dark")
            ColorCard({ Font.Utility.ErrorLight.color }, "Error Light")
            ColorCard({ Font.Utility.Success.color }, "Success")
            ColorCard({ Font.Utility.Warning.color }, "Warning")
        }
    }
}
