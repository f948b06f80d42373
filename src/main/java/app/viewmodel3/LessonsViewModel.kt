package app.viewmodel3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import elroren.ElroRenArgs
import elroren.BodySide
import elroren.ElroRenOverviewUIModel

class LessonsViewModel(
    private val mapper: ClassListMapper,
    private val repository: ElroRenArgs,
) : ViewModel() {


    /**
     * The trained muscles of the side the overview was opened for: their names, and the front or
     * back image. Null when the screen was opened without muscles.
     */
    val state: MutableStateFlow<ElroRenOverviewUIModel?> = MutableStateFlow(
        repository.targetedMusclesUIModel?.elroRen?.let { muscles ->
            ElroRenOverviewUIModel(
                text = muscles.targetedMusclesNames.joinToString(", "),
                imageUrl = if (repository.bodySide == BodySide.BACK) muscles.backImageUrl else muscles.frontImageUrl,
            )
        }
    )
    /**
     * A read-only view made on first access; it mirrors state.
     */
    val uiState by lazy { state.asStateFlow() }





}
