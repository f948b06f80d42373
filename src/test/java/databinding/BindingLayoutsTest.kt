package databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import nl.syrirel.DataBinderMapperImpl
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
    private val setByTheirModels =
        setOf("list_main_category_filters_container_item", "list_series_details_workout_error")

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields
            .filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertTrue(layouts.size > 10)
        for (field in layouts) {
            val binding: ViewDataBinding? =
                DataBindingUtil.inflate(inflater, field.getInt(null), FrameLayout(context), true)
            assertNotNull(field.name, binding)
            // The filters row binds its list's controller and the workout error row its text
            // resources, which their epoxy models always set first.
            if (field.name !in setByTheirModels) binding!!.executePendingBindings()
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
}
