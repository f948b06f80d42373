package startup

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartupActionTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun startsKoinWithTheApplicationAsContext() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        app.AppStartupAction()

        assertSame(app, GlobalContext.get().get<Context>())
        assertNotNull(RxJavaPlugins.getErrorHandler())
    }
}
