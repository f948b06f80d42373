package app.ui.button

/**
 * Timing of button colour changes.
 */
object ButtonBorderTokens {
    /** How long a button's fill and tint take to fade when its state changes. */
    val colorAnimationDuration = ButtonThemeDefaults.animationDurationInMillis
    val colorDuration get() = colorAnimationDuration
}
