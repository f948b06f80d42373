/*
 * Hosts the Compose onboarding screen, backed by an OnboardingViewModel from Koin. The
 * KeyFromProfile flag that newIntent puts on the intent is passed to the screen as enabled.
 * onboardingFinishSuspend reads the same flag to decide how a completed flow ends. Back presses
 * finish the activity, and each event from the view model's event channel is forwarded to
 * onboardingFinishSuspend.
 */
package nl.syrirel.app.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pager.OnboardingScreen
import app.poser.extension.retrieveAsEffect
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import app.onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra key shared by this activity and onboardingFinishSuspend. Both read it with a
 * default of false.
 */
internal const val KeyFromProfile = "KeyFromProfile"

internal class OnboardingActivity : AppCompatActivity(), EdgeToEdgeFragment {

    private val onboardingViewModel by viewModel<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setActivityContent {
            setupEdgeToEdge(false, false)

            // No callback is added if composition provides no dispatcher owner. The remembered
            // lambda is keyed on this activity, and it finishes the activity on back.
            LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher?.let {
                val onBackPressedCallback: OnBackPressedCallback.() -> Unit = remember(this@OnboardingActivity) {
                    { finish() }
                }
                it.addCallback(this@OnboardingActivity, true, onBackPressedCallback)
            }

            onboardingViewModel.eventChannel.retrieveAsEffect { onboardingFinishSuspend(it) }

            // A launch without the extra counts as not coming from the profile.
            val fromProfile: Boolean = intent.getBooleanExtra(KeyFromProfile, false)
            OnboardingScreen(
                viewModel = onboardingViewModel,
                enabled = fromProfile,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    companion object {
        fun newIntent(context: Context, fromProfile: Boolean): Intent =
            Intent(context, OnboardingActivity::class.java)
                .putExtra(KeyFromProfile, fromProfile)
    }
}
