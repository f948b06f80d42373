/*
 * Shows a friend invite as a modal bottom sheet over a transparent scrim and reports the outcome
 * to the caller as an activity result. The view model's navigation events go to a
 * NavigationListener. It stores the result through finishWithResult and then hides the sheet, and
 * hiding the sheet finishes the activity. finishWithResult copies the friend extras from the
 * launching intent back into the result.
 */
package nl.syrirel.app.user.evribex.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.ui.sheet.AppBottomSheetLayout
import app.ui5.enableEdgeToEdge
import events.consumeAsDisposableEffect
import friendship.model.FriendshipStatus
import invite.InviteFriendViewModel
import nl.syrirel.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.ui.schedule.InviteArgsSupplier
import app.faq.ui.ResultStatus
import app.ui4.EdgeToEdgeFragment
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge

class InviteFriendActivity : AppCompatActivity(), EdgeToEdgeFragment {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_up, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // A back press finishes the activity at once without animating the sheet away, so the last
        // result set is the one returned.
        onBackPressedDispatcher.addCallback(this) { finish() }

        // Default result
        finishWithResult(ResultStatus.Cancelled)

        setActivityContent {
            setupEdgeToEdge(
                isStatusBarDark = false
            )

            // Skipping the half-expanded state means the sheet goes straight from expanded to
            // hidden.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                skipHalfExpanded = true
            )

            sheetState.ShowAfterScreenTransition()

            // Every way the sheet can hide ends the activity, whether a swipe or
            // NavigationListener.close.
            sheetState.OnNextHidden {
                finish()
            }

            val coroutineScope = rememberCoroutineScope()

            // remember keeps a single listener instance across recompositions.
            val navigationListener = remember {
                NavigationListener(
                    scope = coroutineScope,
                    activity = this,
                    sheetState = sheetState,
                )
            }

            viewModel.navigationEvents.consumeAsDisposableEffect(navigationListener)

            val content = viewModel.uiStateFlow.collectAsState()
            val email = viewModel.emailFlow.collectAsState()

            AppBottomSheetLayout(
                sheetContent = { BottomSheetContent(this@InviteFriendActivity, email, content) },
                sheetState = sheetState,
                scrimColor = Color.Transparent,
                content = {},
            )
        }
    }

    fun finishWithResult(result: ResultStatus) {
        Intent().putExtra(RESULT_EXTRA, result).apply {
            val oldIntent = this@InviteFriendActivity.intent
            // requireNotNull throws IllegalArgumentException if the id, first name or status is
            // absent, or if the status is not a FriendshipStatus. Only the email may be null.
            val argId = requireNotNull(oldIntent?.extras?.getString(FRIEND_ID_ARG))
            val argName = requireNotNull(oldIntent?.extras?.getString(FRIEND_FIRST_NAME_ARG))
            val argEmail = oldIntent?.extras?.getString(FRIEND_EMAIL_ARG)
            val argStatus = requireNotNull(
                oldIntent?.extras?.getSerializable(FRIEND_STATUS_ARG) as? FriendshipStatus
            )
            putExtra(FRIEND_ID_ARG, argId)
            putExtra(FRIEND_FIRST_NAME_ARG, argName)
            putExtra(FRIEND_EMAIL_ARG, argEmail)
            putExtra(FRIEND_STATUS_ARG, argStatus)
        }.let {
            // RESULT_OK is sent for every outcome, including Cancelled, so callers must read
            // RESULT_EXTRA to learn what happened.
            setResult(Activity.RESULT_OK, it)
        }
    }

    val viewModel: InviteFriendViewModel by viewModel {
        // The friend the screen invites, read from the intent extras.
        InviteArgsSupplier(this, 2)() as ParametersHolder
    }

    companion object {
        const val RESULT_EXTRA: String = "ResultExtra"
        /**
         * These keys are used both for the launching intent's extras and for the returned result.
         */
        const val FRIEND_ID_ARG: String = "ArgId"
        const val FRIEND_FIRST_NAME_ARG: String = "ArgName"
        const val FRIEND_EMAIL_ARG: String = "ArgEmail"
        const val FRIEND_STATUS_ARG: String = "ArgStatus"
    }
}
