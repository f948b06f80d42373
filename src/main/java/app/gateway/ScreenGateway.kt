package app.gateway

import app.filter2.Filter

/**
 * Items are untyped and may contain nulls, so implementations must accept both.
 */
interface ScreenGateway {
    fun current(): p7.b_2
    fun observe(): V7.v_2
    fun applyFilter(filter: Filter)
    fun setItems(items: List<Any?>)
}
