package app.membership.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.membership.model.CallToActionUIModel
import app.membership.ui.MembershipDetailsUIModel

/**
 * Visibility of the CallToAction.
 *
 * Fades the call to action in and out: a button or an info block, depending on its type.
 */
@Composable
fun CallToActionVisibility(
    card: CallToActionUIModel,
    onClick: (CallToActionUIModel) -> Unit,
    isEnabled: Boolean
) {
    // The exit fades over 100 ms, while the enter uses fadeIn's default spec.
    AnimatedVisibility(
        visible = isEnabled,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(100))
    ) {
        // Each branch passes the same action model back through onClick, so the caller can tell a
        // button from a promo.
        when (card) {
            is CallToActionUIModel.ButtonUIModel -> {
                ActionButton(
                    action = card,
                    onClick = {
                        onClick(card)
                    }
                )
            }

            is CallToActionUIModel.PromoUIModel -> {
                InfoBlock(
                    promo = card,
                    onClick = {
                        onClick(card)
                    }
                )
            }
        }
    }
}


/**
 * Shows the call to action only while [isTransitionFinished] is true, [isLeaving] is false
 * and the card has an action.
 */
suspend fun CallToActionVisibilityEffect(
    isTransitionFinished: State<Boolean>,
    isLeaving: State<Boolean>,
    details: State<MembershipDetailsUIModel?>,
    showCallToAction: MutableState<Boolean>
) {
    // All three must hold. For example, a finished transition while not leaving still gives false
    // if the card has no action. details is read at the moment the effect runs.
    val b =
        isTransitionFinished.value
                && !isLeaving.value
                && details.value?.card?.action != null
    // Written on every run, so starting to leave sets it to false and fades the call to action
    // out.
    showCallToAction.value = b
}
