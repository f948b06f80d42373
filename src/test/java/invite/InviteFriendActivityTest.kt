/*
 * Opens InviteFriendActivity through Robolectric with an intent naming a friend, then checks the
 * invite call and the failure result. A fake RemoteItemSource records each id passed to
 * inviteFriend, or throws IOException when unreachable is set. Koin serves it wrapped in
 * SessionSourceHolder. Each test opens the sheet, calls onInviteFriend and idles the main looper
 * before asserting, because the invite is a suspend call.
 */
package invite

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.source.RemoteItemSource
import app.faq.ui.ResultStatus
import app.data.source.SessionSourceHolder
import friendship.model.FriendshipOverview
import friendship.model.FriendshipStatus
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import nl.syrirel.app.user.evribex.invite.InviteFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting a friend: the sheet opens for the friend in its intent and sends the invite for that friend. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendActivityTest {
    /**
     * The ids of invites that went through, in call order.
     */
    private val invited = mutableListOf<String>()
    /**
     * Must be set before onInviteFriend runs; while it is true, inviteFriend throws and records
     * nothing.
     */
    private var unreachable = false

    private val source = object : RemoteItemSource {
        override fun observeFriendshipOverview(): Flow<FriendshipOverview?> = flowOf(null)
        override suspend fun addFriend(start: String, end: String) = Unit
        override suspend fun inviteFriend(id: String) { if (unreachable) throw IOException("no connection") else invited += id }
        override suspend fun renewFriendRequest(start: String, end: String) = Unit
        override suspend fun removeFriend(id: String) = Unit
    }

    private fun openSheet(): InviteFriendActivity {
        // The app's start registers the invite sheet's view model; only the friends source is this test's.
        loadKoinModules(module { single { SessionSourceHolder(source) } })
        // The extras give id "friend-7", first name "Sam" and status Pending, which the assertions
        // below compare against.
        val intent = Intent(ApplicationProvider.getApplicationContext(), InviteFriendActivity::class.java)
            .putExtra(InviteFriendActivity.FRIEND_ID_ARG, "friend-7")
            .putExtra(InviteFriendActivity.FRIEND_FIRST_NAME_ARG, "Sam")
            .putExtra(InviteFriendActivity.FRIEND_EMAIL_ARG, "sam@example.com")
            .putExtra(InviteFriendActivity.FRIEND_STATUS_ARG, FriendshipStatus.Pending)
        // setup drives the activity through create, start and resume, so its view model exists on
        // return.
        return Robolectric.buildActivity(InviteFriendActivity::class.java, intent).setup().get()
    }

    @Test
    fun invitesTheFriendNamedInTheIntent() {
        val activity = openSheet()

        assertEquals("Sam", activity.viewModel.settings.friend.name)
        activity.viewModel.onInviteFriend()
        // Runs the work the invite posted to the main looper, so its outcome is visible before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one invite, carrying the id from the intent.
        assertEquals(listOf("friend-7"), invited)
    }

    /** An invite that cannot be sent closes the sheet with a Failure, which the friends overview turns into its retry dialog. */
    @Test
    fun aFailedInviteClosesTheSheetWithFailure() {
        unreachable = true
        val activity = openSheet()
        activity.viewModel.onInviteFriend()
        shadowOf(Looper.getMainLooper()).idle()

        // The result intent is the one the activity passed to setResult before finishing.
        val result = shadowOf(activity).resultIntent
        assertEquals(ResultStatus.Failure, result.getSerializableExtra(InviteFriendActivity.RESULT_EXTRA))
        // The friend's id travels back with the Failure status.
        assertEquals("friend-7", result.getStringExtra(InviteFriendActivity.FRIEND_ID_ARG))
    }
}
