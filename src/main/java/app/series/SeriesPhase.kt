package app.series

import java.io.Serializable
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Java serialization of a phase also writes every Workout and BraviVel, which must themselves
 * be Serializable.
 */
data class SeriesPhase(
    val name: String,
    val workouts: List<Workout>,
    val workoutVideos: List<BraviVel>
) : Serializable
