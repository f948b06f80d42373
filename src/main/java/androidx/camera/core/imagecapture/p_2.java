/*
 * Packs a kind code with two untyped arguments for a later run call: kind 0 completes a
 * TakePictureRequest with saved-file results, and any other kind renders a table head through
 * TableNodeRenderer.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;

import com.vladsch.flexmark.ext.tables.TableHead;
import com.vladsch.flexmark.ext.tables.internal.TableNodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;

// Runs one of several deferred calls, chosen by the kind given at construction.
public final class p_2 implements Runnable {
    public final int c;
    /**
     * Stored as Object and cast only inside run, so a pair that doesn't match the kind fails
     * there, not at construction.
     */
    public final Object p;
    public final Object q;

    public p_2(int kind, Object first, Object second) {
        this.c = kind;
        this.p = first;
        this.q = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                TakePictureRequest.b((TakePictureRequest) this.p, (ImageCapture.OutputFileResults) this.q);
                return;
            default:
                TableNodeRenderer.c((NodeRendererContext) this.p, (TableHead) this.q);
                return;
        }
    }
}
