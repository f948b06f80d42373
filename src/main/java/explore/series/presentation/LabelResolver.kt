/*
 * Contract for turning an optional kotlinx instant into label text; implementations must accept
 * null.
 */
package explore.series.presentation

import kotlinx.datetime.Instant as Instant2

interface LabelResolver {
    fun resolveLabel(clock: Instant2?): String
}
