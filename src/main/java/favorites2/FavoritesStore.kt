/*
 * Caches a program list in a state holder built from the FlowHolder, exposes it as a StateFlow,
 * and replaces it either directly or through a transform.
 */
package favorites2

import app.flow.FlowHolder
import app.jaldania.JaldaNiaProgram
import data.jaldania.ProgramCache
import app.state.Provider
import kotlinx.coroutines.flow.StateFlow

class FavoritesStore(
    _holder: FlowHolder,
) : ProgramCache {
    private val state: Provider<List<JaldaNiaProgram>> = _holder.toFlow()

    override fun observePrograms(): StateFlow<List<JaldaNiaProgram>?> =
        state.state

    override fun updatePrograms(transform: (List<JaldaNiaProgram>?) -> List<JaldaNiaProgram>?) {
        var success: Boolean
        do {
            val current = state.mutableState.value
            // A null list reaches transform as empty, and the loop reruns if another writer
            // changed the value first.
            success = state.mutableState.compareAndSet(current, transform(current ?: emptyList()))
        } while (!success)
    }

    override fun savePrograms(programs: List<JaldaNiaProgram>) {
        state.set(programs)
    }
}
