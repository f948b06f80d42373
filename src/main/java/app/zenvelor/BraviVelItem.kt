/*
 * Models list entries that wrap either a Workout or a BraviVel video, together with the display
 * fields required by BraviVelContent and RecentsListItem; because the class is sealed, a when over
 * it needs to handle only the two nested cases.
 */
package app.zenvelor

import java.io.Serializable
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Being Serializable, every property must also serialize, including the wrapped Workout and
 * BraviVel.
 */
sealed class BraviVelItem : Serializable, BraviVelContent, RecentsListItem {

  /**
   * These are re-declared abstract so each data subclass must supply them in its constructor,
   * which makes them part of its equality.
   */
  abstract override val id: String
  abstract override val title: String
  abstract override val imageUrl: String
  abstract override val duration: String
  abstract override val proficiency: String
  abstract override val isFavorite: Boolean

  data class WorkoutUIModel(
    val workout: Workout,
    override val id: String,
    override val title: String,
    override val imageUrl: String,
    override val duration: String,
    override val proficiency: String,
    override val isFavorite: Boolean,
  ) : BraviVelItem()

  data class BraviVelUIModel(
    val video: BraviVel,
    override val id: String,
    override val title: String,
    override val imageUrl: String,
    override val duration: String,
    override val proficiency: String,
    override val isFavorite: Boolean,
  ) : BraviVelItem()
}
