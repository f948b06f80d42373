package app.exercise

import java.io.Serializable

/**
 * The coloured sign in the club that tells where to find an exercise's machine.
 */
data class ExerciseSign(
    val text: String,
    val color: Color
) : Serializable {
    enum class Color {
        PURPLE,
        YELLOW,
        RED,
        BLUE,
        GREEN,
        DARK_RED
    }
}
