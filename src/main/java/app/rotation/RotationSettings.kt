/*
 * Holds rotation parameters with defaults, and prints them under the name Rotation rather than the
 * class name.
 */
package app.rotation

data class RotationSettings(
    val enabled: Boolean = true,
    val speed: Float = 1f,
    val variance: Float = 0.5f,
    val multiplier2D: Float = 8f,
    val multiplier3D: Float = 1.5f
) {
    override fun toString(): String =
        "Rotation(enabled=$enabled, speed=$speed, variance=$variance, multiplier2D=$multiplier2D, multiplier3D=$multiplier3D)"
}
