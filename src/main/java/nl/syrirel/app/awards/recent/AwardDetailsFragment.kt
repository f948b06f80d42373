/*
 * Shows one award on a pager page. newInstance stores the award in the arguments and
 * getAwardDetails reads it back: onViewCreated fills the icon, title and description, and onResume
 * logs the award name. Missing or mistyped arguments leave the views empty and log nothing.
 */
package nl.syrirel.app.awards.recent

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.invoice.ui2.AwardUIModel
import app.bindings.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.FragmentAwardDetailsBinding
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen

class AwardDetailsFragment : Fragment(R.layout.fragment_award_details) {

    private val ui: FragmentAwardDetailsBinding by viewBinding()

    private val analytics by inject<AnalyticsTracker>()

    /**
     * Logs on every resume, so coming back to this page logs again; a null name skips the event.
     */
    override fun onResume() {
        super.onResume()
        getAwardDetails()?.name?.let {
            analytics.logActionWithParams(AnalyticsScreen.PerformanceAchievementsDetails, AnalyticsParam.AwardName to it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.apply {
            getAwardDetails()?.let { award ->
                iconImage.loadImage(award.image)
                descriptionText.text = award.description
                titleText.text = award.title
            }
        }
    }

    fun getAwardDetails(): AwardUIModel? {
        val arguments = arguments ?: return null
        // The typed lookup is only available from API 33 on
        return if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(EXTRA_AWARD_UI_MODEL, AwardUIModel::class.java)
        } else {
            // The safe cast yields null rather than throwing when the stored value has another
            // type.
            arguments.getSerializable(EXTRA_AWARD_UI_MODEL) as? AwardUIModel
        }
    }

    companion object {
        private const val EXTRA_AWARD_UI_MODEL = "extra_award_ui_model"

        fun newInstance(awardUIModel: AwardUIModel): Fragment {
            val fragment = AwardDetailsFragment()
            // Arguments survive the framework recreating the fragment through its no-argument
            // constructor, which a field would not.
            fragment.arguments = Bundle().apply { putSerializable(EXTRA_AWARD_UI_MODEL, awardUIModel) }
            return fragment
        }
    }
}
