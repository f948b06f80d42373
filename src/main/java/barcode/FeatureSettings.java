/*
 * Holds one settings record with two l0_2 fields, two strings, four floats and an int, all
 * starting at fixed values such as alpha_ 0.85f and kind_ 1. A shared default instance is created
 * and registered with G0_2.m when the class initializes. setPrimary and setSecondary write their
 * field and mark it in bitField0, and s answers numbered requests.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

public final class FeatureSettings extends G0_2 implements m1_2 {
    private static final FeatureSettings DEFAULT_INSTANCE;
    /**
     * Set by setPrimary with bit 2 and by setSecondary with bit 8, so each setter marks only its
     * own field.
     */
    private int bitField0;
    private l0_2 primary_ = l0_2.p;
    private l0_2 secondary_ = l0_2.p;
    private String label_ = "";
    private float minScale_ = 0.25f;
    private float maxScale_ = 0.25f;
    private String tag_ = "";
    private float ratio_ = 0.5f;
    private float alpha_ = 0.85f;
    private int kind_ = 1;

    public static FeatureSettingsBuilder newBuilder() {
        return (FeatureSettingsBuilder) DEFAULT_INSTANCE.g();
    }

    public static FeatureSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        FeatureSettings defaultInstance = new FeatureSettings();
        DEFAULT_INSTANCE = defaultInstance;
        G0_2.m(FeatureSettings.class, defaultInstance);
    }

    public static void setPrimary(FeatureSettings featureSettings, l0_2 primary) {
        // Throws NullPointerException for a null value before any field changes. setSecondary does
        // the same.
        primary.getClass();
        featureSettings.bitField0 |= 2;
        featureSettings.primary_ = primary;
    }

    public static void setSecondary(FeatureSettings featureSettings, l0_2 secondary) {
        secondary.getClass();
        featureSettings.bitField0 |= 8;
        featureSettings.secondary_ = secondary;
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object s(int methodId, G0_2 badgeEffect) {
        // Zero-based index: methodId 1 returns the byte 1, 3 returns a w1_2 with ten entries, 4
        // returns a new instance, 5 returns a builder and 6 returns the default instance. Any
        // other id returns null.
        int methodIndex = methodId - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new w1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
        }
        if (methodIndex == 3) {
            return new FeatureSettings();
        }
        if (methodIndex == 4) {
            return new FeatureSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
