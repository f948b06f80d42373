/*
 * Pairs a flow's previous value with its current one, as RunningUpdatesLambda builds them.
 */
package app.flow2

data class FlowUpdate<out T> constructor(
    val previous: T,
    val current: T
)
