package app.newfeatures

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppVersionConfig
import app.domain.profile.BoolSource
import app.error2.DeepLink
import app.newfeatures2.GetNewFeatures
import app.newfeatures2.GetUnseenNewFeatures
import app.newfeatures2.UnseenFeatureStore
import app.recents.holder.DataHolder
import app.resources.RawResourceLoader
import app.version.AppVersion
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "What's new" after an update: the bundled features newer than the last seen version, once. */
@RunWith(RobolectricTestRunner::class)
class NewFeaturesTest {

    @Test
    fun bundledFeaturesOfNewerVersionsAreShownOnceThenMarkedSeen() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = LocalNewFeaturesRepository(context, RawResourceLoader(context, Json))
        val member = object : BoolSource { override fun invoke() = false }
        val guest = object : BoolSource { override fun invoke() = true }
        val unseen = GetUnseenNewFeatures(
            GetNewFeatures(storage, member), UnseenFeatureStore(storage), storage, DataHolder(AppVersionConfig()),
        )

        val features = unseen.retrieveUnseenFeatures(AppVersion(6, 11, 0))
        assertEquals(listOf("new_feature_friends", "new_feature_qr_check_in"), features?.map { it.analyticsKey })
        assertEquals(DeepLink.EvriBex, features?.first()?.link)
        assertEquals(AppVersion(6, 12, 0), storage.getLastSeenVersion())
        assertNull(unseen.retrieveUnseenFeatures(AppVersion(6, 12, 0)))

        assertEquals(listOf("new_feature_qr_check_in"), GetNewFeatures(storage, guest)()?.map { it.analyticsKey })
    }
}
