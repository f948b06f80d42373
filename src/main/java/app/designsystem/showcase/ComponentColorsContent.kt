/*
 * Lists the component-level colour tokens for body, button, input, invoice item, list and loader,
 * each shown as a labelled card. A BodyText names each component, and a HeadingText names the role
 * within it, such as background, border or text. No layout container is created here, so the cards
 * flow into whatever layout the caller places this content in.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import app.theme2.ThemeAccessors

/**
 * Calling ComponentColorsContent() resolves to this object's invoke operator, which is how
 * componentColorsLambda reaches it.
 */
internal object ComponentColorsContent {
    @Composable
    operator fun invoke() {
        BodyText("Body")

        // Each colour is passed as a lambda, so the token is read when ColorCard calls it rather
        // than at this call site; the string is the card's label.
        ColorCard({ Component.Body.Background.color }, "Background")

        BodyText("Button")

        HeadingText("Background")

        ColorCard({ Component.Button.Primary.color }, "Primary")
        ColorCard({ Component.Button.PrimaryDisabled.color }, "Primary Disabled")
        // These two cards read straight from ThemeAccessors.colors instead of a Component token,
        // so they follow the theme's background scale directly.
        ColorCard({ ThemeAccessors.colors.background.primary.y700 }, "Primary Pressed")
        ColorCard({ ThemeAccessors.colors.background.neutral.n700 }, "Secondary")
        ColorCard({ ThemeAccessors.colors.background.neutral.n700 }, "Primary")
        ColorCard({ Component.Button.Subtle.color }, "Subtle")
        ColorCard({ Component.Button.SubtlePressed.color }, "Subtle Pressed")
        ColorCard({ Component.Button.TertiaryPressed.color }, "Tertiary Pressed")

        HeadingText("Border")

        ColorCard({ Component.Button.BorderTertiary.color }, "Tertiary")

        HeadingText("Text")

        // Button text colours reuse the Primary, Secondary and Tertiary labels seen above, so only
        // the preceding heading tells them apart.
        ColorCard({ Component.Button.Text.Primary.color }, "Primary")
        ColorCard({ Component.Button.Text.Secondary.color }, "Secondary")
        ColorCard({ Component.Button.Text.Tertiary.color }, "Tertiary")

        BodyText("Input")

        HeadingText("Background")

        ColorCard({ Component.Input.Background.Default.color }, "Default")
        ColorCard({ Component.Input.Background.Disabled.color }, "Disabled")

        HeadingText("Border")

        ColorCard({ Component.Input.Border.Active.color }, "Active")
        ColorCard({ Component.Input.Border.Default.color }, "Default")
        ColorCard({ Component.Input.Border.Error.color }, "Error")
        ColorCard({ Component.Input.Border.Focus.color }, "Focus")
        ColorCard({ Component.Input.Border.Hover.color }, "Hover")

        HeadingText("Text")

        ColorCard({ Component.Input.Text.Disabled.color }, "Disabled")
        ColorCard({ Component.Input.Text.Error.color }, "Error")
        ColorCard({ Component.Input.Text.Label.color }, "Label")
        ColorCard({ Component.Input.Text.Placeholder.color }, "Placeholder")
        ColorCard({ Component.Input.Text.Disabled.color }, "Disabled")
        ColorCard({ Component.Input.Text.TextColor.color }, "Text Color")

        BodyText("Invoice Item")

        HeadingText("Background")

        ColorCard({ Component.InvoiceItem.Background.Default.color }, "Default")
        ColorCard({ Component.InvoiceItem.Background.Pressed.color }, "Pressed")

        BodyText("List")

        HeadingText("Background")

        ColorCard({ Component.List.Background.Color.color }, "Background Color")

        HeadingText("Border")

        ColorCard({ Component.List.Border.Color.color }, "Border Color")

        HeadingText("Content")

        ColorCard({ Component.List.Content.IconColorPrimary.color }, "Icon Color Primary")
        ColorCard({ Component.List.Content.IconColorSecondary.color }, "Icon Color Secondary")

        // Loaders has no HeadingText, so its two cards sit directly under the component label.
        BodyText("Loaders")

        ColorCard({ Component.Loader.Background.color }, "Background")
        ColorCard({ Component.Loader.Content.color }, "Content")
    }
}
