package theme

import app.theme2.Spacing

/** Spacing of the guest profile: the locked-profile image, the title, the buttons and the divider row. */
object Dimens {
    val logoTopPadding = Spacing.spacing48
    val logoHorizontalPadding = Spacing.spacing48
    val contentPadding = Spacing.spacing24
    val titleTopPadding = Spacing.spacing24
    val dividerTopPadding = Spacing.spacing24
    val dividerSpacing = Spacing.spacing8
    val secondaryButtonTopPadding = Spacing.spacing24
}
