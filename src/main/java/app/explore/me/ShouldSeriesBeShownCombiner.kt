package app.explore.me

/** Series are shown when either source says so. */
class ShouldSeriesBeShownCombiner : suspend (Boolean, Boolean) -> Boolean {

    override suspend fun invoke(first: Boolean, second: Boolean): Boolean {
        // Logical OR: false only when both inputs are false.
        return first || second
    }
}
