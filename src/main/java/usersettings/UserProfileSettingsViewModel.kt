/*
 * ViewModel bundling permission use cases, a source holder and a repository carrier, and exposing
 * an event channel plus a nullable permission-state flow that googleFitRevocation fills.
 */
package usersettings

import androidx.lifecycle.ViewModel
import app.source.holder.ExerciseSourceHolder
import daltadex.WorkoutRepositoryCarrier
import kotlinx.coroutines.flow.MutableStateFlow
import events.EventChannel2
import permissions2.PermissionSettingsStateModel
import permissions2.PermissionsSnapshot

internal class UserProfileSettingsViewModel(
    val useCases: PermissionsSnapshot,
    val fitPermissionManager: ExerciseSourceHolder,
    val fitRepository: WorkoutRepositoryCarrier,
) : ViewModel() {
    val events = EventChannel2<UserProfileEvents>()
    /**
     * Stays null until googleFitRevocation publishes its first snapshot.
     */
    val uiState = MutableStateFlow<PermissionSettingsStateModel?>(null)
}
