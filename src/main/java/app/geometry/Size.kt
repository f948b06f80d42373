/*
 * A size in dp paired with a mass and a mass variance. A zero mass fails construction with
 * IllegalArgumentException, and the companion holds three presets.
 */
package app.geometry

data class Size(
    val sizeInDp: Int,
    val mass: Float = 5f,
    val massVariance: Float = 0.2f
) {
    init {
        require(mass != 0f) { "mass=$mass must be != 0" }
    }

    companion object {
        val ParticleSize1 = Size(6, mass = 4f)
        val ParticleSize2 = Size(8)
        val ParticleSize3 = Size(10, mass = 6f)
    }
}
