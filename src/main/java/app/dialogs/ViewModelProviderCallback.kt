/*
 * Dispatches an integer code to one of four providers, casting the stored object per case. Code 0
 * builds a feedback controller for a review presenter, codes 1 and 2 start a load on the given
 * view model and return its state read-only, and any other code returns a list built from an email
 * alert activity.
 */
package app.dialogs

import androidx.lifecycle.viewModelScope
import app.callbacks.NullaryFunction
import app.di.providers.ListFactory
import app.explore.jaldania2.JaldaNiaOverviewViewModel
import app.explore.jaldania2.LoadJaldaNiaProgramsContinuation
import app.feedback4.FeedbackPromptController
import app.profile.ObserveProfileContinuation
import app.profile.UserProfileViewModel
import app.ui.util.CoroutineHelper
import app.ui.util.asyncOn
import flowutil.FlowExtensions
import injection.AppComponent
import logging.Logger2
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity

/** Runs one of several callbacks, chosen by [arity]. */
class ViewModelProviderCallback(private val any: Any, private val arity: Int) : NullaryFunction<Any?> {
    override fun invoke(): Any? = when (this.arity) {
        0 -> {
            val presenter = this.any as ReviewDialogPresenter
            // Builds a new controller on each call, the same way as the presenter's lazy store, so
            // repeated calls yield distinct instances.
            FeedbackPromptController(AppComponent.instance(), presenter)
        }
        1 -> {
            val viewModel = this.any as UserProfileViewModel
            // The refresh runs under refreshJob with failures passed to Logger2.e, and the profile
            // state is then returned read-only.
            CoroutineHelper.launch(viewModel, viewModel.refreshJob, Logger2::e, ObserveProfileContinuation(viewModel, null))
            FlowExtensions.asReadOnly(viewModel.profileState)
        }
        2 -> {
            val viewModel = this.any as JaldaNiaOverviewViewModel
            // Programs are loaded in viewModelScope, with failures sent to
            // handleJaldaNiaProgramsErrorResponse. Then programs is returned read-only.
            asyncOn(viewModel.viewModelScope, viewModel::handleJaldaNiaProgramsErrorResponse, LoadJaldaNiaProgramsContinuation(viewModel, null))
            FlowExtensions.asReadOnly(viewModel.programs)
        }
        else -> {
            val activity = this.any as FullscreenEmailAlertActivity
            ListFactory.of(activity)
        }
    }
}
