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
import app.composeTexts
import app.nodes
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import app.tapText
import app.isEnabled
import org.json.JSONObject
import evribex.openFriends
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a friend from the friends overview's invite button: an e-mail that is no address shows why
 * it cannot be sent; a name and an e-mail are sent, and the screen closes with OK. Sending a waiting
 * invitation again opens it with the friend's name filled in: an e-mail alone makes it ready to send.
 */
@RunWith(RobolectricTestRunner::class)
class AddFriendActivityTest : BackendStandInTest() {

    override fun changeSeed(seed: JSONObject) {
        // A friend whose invitation waits: the overview offers to send it again.
        seed.getJSONObject("member").getJSONArray("friendships")
            .put(JSONObject("""{"id": "f2", "name": "Sam", "email": "sam@example.com", "status": "pending"}"""))
    }

    @Test
    fun addedFriendIsSentAndTheScreenCloses() {
        logInAsMember()
        val friends = openFriends().requireView()
        waitForMainLooper("the friends", { composeTexts(friends) }) { "Alex" in composeTexts(friends) }
        tapText(friends, "Invite")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        waitForMainLooper("the add-friend screen", { null }) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<AddFriendViewModel> { parametersOf(AddFriendArgs(null, null)) }
        val form = viewModel.uiState.value

        // As typing in the fields and leaving the e-mail field do.
        form.nameField.onValueChange("Chris")
        form.emailField.onValueChange("chris-at-example")
        form.emailField.onFocusLost()
        val screen = activity.window.decorView
        waitForMainLooper("the e-mail's error", { composeTexts(screen) }) { "Enter a valid e-mail address" in composeTexts(screen) }
        // Focused, the name field shows its clear button at its end, after the typed text, not over its start.
        fun name() = nodes(screen).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Chris" }
        name().config[SemanticsActions.RequestFocus].action!!.invoke()
        fun clear() = nodes(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.boundsInRoot.center.y in name().boundsInRoot.top..name().boundsInRoot.bottom }
        waitForMainLooper("the clear button", { nodes(screen).map { it.boundsInRoot } }) { clear() != null }
        assertTrue(clear()!!.boundsInRoot.left > name().boundsInRoot.center.x)

        form.emailField.onValueChange("chris@example.com")
        viewModel.onSubmit()
        waitForMainLooper("the friend to be added", { viewModel.state.value }) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun sendAgainOpensTheFormWithTheNameWhichSendsOnceAnEmailIsTyped() {
        logInAsMember()
        val friends = openFriends().requireView()
        waitForMainLooper("the friends", { composeTexts(friends) }) { "Send again" in composeTexts(friends) }
        tapText(friends, "Send again")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        waitForMainLooper("the add-friend screen", { null }) { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(AddFriendActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = activity.window.decorView
        // As typing the e-mail does; the name is left as filled in.
        val viewModel = activity.getViewModel<AddFriendViewModel> { parametersOf(AddFriendArgs(null, null)) }
        viewModel.uiState.value.emailField.onValueChange("sam@example.org")
        waitForMainLooper("Send to take a tap", { composeTexts(screen) }) { isEnabled(screen, "Send") }
        tapText(screen, "Send")
        // Once sent, Send takes no second tap while the screen closes.
        waitForMainLooper("Send to take no second tap", { viewModel.state.value }) { activity.isFinishing && !isEnabled(screen, "Send") }
    }
}
