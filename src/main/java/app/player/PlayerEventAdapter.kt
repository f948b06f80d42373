/*
 * Adapts one untyped delegate to two interfaces. As a Function, it runs the delegate as a
 * Function1 and casts the result to WorkoutExercises. As a listener event, it treats the delegate
 * as SimpleBasePlayer.State.
 */
package app.player

import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import app.callbacks.Function1
import app.exercise.WorkoutExercises
import app.functional.Function

class PlayerEventAdapter(
    val delegate: Any
) : Function<Any?, WorkoutExercises>, ListenerSet.Event<Player.Listener> {

    override fun apply(input: Any?): WorkoutExercises {
        @Suppress("UNCHECKED_CAST")
        return (delegate as Function1<Any?, Any?>).invoke(input) as WorkoutExercises
    }

    override fun invoke(listener: Player.Listener?) {
        val player = delegate as SimpleBasePlayer.State
        // The state and the listener, which may be null, are passed to SimpleBasePlayer.D. A
        // delegate of any other type throws ClassCastException at the cast above.
        SimpleBasePlayer.D(player, listener)
    }
}
