/*
 * Holds one detector configuration whose fields start at fixed values, such as maxResults_ 10 and
 * threshold_ 0.5f, along with one shared default instance. The static setters write a field on the
 * instance they are given and set that field's bit in bitField0. newBuilder, getDefaultInstance
 * and s all hand out or start from that shared instance.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class DetectorOptions extends G0_2 implements m1_2 {
    private static final DetectorOptions DEFAULT_INSTANCE;
    /**
     * Each setter ORs in its own bit here: 2 for format_ and 32 for polygonList_. The other fields
     * start at their initial values and no shown code sets them.
     */
    private int bitField0;
    private l0_2 format_ = l0_2.p;
    private String label_ = "";
    private int maxResults_ = 10;
    private PolygonList polygonList_;
    private float threshold_ = 0.5f;
    private float minThreshold_ = 0.05f;
    private K0_2 values_ = z0_2.r;
    private f2_2 transform_;
    private int mode_ = 1;
    private int width_ = 320;
    private int height_ = 4;
    private int scale_ = 2;

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.g();
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Java runs this block once, when the class initializes and before newBuilder or
        // getDefaultInstance can execute, so DEFAULT_INSTANCE is assigned before either reads it.
        // G0_2.m then receives that instance.
        DetectorOptions defaultInstance = new DetectorOptions();
        DEFAULT_INSTANCE = defaultInstance;
        G0_2.m(DetectorOptions.class, defaultInstance);
    }

    public static void setPolygonList(DetectorOptions detectorOptions, PolygonList polygonList) {
        detectorOptions.polygonList_ = polygonList;
        detectorOptions.bitField0 |= 32;
    }

    public static void setFormat(DetectorOptions detectorOptions, l0_2 format) {
        // Throws NullPointerException for a null format before bitField0 or format_ changes, so a
        // failed call leaves the object as it was.
        format.getClass();
        detectorOptions.bitField0 |= 2;
        detectorOptions.format_ = format;
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object s(int methodId, G0_2 badgeEffect) {
        // Shifts the id to zero-based. For example, methodId 4 gives index 3 and a new
        // DetectorOptions. methodId 2 gives index 1, and any id outside 1 and 3 to 6 falls through
        // to null.
        int methodIndex = methodId - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new w1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
        }
        if (methodIndex == 3) {
            return new DetectorOptions();
        }
        if (methodIndex == 4) {
            return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
