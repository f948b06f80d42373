package bravivel.filter

import app.filter2.FilterUtils

/**
 * Class that holds sorting strategies for filters
 */
class SortingStrategyHolder {
    /**
     * The order map is read from FilterUtils once, on first access.
     */
    val strategies: Lazy<Map<Class<*>, Int>> = lazy { FilterUtils.defaut_filter_order }
}
