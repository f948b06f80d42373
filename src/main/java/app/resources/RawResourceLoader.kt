/*
 * Supplies new-features data by decoding a bundled JSON raw resource with the injected Json
 * format.
 */
package app.resources

import android.content.Context
import app.R
import app.newfeatures.NewFeaturesSource
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import newfeatures.model.VersionedFeatureGson

class RawResourceLoader(private val context: Context, private val format: Json) : NewFeaturesSource {
    /**
     * Reads the bundled list of versioned features.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun fetchFeatures(): List<VersionedFeatureGson> {
        // The stream is opened here, and use below closes it even when decoding throws.
        val stream = context.resources.openRawResource(R.raw.features_len)
        // The resource must hold a JSON array of these entries.
        val serializer = ListSerializer(VersionedFeatureGson.serializer())
        return stream.use { format.decodeFromStream(serializer, it) }
    }
}
