/*
 * Holds two int size fields and two float lists, xValues_ and yValues_, each starting as z0_2.r.
 * setMinSize and setMaxSize write a field and mark it in bitField0 with bit 1 or 2. addXValue and
 * addYValue append a float to their list, first swapping in a new z0_2 when the current list's c
 * flag is false. A shared default instance is registered with G0_2.m when the class initializes,
 * and newBuilder and s start from it.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

import java.util.Arrays;
import java.util.List;

public final class PolygonData extends G0_2 implements m1_2 {
    private static final PolygonData DEFAULT_INSTANCE;
    private int bitField0;
    private int maxSize_;
    private int minSize_;
    private int extraInt_;
    private int spareInt_;
    private K0_2 xValues_ = z0_2.r;
    private K0_2 yValues_ = z0_2.r;

    public static PolygonDataBuilder newBuilder() {
        return (PolygonDataBuilder) DEFAULT_INSTANCE.g();
    }

    public static PolygonData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PolygonData defaultInstance = new PolygonData();
        DEFAULT_INSTANCE = defaultInstance;
        G0_2.m(PolygonData.class, defaultInstance);
    }

    public static void setMinSize(PolygonData polygonData, int minSize) {
        polygonData.bitField0 |= 1;
        polygonData.minSize_ = minSize;
    }

    public static void setMaxSize(PolygonData polygonData, int maxSize) {
        polygonData.bitField0 |= 2;
        polygonData.maxSize_ = maxSize;
    }

    // Replaces an immutable list with a grown mutable copy before appending
    public static void addXValue(PolygonData polygonData, float value) {
        List xValues = polygonData.xValues_;
        // When c is true, the list stays in place and f appends to it directly. Otherwise,
        // capacity is 10 for an empty list or twice the size, so a size of 6 gives 12.
        if (!((b0_2) xValues).c) {
            int size = xValues.size();
            int capacity = size == 0 ? 10 : size + size;
            z0_2 floatList = (z0_2) xValues;
            // Throws before the field is replaced, so polygonData keeps its old list.
            if (capacity < floatList.q) {
                throw new IllegalArgumentException();
            }
            // Arrays.copyOf fills the slots past the old length with 0.0f. The new z0_2 gets q
            // unchanged and true, and it, not the previous list, receives the value.
            float[] copy = Arrays.copyOf(floatList.p, capacity);
            polygonData.xValues_ = new z0_2(floatList.q, copy, true);
        }
        ((z0_2) polygonData.xValues_).f(value);
    }

    // Replaces an immutable list with a grown mutable copy before appending
    public static void addYValue(PolygonData polygonData, float value) {
        List yValues = polygonData.yValues_;
        // Follows the same steps as addXValue but applies them only to yValues_. The xValues_ list
        // is never touched here.
        if (!((b0_2) yValues).c) {
            int size = yValues.size();
            int capacity = size == 0 ? 10 : size + size;
            z0_2 floatList = (z0_2) yValues;
            if (capacity < floatList.q) {
                throw new IllegalArgumentException();
            }
            float[] copy = Arrays.copyOf(floatList.p, capacity);
            polygonData.yValues_ = new z0_2(floatList.q, copy, true);
        }
        ((z0_2) polygonData.yValues_).f(value);
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object s(int methodId, G0_2 badgeEffect) {
        // Zero-based index: methodId 4 yields a new PolygonData and methodId 5 yields a builder
        // over the default instance. Ids 2 and 7 or above return null.
        int methodIndex = methodId - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new w1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (methodIndex == 3) {
            return new PolygonData();
        }
        if (methodIndex == 4) {
            return new PolygonDataBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
