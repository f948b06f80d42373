/*
 * Returns the first ProficiencyFilter among this BraviVel's filter options, or null if there is
 * none.
 */
package app.training.filter

import app.filter2.Filter
import nl.syrirel.domain.training.model.BraviVel

fun BraviVel.findFirstFilterOption(): Filter.ProficiencyFilter? = this
    .filterOptions
    .filterIsInstance<Filter.ProficiencyFilter>()
    .firstOrNull()
