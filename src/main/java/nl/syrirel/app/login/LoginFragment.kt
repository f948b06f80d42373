/*
 * Runs the login screen, which has a membership number field, a postcode field, a terms checkbox
 * and a continue button that is enabled only when both fields hold text and the terms are checked.
 * onViewCreated wires everything up. It builds the terms and privacy texts with clickable link
 * ranges, attaches the text, touch and click listeners, and starts observing LoginViewModel. Every
 * user action is forwarded to LoginViewModel, and the fragment only reflects state back: the
 * button's enabled flag and the help text toggled through showHelpText. Views are reached through
 * the extension properties at the bottom of the file, each of which looks its view up by id in the
 * binding's root.
 */
package nl.syrirel.app.login

import app.tracking.AnalyticsTracker as Analytics

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import authentication.LoginNavigator
import authentication.LoginViewModel

import app.bindings.setOnDebouncedClick

import com.google.android.material.textfield.TextInputEditText

import app.auth.api.AuthConfig as ConfigService

import app.ui.util.launchCatching
import androidx.core.widget.doAfterTextChanged
import app.ui.util.applySystemBarInsets
import app.ui.util.ViewUtils as ViewVisibility

import help.HelpTextView

import app.logging.Logger as Monitor

import nl.syrirel.R
import nl.syrirel.app.login.fullscreen.FullScreenLoginActivity
import nl.syrirel.databinding.FragmentLoginBinding
import app.livedata.UiState as LegacyUIState

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.analytics.AnalyticsScreen as TrackedScreen

import signin.LoginController

import app.statusbar.StatusBarRegistry as StatusBarStyler

import chart.label.ThemeMode as BarStyle

import by.kirich1409.viewbindingdelegate.viewBinding

import widgets.ActionOnTouchListener
import app.ui5.DayPassClickableSpan as LinkSpan
import widgets.SpanColors

@Suppress("TooManyFunctions")
class LoginFragment :
    Fragment(R.layout.fragment_login),
    LoginNavigator,
    HelpTextView {
    /**
     * Koin resolves this lazily and passes this fragment as the construction parameter, so the
     * controller is given a reference to the screen.
     */
    private val viewModel: LoginController by inject { parametersOf(this) }

    val analytics: Analytics by inject()

    val ui: FragmentLoginBinding by viewBinding(FragmentLoginBinding::class.java)

    val loginViewModel: LoginViewModel by viewModel()

    private val configService: ConfigService by inject()

    /**
     * Tracking runs on every resume, so coming back to this screen from another one records the
     * screen again.
     */
    override fun onResume() {
        super.onResume()
        analytics.trackScreen(TrackedScreen.LoginLegacy)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Insets and the dark status bar style are applied only when the host is not
        // FullScreenLoginActivity; inside that activity both steps are skipped.
        if (activity !is FullScreenLoginActivity) {
            ui.rootContainer.applySystemBarInsets(applyTop = true)
            StatusBarStyler.setStyle(BarStyle.Dark)
        }
        // The link title is inserted into a format string. The clickable span starts where the
        // title is first found in the final text and ends after its length, while the colour runs
        // from that start to the end of the whole text.
        val creditsInfoLinkTitle = getString(2132018086)
        val creditsInfoText = getString(2132018087, creditsInfoLinkTitle)
        val creditsInfoController = ui.termsAndConditionsLink
        val context: Context? = creditsInfoController.context
        if (context != null) {
            val creditsInfoTextSpannable = SpannableString(creditsInfoText)
            val start = creditsInfoTextSpannable.indexOf(creditsInfoLinkTitle)
            val end = start + creditsInfoLinkTitle.length
            creditsInfoTextSpannable.setSpan(
                LinkSpan { loginViewModel.onTermsAndConditionsClicked() },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            SpanColors.colorRange(
                creditsInfoTextSpannable,
                ContextCompat.getColor(context, R.color.inverted_kept_white),
                IntRange(start, creditsInfoTextSpannable.length),
            )
            creditsInfoController.text = creditsInfoTextSpannable
            creditsInfoController.movementMethod = LinkMovementMethod.getInstance()
        }
        // Here the link position is not searched for; the title is assumed to end the text.
        // linkStart is the total length minus the title length, so a 40-character text with a
        // 14-character title gets a span and colour from 26 to 40.
        val linkTitle = getString(2132018081)
        val privacyPolicyText = getString(2132018082, linkTitle)
        val privacyPolicyController = ui.privacyPolicyText
        val privacyPolicySpannableString = SpannableString(privacyPolicyText)
        val linkStart = privacyPolicySpannableString.length - linkTitle.length
        privacyPolicySpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    loginViewModel.onPrivacyPolicyClicked()
                }
            },
            linkStart,
            privacyPolicySpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        SpanColors.colorRange(
            privacyPolicySpannableString,
            ContextCompat.getColor(requireContext(), R.color.inverted_kept_white),
            IntRange(linkStart, privacyPolicySpannableString.length),
        )
        privacyPolicyController.text = privacyPolicySpannableString
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text shows
        // but tapping the link does nothing.
        ui.privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        ui.membershipNumberEditText.inputType = resources.getInteger(R.integer.password_input_type)
        ui.registerText.paintFlags = 8
        val binding = ui
        // The keyboard action on the postcode field goes through the same path as tapping
        // continue, including the button's enabled check inside performClick.
        binding.postcodeEditText.setOnEditorActionListener { _, _, _ -> binding.continueButton.performClick() }
        // All three inputs recompute the button state when they change, so its enabled flag
        // follows the current field values and checkbox.
        binding.membershipNumberEditText.doAfterTextChanged { updateContinueButton() }
        binding.postcodeEditText.doAfterTextChanged { updateContinueButton() }
        binding.termsCheckbox.setOnCheckedChangeListener { _, _ -> updateContinueButton() }
        binding.termsAndConditionsLink.setOnClickListener { binding.termsCheckbox.toggle() }
        // The field values are read at click time and passed untrimmed; trimming happens only in
        // the enabled check, not here.
        binding.continueButton.setOnDebouncedClick { loginViewModel.onContinueClicked(binding.membershipNumberEditText.text.toString(), binding.postcodeEditText.text.toString(), binding.termsCheckbox.isChecked) }
        binding.registerText.setOnDebouncedClick(loginViewModel::onRegisterClicked)
        // When clearTextOnDrawableTap returns true, the touch is consumed and the edit text's own
        // touch handling does not run for it.
        binding.membershipNumberEditText.setOnTouchListener { _, event ->
            clearTextOnDrawableTap(binding.membershipNumberEditText, event)
        }
        binding.postcodeEditText.setOnTouchListener { _, event ->
            clearTextOnDrawableTap(binding.postcodeEditText, event)
        }
        val binding2 = ui
        if (activity != null) {
            // Touching outside the input fields hides the soft keyboard
            val clickToCloseKeyboard =
                arrayOf<View>(binding2.scrollView, binding2.termsCheckbox, binding2.termsAndConditionsLink, binding2.continueButton)
            // The view and context are fetched when the lambda runs, not when it is created, so
            // this requires the fragment to still have its view at touch time.
            val closeKeyboard: () -> Unit = {
                ContextCompat
                    .getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(requireView().windowToken, 0)
            }
            for (touchView in clickToCloseKeyboard) {
                touchView.setOnTouchListener(ActionOnTouchListener(closeKeyboard))
            }
        }
        // The fragment itself is the observer of view events. Both observers are tied to the view
        // lifecycle, so they are removed when the view is destroyed.
        loginViewModel.viewEvents.observe(viewLifecycleOwner, this)
        loginViewModel.state.observe(viewLifecycleOwner, ::bindState)
        // The initial button state is computed once here, run through launchCatching on the
        // lifecycle scope with Monitor::e as the error handler.
        launchCatching(lifecycleScope, Monitor::e) {
            updateContinueButton()
        }
    }

    /**
     * A null membership text counts as empty, and whitespace-only input counts as blank. For
     * example, a postcode of two spaces keeps the button disabled even when the other conditions
     * hold.
     */
    fun updateContinueButton() {
        ui.continueButton.isEnabled =
            !(ui.membershipNumberEditText.text?.toString() ?: "").trim().isBlank() &&
            !ui.postcodeEditText.text.toString().trim().isBlank() &&
            ui.termsCheckbox.isChecked
    }

    @Suppress("EmptyFunctionBlock")
    private fun bindState(state: LegacyUIState) {
    }

    /**
     * Showing sets the underline, text, visibility and click listener every time it is called.
     * Hiding only changes visibility and leaves the click listener attached.
     */
    override fun showHelpText(show: Boolean) {
        if (show) {
            ui.getHelpText.apply {
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                text = getString(2132018070)
                ViewVisibility.show(this)
                setOnClickListener { loginViewModel.onHelpClicked() }
            }
        } else {
            ViewVisibility.hide(ui.getHelpText)
        }
    }

    companion object {
        @JvmStatic
        @Suppress("ReturnCount")
        fun clearTextOnDrawableTap(
            v: TextInputEditText,
            event: MotionEvent,
        ): Boolean {
            // Reads the compound drawable at index 2. With none set, the method returns false, the
            // touch is not consumed and normal editing proceeds.
            val drawable = v.compoundDrawables[2]
            val bounds = drawable?.bounds ?: return false
            val drawableWidth = bounds.width()
            // A tap counts only for the action value checked here and when rawX is within
            // drawableWidth of the view's right edge. For example, with right at 1000 and a
            // 48-pixel drawable, a rawX of 952 or more clears the text.
            if (event.action == 1 &&
                event.rawX >= (v.right - drawableWidth)
            ) {
                v.text?.clear()
                return true
            }
            return false
        }
    }
}

// The screen's views, found by their ids in the layout (the binding of this version holds only the
// root layout).
private val FragmentLoginBinding.rootContainer: android.widget.FrameLayout get() = root.findViewById(R.id.rootContainer)
/**
 * Each property runs findViewById on every access, so repeated reads such as those in
 * updateContinueButton do a fresh lookup each time.
 */
private val FragmentLoginBinding.scrollView: View get() = root.findViewById(R.id.scrollView)
private val FragmentLoginBinding.membershipNumberEditText: TextInputEditText get() = root.findViewById(R.id.membershipNumberEditText)
private val FragmentLoginBinding.postcodeEditText: TextInputEditText get() = root.findViewById(R.id.postcodeEditText)
private val FragmentLoginBinding.termsCheckbox: android.widget.CheckBox get() = root.findViewById(R.id.termsCheckbox)
private val FragmentLoginBinding.termsAndConditionsLink: android.widget.TextView get() = root.findViewById(R.id.termsAndConditionsLink)
private val FragmentLoginBinding.privacyPolicyText: android.widget.TextView get() = root.findViewById(R.id.privacyPolicyText)
private val FragmentLoginBinding.registerText: android.widget.TextView get() = root.findViewById(R.id.registerText)
private val FragmentLoginBinding.getHelpText: android.widget.TextView get() = root.findViewById(R.id.getHelpText)
private val FragmentLoginBinding.continueButton: android.widget.Button get() = root.findViewById(R.id.continueButton)
