/*
 * Holds a fixed integer resource id; the private constructors prevent instances of both classes.
 */
package androidx.compose.ui.graphics;

public final class GraphicsResources {

    public static final class IdResources {
        public static final int hide_graphics_layer_in_inspector_tag = 2131362403;

        private IdResources() {
        }
    }

    private GraphicsResources() {
    }
}
