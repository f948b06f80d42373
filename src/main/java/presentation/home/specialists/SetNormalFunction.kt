/*
 * Stores each emitted list of specialist rows in the wrapped MutableStateFlow through setNormal,
 * and serves as the collector in RetrieveSpecialistsCoroutine.
 */
package presentation.home.specialists

import app.specialist.SpecialistUIModel
import app.ui.util.UiState
import app.ui.util.setNormal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

class SetNormalFunction(
    private var receiver: MutableStateFlow<UiState>
) : suspend (ImmutableList<ImmutableList<SpecialistUIModel>>) -> Unit {
    override suspend fun invoke(it: ImmutableList<ImmutableList<SpecialistUIModel>>) {
        receiver.setNormal(it)
    }
}
