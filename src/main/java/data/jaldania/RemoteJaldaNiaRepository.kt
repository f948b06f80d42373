/*
 * Serves programs by fetching them from SeriesSource and keeping them in a ProgramCache, so full
 * loads, replacements and single-program observation all go through one cached list. Observers
 * read only the cache, after a detail fetch for the requested id has patched that list.
 */
package data.jaldania

import app.jaldania.JaldaNiaProgram
import app.source.SeriesSource
import app.workout.repository.WorkoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

class RemoteJaldaNiaRepository(
    private val api: SeriesSource,
    private val holder: ApiHolder,
    private val cache: ProgramCache
) : WorkoutRepository {
    override suspend fun loadWorkouts(): List<JaldaNiaProgram> {
        val programs = api.fetchAll()
        cache.savePrograms(programs)
        return programs
    }

    override fun replaceWorkouts(workouts: List<JaldaNiaProgram>) {
        // The transform ignores the current value, so the cache is overwritten with the given
        // list.
        cache.updatePrograms { workouts }
    }

    override fun observeWorkout(id: String): Flow<JaldaNiaProgram?> {
        // onStart runs the detail fetch before the cached value is collected, so the first
        // emission already reflects it; if the fetch throws, the flow ends with that error.
        return cache.observePrograms()
            .onStart { fetchProgramDetails(id) }
            .flatMapConcat { programs ->
                flowOf(programs?.firstOrNull { it.id == id })
            }
    }

    // Loads a single program and puts it into the cached list.
    private suspend fun fetchProgramDetails(id: String) {
        val program = api.fetchItems(id)
        // Only swaps an entry with the same id; a null cache stays null and a program not already
        // listed is not added.
        cache.updatePrograms { programs ->
            programs?.map { if (it.id == program.id) program else it }
        }
    }
}
