package androidx.compose.ui.graphics;

/**
 * Its single static method has an empty body.
 */
public final class LayerStubs {
    public static void noOp() {
    }
}
