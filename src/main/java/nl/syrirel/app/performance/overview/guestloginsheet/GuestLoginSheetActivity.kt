package nl.syrirel.app.performance.overview.guestloginsheet

import app.ui.actions.ComposeLambdas
import app.ui.actions.OriginAnalyticsAction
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
import app.ui2.LocalAnalyticsTracker
import nl.syrirel.app.R
import app.ui4.EdgeToEdgeFragment
import app.ui.sheet.AppBottomSheetLayout
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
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
                onResume = OriginAnalyticsAction(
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

            sheetState.ShowAfterScreenTransition()
            sheetState.OnNextHidden {
                finish()
                // After finish, so the sheet's screen slides down instead of the default exit.
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }

            AppBottomSheetLayout(
                sheetContent = sheetContent@{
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
                        this@sheetContent.invoke()
                    }
                }
            ,   sheetState = sheetState
            ,   content = ComposeLambdas.skippableLambda
            )
        }
    }
}
