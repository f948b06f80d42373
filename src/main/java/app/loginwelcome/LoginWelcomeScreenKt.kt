/*
 * Builds the login welcome screen: swipeable intro pages with a page indicator and action buttons
 * laid over them, plus dialogs that explain why a user was logged out. LoginWelcomeScreen reads
 * guest mode and one-off events from the view model and passes clicks down to LoginPager.
 * LoginPager hosts the pager, logs each page shown while the screen is resumed, and hands the
 * clicks to LoginWelcomeActions. Dialogs are drawn after the pager, so they sit above it.
 */
package app.loginwelcome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog2.AppAlertDialog
import app.dialog2.ConfirmDenyDialog
import app.errordialog.GenericErrorDialog
import app.errordialog.rememberGenericErrorDialogState
import app.loginwelcome2.LoginWelcomeViewModel
import app.poser.extension.retrieveAsEffect
import app.theme2.ThemeLocals.LocalAppColors
import app.theme2.ThemeLocals.LocalAppTypography
import app.theme2.Spacing
import app.theme2.setupEdgeToEdge
import app.ui.button.PrimaryButton
import app.ui2.LocalTracker
import pager.PagerIndicator
import snackbar.rememberModalDialogState
import ui.LogoutExplanation
import ui.models.ColorQuad
import ui.models.ColorTriple

/**
 * Stacks a full-width primary button, which always calls onLoginWithEmail, above an underlined
 * link that appears only when isGuestMode is true and calls onContinueAsGuest.
 */
@Composable
fun LoginWelcomeActions(
  onLoginWithEmail: () -> Unit,
  onContinueAsGuest: () -> Unit,
  isGuestMode: Boolean,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    PrimaryButton(
      text = stringResource(2132018104),
      onClick = onLoginWithEmail,
      modifier = Modifier
        .fillMaxWidth()
        .padding(Spacing.small),
    )

    if (isGuestMode) {
      // The ripple is drawn on the text only, while the whole row stays clickable
      val interactionSource = remember { MutableInteractionSource() }
      // The same interactionSource goes to clickable and to indication below, so presses anywhere
      // on the row drive the ripple drawn on the text, while clickable itself is given no
      // indication.
      val indication = ripple()
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = Spacing.medium)
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onContinueAsGuest,
          ),
        contentAlignment = Alignment.Center,
      ) {
        Text(
          text = stringResource(2132017218),
          modifier = Modifier
            .indication(interactionSource, indication)
            .padding(Spacing.small),
          color = LocalAppColors.current.link,
          textDecoration = TextDecoration.Underline,
          style = LocalAppTypography.current.body,
        )
      }
    }
  }
}

@Composable
fun LoginPager(
  onLoginWithEmail: () -> Unit,
  onContinueAsGuest: () -> Unit,
  isGuestMode: Boolean,
  modifier: Modifier = Modifier,
) {
  // The pages are the entries of LoginWelcomeDefaults in declaration order, and remember keeps the
  // same list across recompositions, so pageCount, logging and keys all index one list.
  val pages = remember { LoginWelcomeDefaults.entries }
  val pagerState = rememberPagerState(pageCount = { pages.size })
  val tracker = LocalTracker.current
  val lifecycleOwner = LocalLifecycleOwner.current

  // Reports the visible page while the screen is resumed
  LaunchedEffect(pagerState, pages, tracker) {
    // repeatOnLifecycle cancels collection when the screen drops below RESUMED and restarts it on
    // resume. snapshotFlow then emits the current page first, so returning to the screen on page 2
    // logs that page's name again, and each later change of currentPage is logged.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      snapshotFlow { pagerState.currentPage }.collect { page ->
        tracker.logScreen(pages[page].name)
      }
    }
  }

  Box(
    modifier = modifier.background(LocalAppColors.current.background),
  ) {
    // Setting beyondViewportPageCount to the page count keeps every page composed off screen, and
    // keying by entry ties each page's state to its entry rather than to its position.
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.matchParentSize(),
      beyondViewportPageCount = pages.size,
      key = { pages[it] },
    ) { page ->
      with(LoginWelcomePageContent(pages)) { invoke(page) }
    }

    Column(
      modifier = Modifier
        .padding(horizontal = Spacing.large)
        .padding(bottom = Spacing.medium),
      verticalArrangement = Arrangement.spacedBy(Spacing.extraLarge),
    ) {
      // The weighted spacer takes the leftover height of the column, which pushes the indicator
      // and the actions to the bottom, over the pager.
      Spacer(Modifier.weight(1f))

      PagerIndicator(pagerState)

      LoginWelcomeActions(
        onLoginWithEmail = onLoginWithEmail,
        onContinueAsGuest = onContinueAsGuest,
        isGuestMode = isGuestMode,
        modifier = Modifier.navigationBarsPadding(),
      )
    }
  }
}

@Composable
fun LoginWelcomeScreen(viewModel: LoginWelcomeViewModel, modifier: Modifier = Modifier) {
  setupEdgeToEdge(false, false)

  // collectAsState recomposes the screen whenever isGuest changes, which shows or hides the guest
  // link.
  val isGuestState = viewModel.isGuest.collectAsState()

  val explanationDialog = rememberModalDialogState<ColorQuad>()
  val errorDialog = rememberGenericErrorDialogState()
  val noticeDialog = rememberModalDialogState<ColorTriple>()

  // Each logout event opens one dialog. The three notice explanations use noticeDialog, a guest
  // session failure shows its cause in errorDialog, and a verification logout opens the
  // confirm/deny explanation.
  viewModel.lazyState.value.retrieveAsEffect(
    explanationDialog, errorDialog, noticeDialog
  ) { event ->
    when (event) {

      LogoutExplanation.ShowLegacyLogoutExplanation -> {
        noticeDialog.show(legacyLogoutDialog)
      }

      LogoutExplanation.ShowEmailChangedForcedLogoutExplanation -> {
        noticeDialog.show(emailChangedLogoutDialog)
      }
      is LogoutExplanation.ShowGuestSessionFailure -> {
        errorDialog.showError(event.cause)
      }

      LogoutExplanation.ShowNewLoginForcedLogoutExplanation -> {
        noticeDialog.show(newLoginLogoutDialog)
      }
      is LogoutExplanation.ShowVerificationLogoutExplanation -> {
        explanationDialog.show(verificationLogoutDialog)

      }
    }
  }

  Box(
    modifier = modifier, contentAlignment = Alignment.TopStart
  ) {
    LoginPager(
      onLoginWithEmail = viewModel::onLoginWithEmail,
      onContinueAsGuest = viewModel::onContinueAsGuest,
      isGuestMode = isGuestState.value,
      modifier = Modifier.matchParentSize(),
    )

    // Confirming the verification explanation calls onLoginWithEmail, the same path the primary
    // button takes.
    ConfirmDenyDialog(explanationDialog, onConfirm = { viewModel.onLoginWithEmail() })

    GenericErrorDialog(errorDialog)

    AppAlertDialog(noticeDialog)
  }
}
