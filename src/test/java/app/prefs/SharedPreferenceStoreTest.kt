/*
 * Checks SharedPreferenceStore over a private preferences file: absent keys read as null or -1,
 * stored values read back, and a removed key reads as null again.
 */
package app.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStoreTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("store-test", Context.MODE_PRIVATE)
    private val store = SharedPreferenceStore(prefs)

    @Test
    fun absentKeysReadAsNullAndStoredValuesReadBack() {
        assertNull(store.getDoubleOrNull("weight"))
        // getLong takes no key and gives -1 before anything is stored. After putLong writes under
        // KeyAccessTokenExpiration, getLong is expected to return that value.
        assertEquals(-1L, store.getLong())

        store.putDouble("weight", 72.5)
        store.putLong(1_700_000_000L, "KeyAccessTokenExpiration")

        assertEquals(72.5, store.getDoubleOrNull("weight")!!, 0.0)
        assertEquals(1_700_000_000L, store.getLong())

        store.remove("weight")
        assertNull(store.getDoubleOrNull("weight"))
    }
}
