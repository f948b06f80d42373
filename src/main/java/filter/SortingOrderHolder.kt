package filter

import app.loginwelcome.SortingOrderLambda

class SortingOrderHolder {

    /**
     * Built once on first read with synchronized lazy initialization, then reused.
     */
    val sortingOrder: Map<String, Int> by lazy(SortingOrderLambda(2))
}
