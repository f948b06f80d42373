package nl.syrirel.app.performance.overview.guestloginsheet

import app.ui.actions.ComposeLambdas
import app.ui.actions.OriginAnalyticsAction
import app.ui.actions.SwitchAction
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import app.ui5.enableEdgeToEdge
import app.lifecycle2.OnResumeEffect
import locals.LocalAnalyticsTracker
import nl.syrirel.app.R
import app.ui4.EdgeToEdgeFragment
import sheet.AppBottomSheetLayout
import sheetstate.onNextHidden
import sheetstate.showAfterScreenTransition
import app.statusbar.CtaType
import app.theme2.setActivityContent

class GuestLoginSheetActivity : AppCompatActivity(), EdgeToEdgeFragment {

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fades this screen in, and the 0 gives the outgoing screen no exit animation.
        overridePendingTransition(R.anim.fade_in, 0)

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Start fails with IllegalArgumentException when there are no extras or "ArgOrigin" is
        // missing; a value of another type becomes null via as? and fails the same way.
        val origin = requireNotNull(
            intent.extras?.let {
                requireNotNull(
                    // The typed lookup only exists from API 33 on.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable("ArgOrigin", CtaType.OutOfContractOrigin::class.java)
                    } else {
                        it.getSerializable("ArgOrigin") as? CtaType.OutOfContractOrigin
                    }
                )
            }
        )

        setActivityContent {
            val analytics = LocalAnalyticsTracker.current
            OnResumeEffect(
                action = OriginAnalyticsAction(
                    origin    = origin
                ,   analytics = analytics
                )
            )

            val uriHandler = LocalUriHandler.current
            val context = LocalContext.current
            // Starts hidden, and skipHalfExpanded means the sheet only moves between hidden and
            // fully expanded.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden
            ,   skipHalfExpanded = true
            )

            sheetState.showAfterScreenTransition()
            // Keyed on this, so recomposition reuses the same action rather than registering a new
            // one each time.
            sheetState.onNextHidden(
                remember(this) {
                    SwitchAction(
                        this
                    ,   0
                    )
                }
            )

            AppBottomSheetLayout(
                sheetContent = {
                    with(
                        AppBottomSheetLayoutContent(
                            dependency = analytics
                        ,   uriHandler = uriHandler
                        ,   origin     = origin
                        ,   context    = context
                        )
                    ) {
                        // The extension invoke needs the sheet's ColumnScope as its receiver;
                        // with() only supplies the content object.
                        this@AppBottomSheetLayout.invoke()
                    }
                }
            ,   sheetState = sheetState
            ,   content = ComposeLambdas.skippableLambda
            )
        }
    }
}
