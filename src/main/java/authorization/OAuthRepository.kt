package authorization

import app.mapping.Converter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.io.Serializable
import valmevio.PreviousLessonsResponse

/**
 * The member's previous lessons from the backend, through the signed-in client.
 */
class OAuthRepository(
    private val client: HttpClient,
    private val config: OAuthConfig,
) : Converter {
    override suspend fun convert(): Serializable =
        ArrayList(config.map(client.get("/v1/previous_scheduled_class_types").body<PreviousLessonsResponse>()))
}
