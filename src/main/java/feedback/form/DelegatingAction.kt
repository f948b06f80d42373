package feedback.form

import android.os.Handler
import androidx.lifecycle.viewModelScope
import flowutil.readOnly
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController
import nl.syrirel.app.webview.view.WebViewPresenter
import app.webview3.ActionRunnable
import app.specialist.details.SpecialistDetailsFetchCoroutine
import app.specialist.details.SpecialistDetailsViewModel
import util.asyncOn

/**
 * Dispatches on kind, and target must have the type that kind casts to.
 */
internal class DelegatingAction(private val target: Any?, val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val outSnackbar = this.target as FeedbackFormViewModel
                outSnackbar.updateCanSubmit()
                // canSubmit is recomputed before the flow is handed out, so its first value
                // matches the current form.
                return outSnackbar.canSubmit.readOnly()
            }

            1 -> {
                val handler = this.target as WebViewPresenter
                val state = handler.lazyState
                (state.value as Handler).post(ActionRunnable(handler, 0))
                return Unit
            }

            2 -> {
                val controller = this.target as MainCategoryOverviewController
                return controller.invokeRetryClicked()
            }

            3 -> {
                val outSnackbar = this.target as SpecialistDetailsViewModel
                // Starts the details fetch, with failures routed to handleObserveError, and
                // returns loadingState to observe it.
                outSnackbar.viewModelScope.asyncOn(
                    outSnackbar::handleObserveError,
                    SpecialistDetailsFetchCoroutine(outSnackbar, null)
                )
                return outSnackbar.loadingState.readOnly()
            }

            else -> {
                // A null target is allowed and makes this call a no-op returning Unit.
                val action = this.target as (() -> Any?)?
                if (action != null) {
                    action.invoke()
                }
                return Unit
            }
        }
    }
}
