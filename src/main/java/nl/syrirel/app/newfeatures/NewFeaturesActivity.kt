/*
 * Hosts a swipeable pager of feature pages built from the NewFeaturesUIModel in the launching
 * intent. onCreate sets the layout and sends view model events to a close handler built on the
 * injected navigator. It also wires the close image button to an action on the same view model,
 * then gives the pager its adapter and tab strip.
 */
package nl.syrirel.app.newfeatures

import app.newfeatures.actions.NewFeaturesActivityHolder
import actions.NewFeaturesIntentCompat
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bindings.setOnDebouncedClick
import com.google.android.material.tabs.TabLayoutMediator
import newfeatures.NewFeaturesViewModel
import nl.syrirel.R
import nl.syrirel.databinding.ActivityNewFeatureBinding
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.util.show
import androidx.lifecycle.Observer
import app.newfeatures.actions.CloseActivityAction
import app.newfeatures.actions.NewFeaturesCloseHandler

class NewFeaturesActivity : AppCompatActivity() {
  private val ui: ActivityNewFeatureBinding by viewBinding(ActivityNewFeatureBinding::class.java)

  /**
   * Koin receives this activity as the parameter for building the holder.
   */
  private val navigator: NewFeaturesActivityHolder by inject { parametersOf(this) }

  // Read from the intent on every access; a missing model is an error
  private val uiModel
    get() = with(receiver = this@NewFeaturesActivity) {
      val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        NewFeaturesIntentCompat.getUiModel(intent)
      } else {
        intent.getSerializableExtra(EXTRA_ARG_UIMODEL) as? NewFeaturesUIModel
      }
      // Below API 33, an extra of another type also becomes null through the safe cast, and this
      // line then throws.
      requireNotNull(value = model)
    }

  private val viewModel: NewFeaturesViewModel by viewModel()

  /**
   * Built on first use in onCreate with the activity's fragment manager and lifecycle, so the
   * pages belong to this activity.
   */
  private val adapter: NewFeaturesPagerAdapter by lazy {
    NewFeaturesPagerAdapter(
      fragmentManager = supportFragmentManager,
      lifecycle = lifecycle,
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_new_feature)

    with(receiver = viewModel) {
      // Observed with the activity as lifecycle owner, so events arrive only while it is active.
      events.observe(this@NewFeaturesActivity, Observer(NewFeaturesCloseHandler(navigator)))
      ui.imageButton.setOnDebouncedClick(CloseActivityAction(this))
    }

    with(ui) {
      // With a single feature the tab strip keeps its layout visibility. Each read of uiModel
      // decodes the intent again.
      if (uiModel.features.size > 1) {
        tabLayout.show()
      }
      // Must run before the pager gets the adapter: items is lateinit and getItemCount reads it.
      adapter.updateItems(uiModel.features)
      viewPager.adapter = adapter
      // The empty configuration gives the tabs no text or icon. The mediator keeps the tab count
      // matched to the adapter.
      TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
    }
  }

  companion object {
    /**
     * Key under which the launching intent must carry the model.
     */
    const val EXTRA_ARG_UIMODEL = "extra_new_features"
  }
}
