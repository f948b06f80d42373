/*
 * Builds the profile screen shown to a guest: a locked-profile image, a title, an email-login
 * button, a captioned divider row and a secondary button. GuestProfileRoute gets a view model and
 * a fragment-bound handler from Koin, hands each navigation action from the view model to that
 * handler and reports a screen view on resume. GuestProfileScaffold puts the content inside a
 * Backdrop with a header title. Both button callbacks pass unchanged from the route through the
 * scaffold to GuestProfileContent.
 */
package app.auth3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.backdrop.Backdrop
import app.ui.button.PrimaryButton
import app.ui.button.TextButtonSecondary as SecondaryButton
import app.poser.extension.retrieveAsEffect
import guest.GuestProfileViewModel
import app.lifecycle2.OnResumeEffect
import app.ui2.AppCompositionLocals as Locals
import nl.syrirel.app.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import theme.Dimens
import theme.MirrorsSystemBarIcons
import app.theme2.ThemeLocals

@Composable
internal fun GuestProfileScaffold(
    onEmailLogin: () -> Unit,
    onBecomeMember: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the Backdrop, while the inner content always gets fillMaxSize,
    // so outside sizing applies to the frame rather than the column.
    Backdrop(
        title = stringResource(id = R.string.common_profile_logo_header),
        modifier = modifier,
    ) {
        GuestProfileContent(
            onEmailLogin = onEmailLogin,
            onBecomeMember = onBecomeMember,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The view model and the fragment holder are default arguments, so callers can supply their own;
 * the defaults are resolved through Koin during composition.
 */
@Composable
fun GuestProfileRoute(
    modifier: Modifier = Modifier,
    viewModel: GuestProfileViewModel = koinViewModel(),
    // Navigation handler bound to the hosting fragment, resolved through Koin.
    fragmentHolder: FragmentHolder = Locals.localFragment.current.let { fragment ->
        koinInject { parametersOf(fragment) }
    },
) {
    // Taken from the analytics composition local; here it is used only to send the screen view.
    val navigation = Locals.localAnalytics.current

    MirrorsSystemBarIcons(false)

    // Each action emitted by navActions goes to fragmentHolder.handleAction; fragmentHolder is
    // also passed as the first argument of retrieveAsEffect.
    viewModel.navActions.retrieveAsEffect(fragmentHolder) { fragmentHolder.handleAction(it) }

    // Reporting sits inside OnResumeEffect rather than in the composable body, where it would run
    // again on every recomposition.
    OnResumeEffect {
        navigation.sendScreenView()
    }

    GuestProfileScaffold(
        onEmailLogin = viewModel::onEmailLogin,
        onBecomeMember = viewModel::onBecomeMember,
        modifier = modifier,
    )
}

@Composable
fun ProfileDivider(
    modifier: Modifier = Modifier,
) {
    // Draws a 24 by 1 dp line in the theme's divider colour; it is used on both sides of the
    // divider caption.
    Spacer(
        modifier = modifier
            .size(24.dp, 1.dp)
            .background(app.theme2.AppTheme.colors.divider),
    )
}

@Composable
fun GuestProfileContent(
    onEmailLogin: () -> Unit,
    onBecomeMember: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children stack from the top and are centred horizontally; the divider Row below does not
    // fill the width, so it relies on this centring.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so contentDescription is null; FillWidth scales it to the
        // padded width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_profile_locked),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.logoTopPadding)
                .padding(horizontal = Dimens.logoHorizontalPadding),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = stringResource(id = R.string.common_profile_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
                .padding(top = Dimens.titleTopPadding),
            color = ThemeLocals.dimensLocal.current.titleColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typographyLocal.current.title,
        )
        PrimaryButton(
            text = stringResource(id = R.string.common_profile_button_email),
            onClick = onEmailLogin,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.contentPadding)
                .padding(horizontal = Dimens.contentPadding),
        )
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .padding(top = Dimens.dividerTopPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.dividerSpacing, Alignment.CenterHorizontally),
        ) {
            ProfileDivider()
            Text(
                text = stringResource(id = R.string.common_profile_help_divider),
                color = ThemeLocals.dimensLocal.current.textSecondary,
                style = ThemeLocals.typographyLocal.current.caption,
            )
            ProfileDivider()
        }
        // The label is read once so the same string is shown on the button and sent with the click
        // event.
        val helpText = stringResource(id = R.string.common_profile_button_help)
        val navigation = Locals.localAnalytics.current
        // On click, the button records the analytics event first and then calls onBecomeMember.
        SecondaryButton(
            text = helpText,
            onClick = {
                navigation.trackButtonClick(helpText)
                onBecomeMember()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
                .padding(top = Dimens.secondaryButtonTopPadding),
        )
    }
}
