/*
 * Shows one feature page from the NewFeatureUIModel in the fragment arguments. onViewCreated turns
 * the model's names into image and string resource ids and fills the views, then wires the two
 * buttons. Each click handler and each resume reads the model from the arguments again. When an id
 * lookup gives 0, no resource matched that name, and that view keeps its layout default, except
 * the next button, which is hidden.
 */
package nl.syrirel.app.newfeatures

import actions.FeatureArgumentsCompat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.bindings.setOnDebouncedClick
import nl.syrirel.app.newfeatures.extra.ExtraInfoFragment
import nl.syrirel.app.splash.SplashActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import newfeature.NewFeatureUIModel
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.FragmentNewFeatureBinding
import org.koin.android.ext.android.inject
import app.resources.ResourceIds
import styling.applyTitleStyle
import app.ui.util.hide

class NewFeatureFragment : Fragment() {
  /**
   * Used only from onViewCreated and the click handlers, which all run after onCreateView has
   * returned the inflated layout this binding wraps.
   */
  private val ui: FragmentNewFeatureBinding by viewBinding(FragmentNewFeatureBinding::class.java)

  private val tracker by inject<AnalyticsTracker>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_new_feature, container, false)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to this page logs the screen again. Nothing is logged
    // without a feature or an analytics key.
    getFeature()?.analyticsKey?.let { tracker.logScreen(screenName = it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Without a readable feature the view stays as inflated, and neither button gets a click
    // listener.
    val safeFeature = getFeature() ?: return

    // Shown only when there is extra info, the only case in which openExtraInfo shows anything.
    ui.closeButton.isVisible = safeFeature.extraInfo != null

    // getIdentifier gives 0 when no drawable has that name. A null context also gives 0, and the
    // image then keeps its layout default.
    val imageResId = context?.resources
      ?.getIdentifier(safeFeature.imageName, "drawable", context?.packageName ?: "") ?: 0
    if (imageResId != 0) {
      ui.image.setImageResource(imageResId)
    }
    ui.nextButton.apply {
      // The fragment's context, not the button's: without it the button is hidden
      val labelResId =
        this@NewFeatureFragment.context?.let { ResourceIds.getStringId(it, safeFeature.button) } ?: 0
      // 0 means no string resource matched the button name, for example an unknown name.
      when (labelResId) {
        0 -> hide()
        else -> setText(labelResId)
      }
    }
    context?.let { ctx ->
      val descriptionId = ResourceIds.getStringId(ctx, safeFeature.body)
      if (descriptionId != 0) {
        ui.description.setText(descriptionId)
      }
    }

    // requireContext cannot throw here because the view exists. The title is styled only when both
    // names resolve, and if either id is 0 it keeps its layout text.
    val resId = ResourceIds.getStringId(requireContext(), safeFeature.title)
    val boldResId = ResourceIds.getStringId(requireContext(), safeFeature.titleBold)
    if (resId != 0 && boldResId != 0) {
      ui.title.applyTitleStyle(text = resId, boldText = boldResId)
    }

    // Debounced so that quick repeated taps do not start several deep links or sheets.
    ui.nextButton.setOnDebouncedClick(::handleButton)
    ui.closeButton.setOnDebouncedClick(::openExtraInfo)
  }

  /**
   * Opens the feature's deep link; with no feature or no link there is nothing to open, so the
   * hosting activity is closed.
   */
  private fun handleButton() {
    val link = getFeature()?.link
    if (link != null) {
      startActivity(SplashActivity.SplashActivityIntents.createDeepLinkIntent(requireActivity(), link))
    } else {
      activity?.finish()
    }
  }

  /**
   * Shows the feature's extra info in a sheet; a detached fragment or a feature without extra info
   * shows nothing.
   */
  private fun openExtraInfo() {
    if (!isAdded) return
    val extraInfo = getFeature()?.extraInfo ?: return
    val manager = childFragmentManager
    // Passed as fragment arguments so the value survives the sheet being recreated.
    val fragment = ExtraInfoFragment().apply { arguments = bundleOf("ARG_EXTRA_INFO" to extraInfo) }
    if (!manager.isStateSaved) {
      fragment.show(manager, "TAG_EXTRA_INFO")
    }
  }

  /**
   * Null when there are no arguments. Below API 33 it is also null when the stored value is not a
   * NewFeatureUIModel.
   */
  private fun getFeature() = arguments?.let {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      FeatureArgumentsCompat.getFeature(it)
    } else {
      it.getSerializable(ARG_FEATURE) as? NewFeatureUIModel
    }
  }

  companion object {
    /**
     * NewFeaturesPagerAdapter stores each page's model under this key.
     */
    const val ARG_FEATURE = "extra_feature"
  }
}
