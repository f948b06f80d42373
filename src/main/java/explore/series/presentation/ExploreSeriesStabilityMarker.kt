/*
 * Declares an empty class with no members, state or behaviour.
 */
package explore.series.presentation

class ExploreSeriesStabilityMarker
