/*
 * Packs three one-argument callbacks into a single Function1 and picks one by kind. Kind 0 hides
 * the captured binding's image view when an animator event arrives. Kind 1 sets a Boolean state to
 * true once layout coordinates are reported. Any other kind releases the holder's scanner view.
 * Each branch casts both the argument and the captured object, so a mismatched pairing throws
 * ClassCastException.
 */
package app.awards.recent

import android.animation.Animator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.scanner.BarcodeScannerView
import app.scanner.TorchStateHolder
import app.ui.util.hide
import nl.syrirel.databinding.ActivityLanvoVikBinding

class AwardsLambda(
    val captured: Any?,
    val kind: Int
) :
    Function1<Any?, Any> {
    override operator fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> run {
                arg as Animator
                val imageView = captured as ActivityLanvoVikBinding
                imageView.imageView.hide()
                Unit
            }

            1 -> run {
                arg as LayoutCoordinates
                val isLoaded = captured as MutableState<Boolean>
                isLoaded.value = true
                Unit
            }

            else -> run {
                arg as BarcodeScannerView
                val holder = captured as TorchStateHolder
                holder.scannerView?.release()
                // Clearing the reference after release means a later call finds null and skips
                // release.
                holder.scannerView = null
                Unit
            }
        }
    }
}
