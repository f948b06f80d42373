/*
 * Builds the add-a-friend form screen: a toolbar, name and email inputs backed by an
 * AddFriendForm, and a send button pinned to the bottom. AddFriendScreen wraps the content in a
 * tap-to-clear-focus layer and adds the error dialog, while AddFriendContent lays the pieces out
 * in a column and logs an analytics action on resume. The button's enabled state comes from
 * form.isValid and the caller's UiState. Send and back go straight to the caller's callbacks.
 * Finishing the email field clears focus and runs form.validate() in a coroutine.
 */
package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.R
import app.analytics.AnalyticsScreen
import app.ui2.AppCompositionLocals
import app.lifecycle2.LifecycleEffect
import app.livedata.UiState
import app.evribex.add.AddFriendForm
import app.dialog2.AppAlertDialog
import app.composables.TitledToolbar
import app.form.AppInputField
import app.form2.FieldData
import app.theme2.Spacing
import app.ui.button.TextButtonDefault
import kotlinx.coroutines.launch
import snackbar.ModalDialogState
import ui.models.ColorTriple

@Composable
fun AddFriendScreen(
  form: AddFriendForm,
  onBack: () -> Unit,
  onSubmit: () -> Unit,
  state: UiState,
  errorDialogState: ModalDialogState<ColorTriple>,
  modifier: Modifier = Modifier,
) {
  val focusManager = LocalFocusManager.current
  // The clickable uses a null indication, so taps on empty space show no ripple.
  Box(
    modifier = modifier.clickable(
      indication = null,
      interactionSource = remember { MutableInteractionSource() },
      // Tapping outside the fields dismisses the keyboard
      onClick = { focusManager.clearFocus() },
    ),
    contentAlignment = Alignment.TopStart
  ) {
    // matchParentSize fills the Box without affecting its measured size. The IME and navigation
    // bar padding keep the bottom button above the keyboard and system bar.
    AddFriendContent(
      modifier = Modifier
        .matchParentSize()
        .imePadding()
        .navigationBarsPadding(),
      state = state,
      form = form,
      onBack = onBack,
      onSubmit = onSubmit,
    )

    // Declared after the content, so it draws on top of it inside the Box. Whether it shows is
    // decided by errorDialogState.
    AppAlertDialog(
      state = errorDialogState,
    )
  }
}

@Composable
fun AddFriendContent(
  form: AddFriendForm,
  onBack: () -> Unit,
  onSubmit: () -> Unit,
  state: UiState,
  modifier: Modifier = Modifier,
) {
  // Reads the analytics instance from composition locals. Only logAction is used on it.
  val navController = AppCompositionLocals.localAnalytics.current
  // Logs the screen action each time the onResume callback fires, not just on first composition.
  LifecycleEffect(
    onResume = { navController.logAction(AnalyticsScreen.EvriBexAddFriend) },
  )
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    TitledToolbar(
      showNavIcon = true,
      modifier = Modifier
        .fillMaxWidth(),
      title = stringResource(R.string.bring_a_friend_add_title),
      onNavIcon = onBack,
    )

    NameField(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = Spacing.spacing36)
        .padding(horizontal = Spacing.spacing16),
      field = form.nameField
    )

    EmailField(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.spacing16)
        .padding(top = Spacing.spacing4),
      form = form
    )

    // Weighted spacer takes all leftover height, which pushes SubmitButton to the bottom of the
    // column.
    Spacer(modifier = Modifier.weight(1f))

    SubmitButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = Spacing.spacing16),
      onSubmit = onSubmit,
      form = form,
      state = state,
    )
  }
}

@Composable
fun EmailField(
  form: AddFriendForm,
  modifier: Modifier = Modifier,
) {
  val focusManager = LocalFocusManager.current
  // The scope is tied to this composable, so a pending validate() is cancelled if the field leaves
  // composition.
  val scope = rememberCoroutineScope()
  AppInputField(
    modifier = modifier,
    field = form.emailField,
    label = stringResource(R.string.email_address_hint),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.None,
      autoCorrect = false,
      keyboardType = KeyboardType.Email,
      imeAction = ImeAction.Done,
    ),
    keyboardActions = KeyboardActions(
      onDone = {
        focusManager.clearFocus()
        scope.launch {
          // Runs validation after focus is cleared. The result reaches the button through
          // form.isValid.
          form.validate()
        }
      }
    )
  )
}

@Composable
fun NameField(
  field: FieldData<String>,
  modifier: Modifier = Modifier,
) {
  // Takes only the FieldData, unlike EmailField, which needs the whole form to call validate().
  AppInputField(
    modifier = modifier,
    field = field,
    label = stringResource(R.string.first_name_hint),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Words,
      autoCorrect = false,
      keyboardType = KeyboardType.Text,
      imeAction = ImeAction.Next,
    )
  )
}

@Composable
fun SubmitButton(
  onSubmit: () -> Unit,
  form: AddFriendForm,
  state: UiState,
  modifier: Modifier = Modifier,
) {
  // collectAsState(false) keeps the button disabled until isValid emits. For example, isValid true
  // with a LoadingState still gives enabled = false.
  TextButtonDefault(
    text = stringResource(id = R.string.send),
    onClick = onSubmit,
    modifier = modifier,
    // Disabled while the form is sent (LoadingState), so it cannot be sent twice.
    enabled = form.isValid.collectAsState(false).value && state !is UiState.LoadingState,
  )
}
