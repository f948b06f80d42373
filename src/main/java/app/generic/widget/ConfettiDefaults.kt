/*
 * Defines one shared confetti burst: 500 square particles per second for 3 seconds, each living
 * 1.5 seconds. The angle is drawn once, in 0..358, when the object initializes, so every use
 * shares it.
 */
package app.generic.widget

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import java.util.Random
import java.util.concurrent.TimeUnit

object ConfettiDefaults {

    val defaultConfetti: Party = Party(
        angle = (Random().nextDouble() * 359.0 + 0.0).toInt(),
        speed = 1f,
        maxSpeed = 7f,
        size = listOf(Size(10)),
        shapes = listOf(Shape.Square),
        timeToLive = 1500L,
        emitter = Emitter(3000L, TimeUnit.MILLISECONDS).perSecond(500)
    )
}
