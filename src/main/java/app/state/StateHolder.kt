package app.state

/**
 * Holds a pair of optional values as its current state; either side may be unset.
 */
interface StateHolder {
    val state: Pair<Any?, Any?>
}
