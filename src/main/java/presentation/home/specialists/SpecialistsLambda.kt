/*
 * Acts as a zero-argument function whose work depends on kind, and HomeSpecialistsViewModel passes
 * kind 0 to its lazy initializer.
 */
package presentation.home.specialists

import app.ui.util.launchOn
import kotlin.reflect.KType
import kotlinx.coroutines.flow.asStateFlow

class SpecialistsLambda(
    private val arg1: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = arg1 as HomeSpecialistsViewModel
                // Kind 0 starts retrieval on retrieveJob and returns the read-only uiState that
                // screenState casts to StateFlow.
                launchOn(
                    viewModel,
                    viewModel.retrieveJob,
                    viewModel::handleObserveError
                ) { RetrieveSpecialistsCoroutine(viewModel)() }
                return viewModel.uiState.asStateFlow()
            }

            else -> {
                // Any other kind treats arg1 as a KType list and returns the first entry's
                // classifier, so an empty list throws IndexOutOfBoundsException.
                val types = arg1 as List<KType>
                return types[0].classifier
            }
        }
    }
}
