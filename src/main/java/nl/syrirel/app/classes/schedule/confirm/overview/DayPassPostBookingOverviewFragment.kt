package nl.syrirel.app.classes.schedule.confirm.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.createComposeView
import app.ui.button.TextButtonDefault
import nl.syrirel.app.R

/**
 * Shown after a member with a day pass booked a class from the schedule: what the day pass gives
 * on the day of the class. Its button closes the page and returns to the schedule.
 */
class DayPassPostBookingOverviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            val typography = ThemeLocals.typographyLocal.current
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeLocals.dimensLocal.current.background)
                    .padding(Spacing.medium),
                verticalArrangement = Arrangement.spacedBy(Spacing.medium),
            ) {
                Text(stringResource(R.string.day_pass_post_booking_title), style = typography.headline5)
                Text(stringResource(R.string.day_pass_post_booking_body), style = typography.body1)
                TextButtonDefault(
                    text = stringResource(R.string.day_pass_post_booking_close),
                    onClick = ::close,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

    /** Back to the schedule; opened on its own (no page before it) the screen closes instead. */
    private fun close() {
        if (!findNavController().popBackStack()) activity?.finish()
    }
}
