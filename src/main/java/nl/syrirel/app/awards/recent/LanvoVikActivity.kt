/*
 * Hosts the recent-awards screen: a texture view, a header image and a tabbed pager of award
 * pages. onCreate wires the binding and view model, whose state this activity observes and whose
 * events go to an ActivityFinisher. onNavigate fills the screen from a LanvoVikUIModel; onUiEvent
 * narrows the pager to one award and makes the image, tabs and button visible and opaque.
 */
package nl.syrirel.app.awards.recent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.invoice.ui2.AwardUIModel
import app.awards.recent.AwardsStateAction
import app.awards.recent.AwardsTabConfigurator
import app.awards.recent.LanvoVikInitializer
import app.awards.recent.SurfaceTextureHandler
import app.awards.recent.ActivityFinisher
import awards2.AwardsEventSink
import awards2.Dismissible
import org.koin.core.parameter.ParametersHolder
import awards2.LanvoVikViewModel
import app.bindings.loadImage
import app.bindings.setSrc
import com.google.android.material.tabs.TabLayoutMediator
import nl.syrirel.databinding.ActivityLanvoVikBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.lanvovik.LanvoVikUIModel
import app.ui.util.ViewUtils
import app.ui5.SurfaceTextureCallbacks
import app.ui5.ViewPager2Callback

class LanvoVikActivity : AppCompatActivity(), AwardsEventSink {

    companion object {
        const val EXTRA_RECENT_AWARDS = "extra_recent_awards"

        fun createIntent(context: Context, awards: LanvoVikUIModel): Intent =
            Intent(context, LanvoVikActivity::class.java).apply {
                putExtra(EXTRA_RECENT_AWARDS, awards)
            }
    }

    /**
     * Lazy, so the finisher is built with the activity only on first use, when onCreate registers
     * it for events.
     */
    private val awardsViewModel: Dismissible by lazy { ActivityFinisher(this) }

    val lanvoVikViewModel: LanvoVikViewModel by viewModel(parameters = { LanvoVikInitializer(this, 0)() as ParametersHolder })

    /**
     * One adapter for the activity's whole life; later updates swap its items instead of building
     * a new one.
     */
    private val adapter: AwardsPagerAdapter by lazy {
        AwardsPagerAdapter(supportFragmentManager, lifecycle)
    }

    var binding: ActivityLanvoVikBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored and shown before the observers below register, so their callbacks
        // find it set; lifecycleOwner lets data-binding expressions follow LiveData.
        with(ActivityLanvoVikBinding.inflate(layoutInflater)) {
            binding = this
            setContentView(root)
            setViewModel(lanvoVikViewModel)
            lifecycleOwner = this@LanvoVikActivity
            viewPager.adapter = adapter
        }
        lanvoVikViewModel.events.observe(this, awardsViewModel)
        lanvoVikViewModel.state.observe(this, this)
    }

    override fun onNavigate(lanvoVik: LanvoVikUIModel) {
        binding?.textureView?.let { textureView ->
            val surfaceTextureHandler = SurfaceTextureHandler(this, lanvoVik.showTabIndicator)
            // With the surface ready, the handler runs at once with the view's measured size;
            // otherwise it is handed to a listener instead.
            if (textureView.isAvailable) {
                textureView.surfaceTexture?.let { surfaceTexture ->
                    surfaceTextureHandler.invoke(
                        surfaceTexture,
                        textureView.measuredWidth,
                        textureView.measuredHeight
                    )
                }
            } else {
                textureView.surfaceTextureListener =
                    SurfaceTextureCallbacks(null, null, null, surfaceTextureHandler)
            }
        }

        binding?.run {
            // The header shows the first award's image, or null when the list is empty.
            imageView.setSrc(lanvoVik.awards.firstOrNull()?.image)
            adapter.run {
                items = lanvoVik.awards
                this.notifyDataSetChanged()
            }
            // Attached after items are set, so the tabs are built for the new page count.
            TabLayoutMediator(tabLayout, viewPager, AwardsTabConfigurator())
                .attach()
            viewPager.registerOnPageChangeCallback(
                ViewPager2Callback(null, { AwardsStateAction(0, this@LanvoVikActivity, lanvoVik)(it) }, null)
            )
        }
    }

    /**
     * Does nothing when binding is null; otherwise the pager shows only this award.
     */
    override fun onUiEvent(awardDetails: AwardUIModel): Unit =
        binding?.run {
            adapter.run {
                imageView.loadImage(awardDetails.image)
                items = listOf(awardDetails)
                this.notifyDataSetChanged()
            }
            ViewUtils.show(imageView)
            contentView.alpha = 1f
            viewPager.alpha = 1f
            ViewUtils.show(tabLayout)
            imageButton.alpha = 1f
        } ?: Unit
}
