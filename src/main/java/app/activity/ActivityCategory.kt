/*
 * Models an activity category as a closed set of five variants that each carry a name.
 */
package app.activity

import java.io.Serializable

/**
 * Because the class is sealed, a when over it needs no else branch.
 */
sealed class ActivityCategory: Serializable {
    abstract val name: String
    data class Shape(override val name: String): ActivityCategory()
    data class BodyAndMind(override val name: String): ActivityCategory()
    data class Cardio(override val name: String): ActivityCategory()
    data class Strength(override val name: String): ActivityCategory()
    data class Other(override val name: String): ActivityCategory()
}
