/*
 * Converts a response body into a typed value using a list of converters, and builds a performance
 * console link. When no converter succeeds, deserializeBody falls back to the body itself, to
 * NullBody for a nullable type, or to an exception.
 */
package app.network

import app.analytics3.AppSetIdSource
import app.content.NullBody
import app.conversion.ConvertedFlow
import app.flow.FlowExtensions
import app.flow4.ListSource
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.g5_2
import io.ktor.serialization.ContentConvertException
import io.ktor.utils.io.o_2
import java.nio.charset.Charset
import typeinfo.TypeInfo

class ResponseConverter : AppSetIdSource {

    override fun getPerformanceSettings(): Any {
        return (g5_2.p.get() as f5_2).a()
    }

    companion object {
        @JvmStatic
        suspend fun deserializeBody(converters: ArrayList<*>, body: o_2, typeInfo: TypeInfo, charset: Charset): Any {
            // Takes the first flow element that is non-null or is met while body.o() is true, so
            // that element can still be null.
            val result = FlowExtensions.firstOrNull(ConvertedFlow(ListSource(converters), charset, typeInfo, body)) {
                it != null || body.o()
            }
            if (result != null) {
                return result
            }
            // Nothing converted: an unread body is handed back as is
            if (!body.o()) {
                return body
            }
            val type = typeInfo.type
            // A null type counts as non-nullable, so a String target throws here while String?
            // yields NullBody.
            if (type == null || !type.isNullable()) {
                throw ContentConvertException("No suitable converter found for $typeInfo", null)
            }
            return NullBody
        }

        @JvmStatic
        fun consoleUrl(projectId: String, appId: String): String {
            // Both ids are inserted as given, without escaping.
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }
    }
}
