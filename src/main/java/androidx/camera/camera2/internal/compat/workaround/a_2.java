/*
 * Exposes one static method, d, whose body is empty.
 */
package androidx.camera.camera2.internal.compat.workaround;

public final class a_2 {
    // No-op.
    public static void d() {
    }
}
