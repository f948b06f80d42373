package app.category

import java.io.Serializable
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Serializable, so Workout and BraviVel must also be serializable for writing to succeed.
 */
data class MainCategory(
    val id: String,
    val label: String,
    val description: String,
    val imageUrl: String,
    val iconUrl: String,
    val workouts: List<Workout>,
    val zenveLor: List<BraviVel>
) : Serializable
