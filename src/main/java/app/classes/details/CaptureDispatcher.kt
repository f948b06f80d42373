/*
 * Acts as one of four single-argument callbacks over a captured value, picked by kind. The
 * branches store a layout's vertical position, bind a string, act on a QR scan state, or show a
 * workout error. The captured value must match each branch's expected type, or the cast throws.
 */
package app.classes.details

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.exercise.ExerciseSign
import nl.syrirel.app.qrcode.result.QRScannerResultFragment
import app.presentation.qrcode.QRCodeResumeCoroutine
import app.workout.session.WorkoutScreenView

class CaptureDispatcher(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only the y offset relative to the parent is stored; x is dropped.
                val coordinates = p1 as LayoutCoordinates
                (captured as MutableFloatState).floatValue = coordinates.positionInParent().y
            }
            1 -> {
                val p1 = p1 as p.e_2
                val id = captured as String
                p1.bindString(0, id)
                Unit
            }
            2 -> {
                val owner = p1 as LifecycleOwner
                val viewModel = (captured as QRScannerResultFragment).viewModel.value
                val scanState = viewModel.scanState
                // When scanState.b() is true, the view model's scope and a new
                // QRCodeResumeCoroutine are passed to g5.d_2.c. Otherwise scanState.c() runs
                // instead.
                if (scanState.b()) {
                    g5.d_2.c(viewModel.viewModelScope, null, QRCodeResumeCoroutine(viewModel, null))
                } else {
                    scanState.c()
                }
                Unit
            }
            else -> {
                val p1 = p1 as WorkoutScreenView
                p1.showError(captured as ExerciseSign)
                Unit
            }
        }
    }
}
