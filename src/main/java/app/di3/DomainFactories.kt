/*
 * Builds one of two Koin definitions chosen by kind: a QR code repository from its remote API and
 * cache, or a series service.
 */
package app.di3

import app.qrcode.QrCodeCache
import app.qrcode.QrCodeRepository
import app.qrcode.RemoteQrCodeApi
import app.series2.SeriesItemMapper
import app.series2.SeriesServiceImpl
import io.ktor.client.HttpClient as RetrofitClient

class DomainFactories(
    @JvmField val kind: Int,
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        // Any kind other than 1, including a negative one, falls through to else and builds a
        // SeriesServiceImpl.
        return when (kind) {
            1 -> QrCodeRepository(
                p1.get(RemoteQrCodeApi::class),
                p1.get(QrCodeCache::class),
            )
            else -> {
                // The client is looked up under the OAuthRetrofit string qualifier, so it has to
                // be registered with that same qualifier; an unqualified client definition will
                // not match.
                val qualifier = org.koin.core.qualifier.StringQualifier("OAuthRetrofit")
                val client: RetrofitClient = p1.get(RetrofitClient::class, qualifier)
                val mapper: SeriesItemMapper = p1.get(SeriesItemMapper::class)
                SeriesServiceImpl(client, mapper)
            }
        }
    }
}
