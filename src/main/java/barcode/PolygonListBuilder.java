/*
 * Builds PolygonList from a given G0_2 instance. The no-argument form starts from PolygonList's
 * shared default instance, which s also passes at index 4.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;

public final class PolygonListBuilder extends B0_2 implements m1_2 {
    public PolygonListBuilder(G0_2 badgeEffect) {
        super(badgeEffect);
    }

    public PolygonListBuilder() {
        super(PolygonList.getDefaultInstance());
    }
}
