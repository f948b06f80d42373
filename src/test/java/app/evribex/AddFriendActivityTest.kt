package app.evribex

import alternatives.waitForMainLooper
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.evribex.add.AddFriendViewModel
import friend.AddFriendArgs
import nl.syrirel.app.user.evribex.add.AddFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a friend: the name from the intent and a typed e-mail are sent, and the screen closes with OK. */
@RunWith(RobolectricTestRunner::class)
class AddFriendActivityTest : BackendStandInTest() {

    @Test
    fun addedFriendIsSentAndTheScreenCloses() {
        logInAsMember()
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddFriendActivity::class.java)
            .putExtra("ArgName", "Sam Friend")
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<AddFriendViewModel> { parametersOf(AddFriendArgs(null, "Sam Friend")) }

        // As the e-mail field and the submit button do.
        viewModel.uiState.value.emailField.onValueChange("sam@example.com")
        viewModel.onSubmit()
        waitForMainLooper("the friend to be added", { viewModel.state.value }) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
