/*
 * Answers each refresh request by calling refresh on the held refresher.
 */
package refresh

import fitness.performance.access.PerformanceRefresher

class RefreshListenerImpl(
    private val refresher: PerformanceRefresher
) : OnRefreshListener {
    override fun onRefresh() {
        refresher.refresh()
    }
}
