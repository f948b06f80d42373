/*
 * Extension properties that return lambdas bound to their receiver, so callers can pass this
 * behavior around as plain function values.
 */
package awards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import jaldania.JaldaNiaProgramsHandler
import app.workout.overview.ShowFinishLoadingReference
import app.workout.overview.WorkoutOverviewViewModel
import io.reactivex.rxjava3.disposables.Disposable
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.databinding.FragmentExploreMeBinding

/**
 * The Disposable argument is ignored, and each call sends ShowFinishLoadingReference on
 * viewEvents.
 */
internal val WorkoutOverviewViewModel.doOnFinishLoading: (Disposable?) -> Unit
    get() = { _ ->
        viewEvents.send(ShowFinishLoadingReference)
    }

internal val JaldaNiaProgramsHandler.invokeCallback: () -> Unit
    get() = {
        callback.invoke()
    }

/**
 * Inflates the binding without a parent, gives the handler the view lifecycle's scope and the
 * reenter transition when it is a Transition, connects the controller, and returns the root view.
 */
internal val ExploreMeFragment.createView: (Context) -> View
    get() = { context ->
        ui = FragmentExploreMeBinding.inflate(LayoutInflater.from(context), null, false)
        programsHandler.scope = viewLifecycleOwner.lifecycleScope
        programsHandler.transition = reenterTransition as? Transition
        ui.recyclerView.setController(controller)
        ui.root
    }
