/*
 * Wraps one of two bound no-argument functions as a callable object, chosen by which constructor
 * runs. The view-model constructor sets kind 0, and its invoke emits an event built with 2 on the
 * view model's events. The other constructor sets kind 1 and takes its receiver as Any. Its invoke
 * casts that receiver to NewFeatureFragment, so any other type fails there with
 * ClassCastException. Both branches return Unit.
 */
package app.feature.callbacks

import androidx.core.os.bundleOf
import ui.dialogs.CoroutineDialogUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import app.classes.details.MixedUnaryEventLambda
import nl.syrirel.app.newfeatures.NewFeatureFragment
import nl.syrirel.app.newfeatures.extra.ExtraInfoFragment
import usersettings.UserProfileSettingsViewModel

class CalendarPermissionsAdapter : FunctionReferenceImpl, () -> Any
{
    // Selects which bound function this reference stands for
    @JvmField
    val kind: Int

    constructor(viewModel: UserProfileSettingsViewModel) : super(
        0,
        viewModel,
        UserProfileSettingsViewModel::class.java,
        "onCalendarPermissionsClicked",
        "onCalendarPermissionsClicked()V",
        0
    )
    {
        kind = 0
    }

    constructor(fragment: Any) : super(0, fragment, NewFeatureFragment::class.java, "openExtraInfo", "openExtraInfo()V", 0)
    {
        kind = 1
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = receiver as UserProfileSettingsViewModel
                viewModel.events.emit(MixedUnaryEventLambda(2))
                return Unit
            }
            else -> {
                val newFeatureFragment = receiver as NewFeatureFragment
                // The child fragment manager is used only while the fragment is added; a detached
                // fragment shows nothing.
                val manager = if (newFeatureFragment.isAdded) newFeatureFragment.childFragmentManager else null
                if (manager != null) {
                    val args = newFeatureFragment.getFeature()
                    val extraInfo = args?.extraInfo
                    // No dialog appears without extra info. When there is extra info, it travels
                    // in the bundle under ARG_EXTRA_INFO and the dialog is shown with the tag
                    // TAG_EXTRA_INFO.
                    if (extraInfo != null) {
                        val fragment = ExtraInfoFragment()
                        fragment.arguments = bundleOf("ARG_EXTRA_INFO" to extraInfo)
                        CoroutineDialogUtils.showDialogSafely(fragment, newFeatureFragment.activity, manager, "TAG_EXTRA_INFO")
                    }
                }
                return Unit
            }
        }
    }
}
