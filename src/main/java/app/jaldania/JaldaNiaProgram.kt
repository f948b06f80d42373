package app.jaldania

import java.io.Serializable
import nl.syrirel.domain.training.model.BraviVel

/**
 * Java-serializable, so every field type, including BraviVel, must also be Serializable for
 * serialization to succeed.
 */
data class JaldaNiaProgram(
    val id: String,
    val name: String ,
    val description: String,
    val category: String,
    val imageUrl: String?,
    val muscleGroups: List<String>,
    val equipments: List<String>,
    val machines: List<String>,
    val workoutVideos: List<BraviVel>,
) : Serializable
