/*
 * Two-kind callable reference, with the kind chosen by constructor as in
 * CalendarPermissionsAdapter. Kind 0 emits an event built with 1 on the view model's events. Kind
 * 1 casts the receiver to NewFeatureFragment, then either opens the feature's link or closes the
 * host activity.
 */
package app.feature.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import app.classes.details.SwitchableContentLambda
import nl.syrirel.app.newfeatures.NewFeatureFragment
import nl.syrirel.app.splash.SplashActivity
import usersettings.UserProfileSettingsViewModel

class PushPermissionsAdapter : FunctionReferenceImpl, () -> Any {
    // Selects which bound function this reference stands for
    @JvmField
    val kind: Int

    constructor(viewModel: UserProfileSettingsViewModel) : super(
        0,
        viewModel,
        UserProfileSettingsViewModel::class.java,
        "onPushPermissionsClicked",
        "onPushPermissionsClicked()V",
        0
    ) {
        kind = 0
    }

    constructor(fragment: Any) : super(0, fragment, NewFeatureFragment::class.java, "handleButton", "handleButton()V", 0) {
        kind = 1
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = receiver as UserProfileSettingsViewModel
                viewModel.events.emit(SwitchableContentLambda(1))
                return Unit
            }
            else -> {
                val newFeatureFragment = receiver as NewFeatureFragment
                val args = newFeatureFragment.getFeature()
                val link = args?.link
                // When the feature has a link, SplashActivity's deep-link intent is started using
                // requireActivity, which throws if the fragment is not attached. A missing feature
                // or link finishes the host activity, or does nothing if there is no activity.
                if (args != null && link != null) {
                    newFeatureFragment.startActivity(SplashActivity.createDeepLinkIntent(newFeatureFragment.requireActivity(), link))
                } else {
                    newFeatureFragment.activity?.finish()
                }
                return Unit
            }
        }
    }
}
