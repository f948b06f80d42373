/*
 * Forwards every received UiState unchanged to the fragment controller's current value through
 * setState.
 */
package app.awards3

import app.livedata.UiState
import nl.syrirel.app.performance.awards.AwardsFragment

class AwardsStateHandler(private val fragment: AwardsFragment) {
    suspend operator fun invoke(it: UiState<*>) {
        fragment.controller.value.setState(it)
    }
}
