/*
 * A Media3 cache-key factory that defers to the library default, plus static helpers for hash
 * folding and closed relative vector paths.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import java.util.List;

public final class DefaultCacheKeyFactory implements CacheKeyFactory {
    /**
     * Adds the float's hash to the running hash, then multiplies. For value 0f, hash 7 and
     * multiplier 31, the result is (0 + 7) * 31 = 217.
     */
    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Each segment starts where the previous one ended, close() returns to the subpath start, and
     * the builder's node list is returned.
     */
    public static List closedRelativePath(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx1, dy1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Keys match the stock Media3 default for every DataSpec.
     */
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }
}
