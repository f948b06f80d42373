package app.resources

import android.content.Context
import app.R
import app.newfeatures.NewFeaturesSource
import app.newfeatures.model.NewFeature
import com.google.android.gms.internal.cast.H_2
import q8.e_2
import r8.c_2
import s8.z_2

class RawResourceLoader(private val context: Context, private val format: c_2) : NewFeaturesSource {
    /**
     * Declared as Any, so callers must check or cast the result.
     */
    override fun fetchFeatures(): Any {
        // The resource is opened again on every call, and nothing here caches the parsed features.
        val stream = context.resources.openRawResource(R.raw.features_len)
        val serializer = e_2(NewFeature.serializer())
        val reader = H_2(stream)
        try {
            return z_2.a(
                format,
                serializer,
                reader
            )
        } finally {
            // Releases the reader's buffer; the stream itself stays open.
            reader.c()
        }
    }
}
