/*
 * Hosts the add-friend form as an activity. A view model is built from the id and name passed in
 * the intent, and the form is drawn with Compose. Whenever the view model's state becomes an
 * error, a modal dialog is shown. View model events are delivered to this activity, and a feedback
 * value ends it with an OK or cancelled result.
 */
package nl.syrirel.app.user.evribex.add

import app.evribex.add.AddFriendViewModel
import app.evribex.add.EventReceiver
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import friend.AddFriendArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui4.EdgeToEdgeFragment
import events.consumeAsDisposableEffect
import app.faq.ui.ResultStatus as FormFeedback
import app.ui.form.AddFriendScreen
import ui.models.ColorTriple
import snackbar.rememberModalDialogState
import app.ui5.enableEdgeToEdge
import app.ui.text.UiText
import app.theme2.ThemeLocals
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge
import app.livedata.UiState

class AddFriendActivity : AppCompatActivity(), EventReceiver, EdgeToEdgeFragment {

	/** Resolved lazily from this activity's view model store and scope, with the friend from the intent. */
	private val viewModel: AddFriendViewModel by viewModel {
		// If the intent has no extras or lacks a key, the matching AddFriendArgs field is null.
		parametersOf(AddFriendArgs(intent.extras?.getString("ArgId"), intent.extras?.getString("ArgName")))
	}

	/** Sets the result to [RESULT_OK] on [FormFeedback.Success], else to [RESULT_CANCELED], and finishes. */
	override fun dispatch(dispatch: FormFeedback) {
		// Only Success reports RESULT_OK to the caller's launcher, and every other feedback
		// reports RESULT_CANCELED.
		setResult(if (dispatch == FormFeedback.Success) RESULT_OK else RESULT_CANCELED)
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		setActivityContent {
			setupEdgeToEdge()
			val modal = rememberModalDialogState<ColorTriple>()
			viewModel.events.consumeAsDisposableEffect(this@AddFriendActivity)
			val state = viewModel.state.collectAsState()
			// The collector restarts only when the view model or dialog state changes, and each
			// ErrorState it collects opens the dialog.
			LaunchedEffect(viewModel, modal) {
				viewModel.state.collect {
					if (it is UiState.ErrorState) {
						modal.show(
							ColorTriple(
								UiText.ResourceText(2132017949),
								UiText.ResourceText(2132017948),
								UiText.ResourceText(2132018468)
							)
						)
					}
				}
			}
			AddFriendScreen(
				form = viewModel.uiState.value,
				onBack = viewModel::onClose,
				onSubmit = viewModel::onSubmit,
				state = state.value,
				errorDialogState = modal,
				modifier = Modifier
					.background(ThemeLocals.dimensLocal.current.background)
					.fillMaxSize()
			)
		}
	}

}
