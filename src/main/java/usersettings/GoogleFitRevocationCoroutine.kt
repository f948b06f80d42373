/*
 * Suspending view-model extension that first loads the fit repository, then reads three permission
 * states and publishes them together as one new uiState value.
 */
package usersettings

import permissions2.PermissionSettingsStateModel

internal suspend fun UserProfileSettingsViewModel.googleFitRevocation() {
    fitRepository.repository.load()
    val chartPermission = useCases.chartPermissions.source.isBlocked()
    val metricPermission = useCases.metricPermissions.repository.isAccepted()
    val goalPermission = useCases.goalPermissions.repository.isPending()
    uiState.value = PermissionSettingsStateModel(chartPermission, metricPermission, goalPermission)
}
