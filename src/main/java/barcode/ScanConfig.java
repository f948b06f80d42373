/*
 * Pairs one DetectorOptions with one FeatureSettings and ties the type to ScanConfigBuilder
 * through G0_2's type parameters. setDetector and setFeatures store whatever reference they
 * receive, null included, and set bit 1 or 2 in bitField0. The shared default instance is
 * registered with G0_2.m when the class initializes, and getDefaultInstance and s at index 5
 * return it.
 */
package barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

public final class ScanConfig extends G0_2<ScanConfig, ScanConfigBuilder> implements m1_2 {
    private static final ScanConfig DEFAULT_INSTANCE;
    private int bitField0;
    private DetectorOptions detector;
    private FeatureSettings features;

    public static ScanConfigBuilder newBuilder() {
        return (ScanConfigBuilder) DEFAULT_INSTANCE.g();
    }

    public static ScanConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScanConfig defaultInstance = new ScanConfig();
        DEFAULT_INSTANCE = defaultInstance;
        G0_2.m(ScanConfig.class, defaultInstance);
    }

    public static void setDetector(ScanConfig scanConfig, DetectorOptions detectorOptions) {
        scanConfig.detector = detectorOptions;
        scanConfig.bitField0 |= 1;
    }

    public static void setFeatures(ScanConfig scanConfig, FeatureSettings featureSettings) {
        scanConfig.features = featureSettings;
        scanConfig.bitField0 |= 2;
    }

    // Dispatches the generated-message operations by their index
    @Override
    @NonNull
    public final Object s(int methodId, @NonNull G0_2 badgeEffect) {
        // Zero-based index: methodId 3 returns a w1_2 with three entries, 4 returns a new
        // ScanConfig and 5 returns a builder. Ids other than 1 and 3 to 6 return null.
        int methodIndex = methodId - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new w1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (methodIndex == 3) {
            return new ScanConfig();
        }
        if (methodIndex == 4) {
            return new ScanConfigBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
