package favorites2

import V7.n0_2
import app.flow.FlowHolder
import app.jaldania.JaldaNiaProgram
import data.jaldania.ProgramCache
import q5.b_2

class FavoritesStore(
    _holder: FlowHolder,
) : ProgramCache {
    private val state: b_2<List<JaldaNiaProgram>> = _holder.toFlow()

    override fun observePrograms(): n0_2<List<JaldaNiaProgram>> =
        state.b

    /**
     * Retries until compareAndSet wins, so concurrent updates are not lost; transform may run
     * several times.
     */
    override fun updatePrograms(transform: (List<JaldaNiaProgram>) -> List<JaldaNiaProgram>) {
        var success: Boolean
        do {
            val current = state.a.value
            // A null current value reaches transform as an empty list.
            success = state.a.compareAndSet(current, transform(current ?: emptyList()))
        } while (!success)
    }

    override fun savePrograms(programs: List<JaldaNiaProgram>) {
        state.a(programs)
    }
}
