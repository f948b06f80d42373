/*
 * Holds a list of PolygonData entries in polygons_, which starts as v1_2.r. addPolygon appends one
 * entry, first replacing the list with the result of n when c() reports false. A shared default
 * instance is registered with G0_2.m when the class initializes, and s's descriptor array pairs an
 * empty string with PolygonData.class.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

public final class PolygonList extends G0_2 implements m1_2 {
    private static final PolygonList DEFAULT_INSTANCE;
    private N0_2 polygons_ = v1_2.r;

    public static PolygonListBuilder newBuilder() {
        return (PolygonListBuilder) DEFAULT_INSTANCE.g();
    }

    public static PolygonList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PolygonList defaultInstance = new PolygonList();
        DEFAULT_INSTANCE = defaultInstance;
        G0_2.m(PolygonList.class, defaultInstance);
    }

    // Replaces an immutable list with a grown mutable copy before appending
    public static void addPolygon(PolygonList polygonList, PolygonData polygonData) {
        N0_2 polygons = polygonList.polygons_;
        // An empty list gives n(10), and a list of 4 gives n(8). The add then goes to the newly
        // stored result, not to the old list.
        if (!polygons.c()) {
            int size = polygons.size();
            polygonList.polygons_ = polygons.n(size == 0 ? 10 : size + size);
        }
        polygonList.polygons_.add(polygonData);
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object s(int methodId, G0_2 badgeEffect) {
        // Zero-based index: ids 1, 3, 4, 5 and 6 map to the byte, the descriptor, a new list, a
        // builder and the default instance. Any other id returns null.
        int methodIndex = methodId - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new w1_2(DEFAULT_INSTANCE, "", new Object[]{"", PolygonData.class});
        }
        if (methodIndex == 3) {
            return new PolygonList();
        }
        if (methodIndex == 4) {
            return new PolygonListBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
