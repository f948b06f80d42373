/*
 * Builds a TrainedMuscle from the muscle names plus the front and back image URLs taken from a
 * map.
 */
package app.performance3

import fitness.performance.TrainedMuscle

object MuscleImagesFactory {
    fun createMuscleImages(targetedMuscles: List<String>, targetedMusclesImage: Map<String, String>): TrainedMuscle {
        // A missing front or back key throws IllegalArgumentException with the given message
        // before anything is built.
        val frontImageUrl = requireNotNull(targetedMusclesImage["front"]) { "No front muscle image." }
        val backImageUrl = requireNotNull(targetedMusclesImage["back"]) { "No back muscle image." }
        return TrainedMuscle(frontImageUrl, backImageUrl, targetedMuscles)
    }
}
