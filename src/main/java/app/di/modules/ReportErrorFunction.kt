package app.di.modules

import timber.log.Timber

class ReportErrorFunction(private val receiver: VideoPlayerViewModel) : (Throwable) -> Unit {
    /**
     * The error is logged before the player is told to close.
     */
    override fun invoke(error: Throwable) {
        val viewModel = receiver
        val throwable = error

        Timber.e(throwable)
        viewModel.viewEvents.dispatchEvent { it.onDismiss() }
    }
}
