/*
 * Bundles the mapper and summary strings that AwardsViewModel reads when building rows.
 */
package awards

class AwardsDependencies(
    val mapper: AwardMapper,
    val summary: AwardSummary
)
