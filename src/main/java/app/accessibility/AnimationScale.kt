package app.accessibility

/**
 * A system animation scale setting (animator, transition or window scale), as the accessibility
 * tracking reads it: a scale of 0 turns the animations off.
 */
enum class AnimationScale {
    Disabled,
    Enabled;

    companion object {
        fun fromFloat(scale: Float): AnimationScale = if (scale == 0f) Disabled else Enabled
    }
}
