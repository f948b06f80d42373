/*
 * Defines preview composables for the push permission overlay: a progress indicator coloured from
 * the theme, and three overlay states built from fixed settings and callback objects chosen by
 * kind. Previews one and two show the loading state; in the first every setting is off, and in the
 * second open program updates and push are on. Preview three shows the idle state with the second
 * preview's settings, so the loading and idle layouts can be compared on the same switch values.
 */
package app.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.classes.details.AnimatedContentBooleanLambda
import app.classes.details.MixedUnaryEventLambda
import app.classes.details.MixedUnaryEventLambda2
import app.livedata.UiState
import app.schedule.ui.ActionLambda
import app.schedule.ui.ItemLambda
import app.theme2.ThemeLocals
import push.settings.PushSettingsUiModel

object ToggleFormPreviews {
    /**
     * Takes an AnimatedVisibilityScope receiver so it fits animated-visibility content, and draws
     * an orange200 indicator on a neutral0 track from the theme dimens local.
     */
    val progressPreview: @Composable (AnimatedVisibilityScope) -> Unit = {
        CircularProgressIndicator(
            color = ThemeLocals.dimensLocal.current.orange200,
            backgroundColor = ThemeLocals.dimensLocal.current.neutral0
        )
    }

    /**
     * All four settings are remembered as false, so while loading every category switch and the
     * push switch render off.
     */
    val toggleFormPreviewOne: @Composable () -> Unit = {
        PushPermissionScreens.PushPermissionOverlay(
            state = UiState.LoadingState,
            schedulesEmit = PushSettingsUiModel(
                scheduledWorkouts = remember { false },
                openProgramUpdates = remember { false },
                workoutReminders = remember { false },
                pushEnabled = remember { false }
            ),
            onRequestPermission = RequestPermissionCallback(),
            onPushSwitchToggled = MixedUnaryEventLambda(1),
            onCategoryToggled = MixedUnaryEventLambda2(1),
            onClose = ContentTransitionCallback(0),
            modifier = Modifier.fillMaxSize(),
            onSystemDialogDismissed = DialogDismissCallback()
        )
    }

    /**
     * The callbacks here include PlacementCallback(0) and VenueEmitCallback(0), whose kind 0
     * branches only cast a Boolean argument and return Unit.
     */
    val toggleFormPreviewTwo: @Composable () -> Unit = {
        PushPermissionScreens.PushPermissionOverlay(
            state = UiState.LoadingState,
            schedulesEmit = PushSettingsUiModel(
                scheduledWorkouts = remember { false },
                openProgramUpdates = remember { true },
                workoutReminders = remember { false },
                pushEnabled = remember { true }
            ),
            onRequestPermission = RequestPermissionAction(0),
            onPushSwitchToggled = AnimatedContentBooleanLambda(1),
            onCategoryToggled = PlacementCallback(0),
            onClose = VenueEmitCallback(0),
            modifier = Modifier.fillMaxSize(),
            onSystemDialogDismissed = MarkdownParserFactory(0)
        )
    }

    /**
     * Uses IdleState instead of LoadingState; AnimationCallback(0) serves as the category handler
     * and, at kind 0, only casts its Boolean argument.
     */
    val toggleFormPreviewThree: @Composable () -> Unit = {
        PushPermissionScreens.PushPermissionOverlay(
            state = UiState.IdleState,
            schedulesEmit = PushSettingsUiModel(
                scheduledWorkouts = remember { false },
                openProgramUpdates = remember { true },
                workoutReminders = remember { false },
                pushEnabled = remember { true }
            ),
            onRequestPermission = RequestPermissionHandler(),
            onPushSwitchToggled = ActionLambda(1),
            onCategoryToggled = AnimationCallback(0),
            onClose = ItemLambda(1),
            modifier = Modifier.fillMaxSize(),
            onSystemDialogDismissed = ClickHandler()
        )
    }
}
