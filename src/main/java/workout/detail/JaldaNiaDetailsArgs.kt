/*
 * Wraps a single program model as the details arguments.
 */
package workout.detail

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel

data class JaldaNiaDetailsArgs(
    val program: JaldaNiaProgramUIModel
)
