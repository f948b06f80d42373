/*
 * Runs one no-argument callback on a receiver chosen by an index fixed at construction. invoke
 * casts the stored receiver to the type that index expects and runs that action. It returns Unit
 * or the action's own result. A receiver that doesn't match its index makes the cast throw.
 */
package app.callbacks2

import awards.AwardsViewModel
import nl.syrirel.app.performance.awards.AwardsController
import nl.syrirel.app.performance.awards.AwardsFragment
import nl.syrirel.app.performance.awards.AwardsFragment.AwardClickHandler
import nl.syrirel.app.performance.awards.AwardsFragment.AwardsLoader
import nl.syrirel.app.performance.awards.AwardsFragment.RefreshAwardsAction
import nl.syrirel.app.classes.schedule.confirm.overview.DayPassPostBookingOverviewFragment
import nl.syrirel.app.explore.TrainingListController
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import login.LoginWebView

class ClickHandler(val receiver: Any, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = receiver
        // Index 0 finishes the fragment's activity, 1 delegates to the controller, 2 closes the
        // login view, 3 builds an awards controller, and any other index resumes video playback.
        when (index) {
            0 -> {
                val fragment = target as DayPassPostBookingOverviewFragment
                fragment.getActivity()?.finish()
                return Unit
            }

            1 -> return TrainingListController.invokeAction(target as TrainingListController)
            2 -> {
                val loginView = target as LoginWebView
                // When no callbacks object is set, onClose is skipped and Unit is still returned.
                loginView.loginWebClientCallbacks?.onClose()
                return Unit
            }

            3 -> {
                val awardsFragment = target as AwardsFragment
                // A new controller is built on every call, with three handlers that each name a
                // view model method by its name and JVM signature.
                return AwardsController(
                    AwardClickHandler(1, awardsFragment.getViewModel(), AwardsViewModel::class.java, "onAwardClicked", "onAwardClicked(Lnl/syrirel/presentation/performance/awards/model/AwardUIModel;)V", 0),
                    AwardsLoader(0, awardsFragment.getViewModel(), AwardsViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0),
                    RefreshAwardsAction(0, awardsFragment.getViewModel(), AwardsViewModel::class.java, "onLoginClicked", "onLoginClicked()V", 0)
                )
            }

            else -> {
                (target as VideoPlayerActivity).updatePlayback(true)
                return Unit
            }
        }
    }
}
