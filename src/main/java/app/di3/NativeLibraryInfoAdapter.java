package app.di3;

import android.util.JsonReader;

import androidx.media3.common.text.Cue;

import java.io.IOException;

import util.trace.MessageFormatter;

public final class NativeLibraryInfoAdapter implements q2.f_2, f3.b_2.a_2 {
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
        if (i != 3) {
            return i != 4 ? 0 : 5;
        }
        return 4;
    }

    /**
     * The caller receives the same instance that module.b was given.
     */
    public static Pm.a_2 wrapAndSubscribe(Om.a_2 beanDefinition, org.koin.core.module.Module module) {
        Pm.a_2 factory = new Pm.a_2<>(beanDefinition, 0);
        module.b(factory);
        return factory;
    }

    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String buildId = null;
        String libraryName = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A repeated key keeps its last value.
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
                    // Unknown keys are skipped, so extra fields do not fail parsing.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        if (arch != null && libraryName != null && buildId != null) {
            return new e3.d_2(arch, libraryName, buildId);
        }
        // Each missing name gets a leading space, e.g. " libraryName buildId" when only arch was
        // read.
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
        throw new IllegalStateException(MessageFormatter.concat("Missing required properties:", sb));
    }

    @Override
    public Object apply(Object obj) {
        // Any input other than a Cue throws ClassCastException.
        return ((Cue) obj).toSerializableBundle();
    }
}
