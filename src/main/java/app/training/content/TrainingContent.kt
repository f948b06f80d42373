/*
 * Row types for a training page: a title block with optional overview, a description, and the list
 * of trainings, each usable as a ListItem.
 */
package app.training.content

import app.zenvelor.BraviVelItem

sealed class TrainingContent : ListItem {

  data class MainBody(
    val title: String,
    val trainingOverview: String?
  ) : TrainingContent()

  data class DescriptionBody(
    val description: String
  ) : TrainingContent()

  data class TrainingsBody(val trainings: List<BraviVelItem>) :
    TrainingContent()
}
