/*
 * Wraps three callbacks as function objects that forward to the fragment, model or activity they
 * hold. Only the booking result handler reads data itself, turning an intent extra into a snackbar
 * effect.
 */
package app.home.actions

import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import app.awards.AwardsView
import app.effects.BookingActionResult
import app.navigation2.BookingEffect
import app.lanvovik.LanvoVikUIModel
import nl.syrirel.app.home.HomeFragment
import nl.syrirel.app.main.MainActivity

/** Passes the booking result returned by an activity on to the home view model. */
class BookingResultHandler(private val fragment: HomeFragment) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // A result that carries no intent is dropped without sending anything.
        val data = result.data ?: return
        // Throws when the extra is absent or is not a BookingActionResult.
        val bookingActionResult = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializableExtra("KeyActionResult", BookingActionResult::class.java)
            } else {
                data.getSerializableExtra("KeyActionResult") as? BookingActionResult
            }
        )

        fragment.homeViewModel.value.uiState.send(BookingEffect.ShowBookingResultSnackbar(bookingActionResult))
    }
}

/** Shows the given awards on the view. */
class AwardActionHandler(private val model: LanvoVikUIModel) : Function1<AwardsView, Unit> {
    override fun invoke(view: AwardsView) {
        view.showAwards(model)
    }
}

/** Back press navigation. */
class MainBackHandler(private val activity: MainActivity) : Function1<OnBackPressedCallback, Unit> {
    /**
     * The callback argument is not used.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        activity.navigateBack()
    }
}
