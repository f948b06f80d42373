/*
 * Passes config through onPreDraw, casts the result to Party (the cast throws otherwise), starts
 * the view with it and returns true.
 */
package app.generic.widget

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.xml.KonfettiView

class KonfettiStartAction(private val konfettiView: KonfettiView, val onPreDraw: (Party) -> Any?, val config: Party) : () -> Boolean {
    override fun invoke(): Boolean {
        konfettiView.start(onPreDraw(config) as Party)
        return true
    }
}
