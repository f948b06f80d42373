package app.di3

import app.lesson.previous.RemotePreviousLessonRepository
import app.qrcode3.QRCodeServiceImpl
import auth.token.StringTokenValue
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [index] 1 builds the previous lessons repository and any other index
 * the QR code service on the member's "OAuthRetrofit" client.
 */
class WidgetWorkerDependencyFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> RemotePreviousLessonRepository(scope.get(), scope.get())
        else -> QRCodeServiceImpl(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")), scope.get(), scope.get())
    }
}
