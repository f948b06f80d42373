/*
 * Activity whose only visible part is an out-of-contract call-to-action bottom sheet over empty
 * content. newIntent puts the origin enum on the intent as a Serializable extra. The origin
 * chooses the sheet message and is passed to the resume observer and the click-out action. The
 * sheet starts hidden and is shown after the screen transition, and the activity finishes once the
 * sheet is next hidden.
 */
package nl.syrirel.app.outofcontract

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import app.lifecycle2.OnResumeEffect
import app.ui2.AppCompositionLocals.localAnalytics
import app.ui6.OutOfContractObserver
import app.statusbar.CtaType
import app.theme2.setActivityContent
import app.tracking.AnalyticsTracker
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import app.ui.sheet.AppBottomSheetLayout
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import nl.syrirel.R

internal class OutOfContractCTAActivity() : AppCompatActivity(), EdgeToEdgeFragment {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity slides in from the bottom, and the screen underneath gets no exit
        // animation.
        overridePendingTransition(R.anim.activity_bottom_sheet_slide_in, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // A missing extras bundle throws IllegalArgumentException through requireNotNull. So does
        // a missing or wrong-typed origin. The activity therefore only starts with the extra that
        // newIntent sets.
        val origin: CtaType.OutOfContractOrigin = requireNotNull(
            intent.extras?.let { extras ->
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("ArgOrigin", CtaType.OutOfContractOrigin::class.java)
                    } else {
                        extras.getSerializable("ArgOrigin") as? CtaType.OutOfContractOrigin
                    }
                )
            }
        )

        // The first, second and fourth origins get the alternate message
        val isAlternate = origin.ordinal == 0 || origin.ordinal == 1 || origin.ordinal == 3

        setActivityContent {
            val navigator: AnalyticsTracker = localAnalytics.current
            // The observer is built from the origin and the tracker.
            OnResumeEffect(onResume = OutOfContractObserver(origin, navigator))
            // With skipHalfExpanded, the sheet moves only between hidden and fully expanded.
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            sheetState.ShowAfterScreenTransition()
            sheetState.OnNextHidden { finish() }
            val uriHandler: UriHandler = LocalUriHandler.current

            AppBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    CtaSheetLayout(
                        isAlternate = isAlternate,
                        navigator = navigator,
                        uriHandler = uriHandler,
                        origin = origin,
                    )
                },
                content = {},
            )
        }
    }

    companion object {
        fun newIntent(
            context: Context?,
            origin: CtaType.OutOfContractOrigin,
        ): android.content.Intent =
            Intent(context, OutOfContractCTAActivity::class.java)
                .putExtra("ArgOrigin", origin)
    }
}
