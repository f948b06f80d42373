package lessonfilters

import app.filter2.Filter
import nl.syrirel.domain.training.model.Training

/**
 * The first proficiency filter among the training's filter options, or null when it has none.
 */
fun Training.findFirstFilterOption(): Filter.ProficiencyFilter? =
    filterOptions.filterIsInstance<Filter.ProficiencyFilter>().firstOrNull()
