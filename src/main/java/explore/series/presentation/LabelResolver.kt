package explore.series.presentation

import app.time.Instant2

interface LabelResolver {
    /**
     * Builds the label for the given instant.
     */
    fun resolveLabel(clock: Instant2): String
}
