package listeners

import nl.syrirel.app.feedback.view.RatingSliderView

/**
 * The rating listener a list item binding hands its slider: the slider passes each new rating on
 * to the rating listener of [binding].
 */
class RatingSliderListener(@JvmField val binding: Listener) : RatingSliderView.RatingChangeListener {

    /** The binding that owns the slider. */
    interface Listener
}
