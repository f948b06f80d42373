/*
 * Hosts a single modal bottom sheet and nothing else. The sheet state is created Hidden and is
 * revealed through the state's own helpers, and the activity's life is tied to that sheet. The
 * button first logs a clickout analytics event carrying its own label, then opens the membership
 * link.
 */
package nl.syrirel.app.classes.schedule.cta

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.poser.extension.openUriSafely
import app.theme2.setActivityContent
import app.ui.button.TextButtonDefault
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import app.ui.sheet.AppBottomSheetLayout
import app.ui.sheet.CTABottomSheet
import app.ui2.AppCompositionLocals.localAnalytics
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import nl.syrirel.R

/**
 * The sheet a guest gets on opening a class of the schedule: booking needs a membership. Its
 * button opens the membership page on the web; once the sheet is hidden the activity finishes.
 */
class ScheduleGuestUserCTAActivity : AppCompatActivity(), EdgeToEdgeFragment {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the entry animation is set in time; the 0 exit resource
        // means the activity underneath gets no exit animation.
        overridePendingTransition(R.anim.activity_bottom_sheet_slide_in, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setActivityContent {
            val analytics = localAnalytics.current
            val uriHandler = LocalUriHandler.current
            // With skipHalfExpanded the sheet moves only between Hidden and Expanded, and starting
            // Hidden means nothing shows until the state is changed below.
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            sheetState.ShowAfterScreenTransition()
            sheetState.OnNextHidden { finish() }

            // The layout's content is empty, so the sheet is the only visible part of this
            // activity.
            AppBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    CTABottomSheet(
                        icon = R.drawable.ic_external_link,
                        title = stringResource(R.string.membership_become_member),
                        body = stringResource(R.string.lesson_booking_result_membership_required),
                    ) {
                        // Both strings are read here because stringResource can only run in
                        // composition, not inside onClick; reusing buttonText keeps the logged
                        // ClickoutText equal to the label shown.
                        val buttonText = stringResource(R.string.membership_open_url_become_member)
                        val link = stringResource(R.string.manage_membership_link)
                        TextButtonDefault(
                            text = buttonText,
                            onClick = {
                                analytics.logEventWithParams(AnalyticsEvent.Clickout, AnalyticsParam.ClickoutText to buttonText)
                                uriHandler.openUriSafely(link)
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                },
                content = {},
            )
        }
    }
}
