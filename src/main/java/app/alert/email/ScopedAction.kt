package app.alert.email

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snackbar.ModalDialogState

/**
 * Two actions in one class, picked by [kind]:
 * 0 launches the logout dialog in the coroutine scope held in [first], with the dialog state in [second];
 * any other value converts 0.7222222 of the width held in [second] to Dp with the density in [first].
 */
class ScopedAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {
    /**
     * The casts throw ClassCastException when first and second do not hold the types that kind
     * expects.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val logoutDialogState = second as ModalDialogState
                scope.launch { logoutDialogState.show() }
                // Returning Unit lets both branches satisfy the Any return type.
                return Unit
            }
            else -> {
                val density = first as Density
                val width = second as MutableIntState
                // For example, width 360 px at density 2.0 gives 360 × 0.7222222 ≈ 260 px, which
                // is about 130.dp.
                return with(density) { (width.intValue * 0.7222222f).toDp() }
            }
        }
    }
}
