package usersettings

import permissions2.PermissionSettingsStateModel

/**
 * Revokes first, then re-reads all three permissions, so uiState reflects post-revocation state.
 */
internal suspend fun UserProfileSettingsViewModel.googleFitRevocation() {
    fitRepository.repository.revoke()
    val chartPermission = useCases.chartPermissions.repository.isChartPermissionGranted()
    val metricPermission = useCases.metricPermissions.repository.isMetricPermissionGranted()
    val goalPermission = useCases.goalPermissions.repository.isGoalPermissionGranted()
    // StateFlow collectors see this only if it differs from the current value.
    uiState.value = PermissionSettingsStateModel(chartPermission, metricPermission, goalPermission)
}
