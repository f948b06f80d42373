/*
 * Lazily reads FilterUtils' default filter-order map once, then reuses it.
 */
package filter

import app.filter2.FilterUtils

class SortingOrderHolder {

    val sortingOrder: Map<Class<*>, Int> by lazy { FilterUtils.defaut_filter_order }
}
