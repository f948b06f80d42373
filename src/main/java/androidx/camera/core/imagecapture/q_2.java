/*
 * Packs a kind code with two untyped arguments for a later run call: kind 0 hands an
 * ImageCaptureException to a TakePictureRequest, kind 1 renders a table body through
 * TableNodeRenderer, and any other value renders a paragraph through CoreNodeRenderer.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

import com.vladsch.flexmark.ast.Paragraph;
import com.vladsch.flexmark.ext.tables.TableBody;
import com.vladsch.flexmark.ext.tables.internal.TableNodeRenderer;
import com.vladsch.flexmark.html.renderer.CoreNodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;

// Runs one of several deferred calls, chosen by the kind given at construction.
public final class q_2 implements Runnable {
    public final int c;
    /**
     * p and q stay untyped until run casts them, so a pair that doesn't match the kind throws
     * ClassCastException only when run is called.
     */
    public final Object p;
    public final Object q;

    public q_2(int kind, Object first, Object second) {
        this.c = kind;
        this.p = first;
        this.q = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                TakePictureRequest.a((TakePictureRequest) this.p, (ImageCaptureException) this.q);
                return;
            case 1:
                TableNodeRenderer.h((NodeRendererContext) this.p, (TableBody) this.q);
                return;
            default:
                CoreNodeRenderer.h((NodeRendererContext) this.p, (Paragraph) this.q);
                return;
        }
    }
}
