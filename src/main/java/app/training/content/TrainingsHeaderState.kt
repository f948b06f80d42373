/*
 * Header above the trainings list, either empty or showing a results-count label.
 */
package app.training.content

sealed class TrainingsHeaderState : ListItem {
  object EmptyTrainingsHeader : TrainingsHeaderState()
  data class TrainingsHeader(val numberOfResultsLabel: String) : TrainingsHeaderState()
}
