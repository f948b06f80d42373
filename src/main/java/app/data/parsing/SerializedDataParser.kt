/*
 * Turns a serialized string into an UpdateBanner by decoding it with the injected Json as a
 * ProfileDetailsUpdateBanner and copying its message. A null input, a decode error or any other
 * exception yields an UpdateBanner whose message is null.
 */
package app.data.parsing

import ui.banner.UpdateBanner
import profile.model.ProfileDetailsUpdateBanner
import kotlinx.serialization.json.Json
import session3.SessionFactory

class SerializedDataParser(
    val json: Json
) : SessionFactory {

    override fun createFor(serializedData: String?): UpdateBanner {
        return try {
            if (serializedData != null) {
                val result = json.decodeFromString(ProfileDetailsUpdateBanner.serializer(), serializedData)
                if (result != null) {
                    return UpdateBanner(result.message)
                }
            }
            // Reached when the input is null or decoding gives null; the catch below turns this
            // into the null-message banner.
            throw IllegalStateException("The data provided was not serialized properly.")
        } catch (ex: Exception) {
            UpdateBanner(null)
        }
    }
}
