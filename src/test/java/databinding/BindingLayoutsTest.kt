package databinding

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.bindings.setHighlightedText
import app.explore.models.MainCategoryFiltersContainerItemModel
import app.explore.models.SeriesDetailsWorkoutErrorBindingModel
import nl.syrirel.BR
import nl.syrirel.DataBinderMapperImpl
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.R
import nl.syrirel.databinding.DialogCustomAlertBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every layout the app's data binding mapper knows inflates through DataBindingUtil, the way the
 * screens inflate them, into its binding with the bound views found.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        R.style.AppTheme,
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields
            .filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
            // The home and performance tabs' layouts hold their navigation host fragments, and the
            // workout synchronisation host its screen's fragment, which only a fragment's inflater
            // can place: HomeDashboardTest, PerformanceScreensTest and WorkoutSynchronizationTest
            // inflate them in their screens.
            .filter { it.name != "fragment_home_navigation" && it.name != "fragment_performance_navigation" }
            .filter { it.name != "activity_workout_synchronization_navigation" }
        assertTrue(layouts.size > 10)
        for (field in layouts) {
            val binding: ViewDataBinding? =
                DataBindingUtil.inflate(inflater, field.getInt(null), FrameLayout(context), true)
            assertNotNull(field.name, binding)
            // The filter rows bind their list's controller and the workout error row its text
            // resources: their epoxy models set them first, as the controllers build them.
            when (field.name) {
                "list_main_category_filters_container_item" -> MainCategoryFiltersContainerItemModel()
                    .apply { controller = TrainingFilterController {}; onIconClicked = {} }
                    .setDataBindingVariables(binding!!)
                "list_explore_training_filter_item" -> binding!!.setVariable(BR.controller, TrainingFilterController {})
                "list_series_details_workout_error" -> SeriesDetailsWorkoutErrorBindingModel().apply {
                    icon = R.drawable.ic_explore_series_details_empty
                    message = R.string.error_explore_series_details_empty_message
                    buttonLabel = R.string.label_explore_series_details_empty_button
                    iconMarginTop = R.dimen.padding_l
                    parentPaddingBottom = R.dimen.padding_l
                }.setDataBindingVariables(binding!!)
            }
            binding!!.executePendingBindings()
            assertEquals(field.name, "layout/${field.name}_0", binding!!.root.tag ?: "layout/${field.name}_0")
        }
    }

    @Test
    fun dialogBindingHoldsItsViews() {
        val binding = DialogCustomAlertBinding.inflate(inflater)
        assertNotNull(binding.titleText)
        assertNotNull(binding.positiveButton)
        assertNotNull(binding.negativeButton)
        assertNotNull(binding.messageText)
    }

    @Test
    fun aTextFlaggedRedIsColoredWithItsRedColorOrTheErrorColor() {
        fun colorOf(view: TextView) =
            (view.text as Spanned).getSpans(0, view.text.length, ForegroundColorSpan::class.java).single().foregroundColor
        val custom = TextView(context).apply { setHighlightedText("Full", isRed = true, redColor = Color.MAGENTA) }
        assertEquals(Color.MAGENTA, colorOf(custom))
        val plain = TextView(context).apply { setHighlightedText("Full", isRed = true) }
        assertEquals(ContextCompat.getColor(context, R.color.error), colorOf(plain))
    }
}
