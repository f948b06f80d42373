package performance

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import elroren.BodySide
import elroren.ElroRenOverviewUIModel
import fitness.performance.TrainedMuscle
import nl.syrirel.app.performance.overview.muscle.ElroRenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import performance.ui.PerformanceDataType
import performance.ui.TargetedMusclesUIModel

/** The muscles page the performance tab opens: it shows the trained muscles of the side tapped. */
@RunWith(RobolectricTestRunner::class)
class ElroRenActivityTest {

    @Test
    fun showsTheMusclesOfTheSideTapped() {
        val muscles = TargetedMusclesUIModel(
            PerformanceDataType.WEEK_STREAK,
            TrainedMuscle("https://img.example/front.png", "https://img.example/back.png", listOf("Chest", "Biceps")),
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), ElroRenActivity::class.java)
            .putExtra("EXTRA_TARGETED_MUSCLES", muscles)
            .putExtra("EXTRA_BODY_SIDE", BodySide.BACK)
        val activity = Robolectric.buildActivity(ElroRenActivity::class.java, intent).setup().get()

        assertEquals(
            ElroRenOverviewUIModel("Chest, Biceps", "https://img.example/back.png"),
            activity.viewModel.value.uiState.value,
        )
    }
}
