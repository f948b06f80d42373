/*
 * Holds an observable, nullable list of programs that callers can overwrite or rewrite from its
 * current value.
 */
package data.jaldania

import app.jaldania.JaldaNiaProgram
import kotlinx.coroutines.flow.StateFlow

interface ProgramCache {
    fun observePrograms(): StateFlow<List<JaldaNiaProgram>?>
    fun savePrograms(programs: List<JaldaNiaProgram>)
    fun updatePrograms(transform: (List<JaldaNiaProgram>?) -> List<JaldaNiaProgram>?)
}
