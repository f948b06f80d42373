package androidx.compose.ui.graphics;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

/**
 * A Guava Function whose behaviour is chosen by a kind code fixed at construction. It has a static
 * arithmetic helper.
 */
public final class MediaObjectFactory implements Function {
    /**
     * 1 selects Format decoding from a Bundle; every other value builds an analytics collector
     * from a Clock.
     */
    public final int kind;

    public MediaObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Computes (base - value * factor) * scale. For factor 2, value 3, base 10 and scale 0.5, the
     * result is (10 - 6) * 0.5 = 2.
     */
    public static float scaleDifference(float factor, float value, float base, float scale) {
        return (base - (value * factor)) * scale;
    }

    @Override
    public Object apply(Object obj) {
        // The argument is cast to match the kind, so a wrong type throws ClassCastException.
        switch (this.kind) {
            case 1:
                return Format.fromBundle((Bundle) obj);
            default:
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }
}
