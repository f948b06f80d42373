/*
 * Gathers unrelated helpers that share no state: an index shift, Koin factory registration,
 * parsing a JSON object into BuildIdInfo, and turning a media3 Cue into a Bundle. Only the JSON
 * reader has an order of calls, opening and closing the object around its key loop.
 */
package app.di3;

import android.util.JsonReader;

import androidx.media3.common.text.Cue;

import java.io.IOException;


import com.google.firebase.crashlytics.internal.common.BuildIdInfo;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class NativeLibraryInfoAdapter {
    /** Maps 0..4 to 1..5; any other value maps to 0. */
    public static int offsetIndex(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        // Example: 3 skips this branch and returns 4, while 7 or -1 enters it and the ternary
        // yields 0.
        if (i != 3) {
            return i != 4 ? 0 : 5;
        }
        return 4;
    }

    /**
     * Registers a factory for the definition under its primary type; the caller receives the same
     * instance that the module indexed.
     */
    public static <T> FactoryInstanceFactory<T> wrapAndSubscribe(BeanDefinition<T> beanDefinition, Module module) {
        FactoryInstanceFactory<T> factory = new FactoryInstanceFactory<>(beanDefinition);
        module.indexPrimaryType(factory);
        return factory;
    }

    /**
     * Consumes one whole JSON object from the reader; keys may come in any order, and a repeated
     * key keeps its last value.
     */
    public Object a(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String buildId = null;
        String libraryName = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null libraryName");
                    }
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null buildId");
                    }
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null arch");
                    }
                default:
                    // Skips the whole unknown value, nested content included, so the next nextName
                    // call lands on a key.
                    jsonReader.skipValue();
                    continue;
            }
        }
        // Closing the object here leaves the reader just past it for whoever reads on.
        jsonReader.endObject();
        if (arch != null && libraryName != null && buildId != null) {
            // The constructor takes libraryName, arch, buildId in that order, not the order of the
            // checks.
            return new BuildIdInfo(libraryName, arch, buildId);
        }
        // Each absent field adds a leading space and its name; an object holding only libraryName
        // gives "Missing required properties: arch buildId".
        StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }

    /**
     * Any argument that is not a Cue throws ClassCastException.
     */
    public Object apply(Object obj) {
        return ((Cue) obj).toSerializableBundle();
    }
}
