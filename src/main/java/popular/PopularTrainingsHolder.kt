/*
 * Wraps a PopularTrainingsStore, exposed as the sorter property, without behaviour.
 */
package popular

internal class PopularTrainingsHolder(
    val sorter: PopularTrainingsStore
)
