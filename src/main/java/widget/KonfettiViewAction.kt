package widget

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Places a confetti party on [view]: the pieces start along a line [top] pixels below the view's
 * top edge, 50 px above it and 50 px wider than the view on each side, so they fall in from
 * outside. Read when the view is about to be drawn, so its width is known.
 */
class KonfettiViewAction(private val view: KonfettiView, private val top: Int) : (Party) -> Party {
    override fun invoke(party: Party): Party {
        val y = top - 50F
        return party.copy(position = Position.Absolute(-50F, y).between(Position.Absolute(view.width + 50F, y)))
    }
}
