package app.message

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Fades the in-app message card out of the way (to 1f), then runs the card's primary action. */
internal suspend fun FiamCardPulseAnimation(
    offsetFraction: Animatable<Float, AnimationVector1D>,
    onPrimaryAction: () -> Unit,
) {
    fadeIn(offsetFraction)
    onPrimaryAction()
}
