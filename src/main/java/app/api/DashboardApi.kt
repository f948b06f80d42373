/*
 * Declares one suspending call that loads the dashboard's recent items.
 */
package app.api

import recents.model.Recents

interface DashboardApi {
    suspend fun loadDashboard(): Recents
}
