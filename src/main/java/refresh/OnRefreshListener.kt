/*
 * Single-method callback fired when a refresh is requested.
 */
package refresh

fun interface OnRefreshListener {
    fun onRefresh()
}
