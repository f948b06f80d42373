/*
 * Small composer helpers, one of which stores a remembered int and then applies a node setter.
 */
package androidx.compose.animation;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.Collections;
import java.util.HashMap;

public final class ComposerUpdateHelper {

    public static void copyUnmodifiableMap(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * The remembered value is recorded first, then apply passes value and function2 to the
     * composer for the current node.
     */
    public static void updateAndApply(int rememberedValue, Composer composer, int value, Function2 function2) {
        composer.updateRememberedValue(rememberedValue);
        composer.apply(value, function2);
    }
}
