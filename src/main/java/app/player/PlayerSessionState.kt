/*
 * Plain holder that groups a workout repository, a listener and a state holder, with no behavior.
 */
package app.player

import app.events.SimpleListener
import app.training.repository2.WorkoutRepository
import app.viewstate.StateHolder

class PlayerSessionState(
    val state: WorkoutRepository,
    val timeline: SimpleListener,
    val clock: StateHolder
)
