package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.airbnb.epoxy.L_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import nl.syrirel.app.explore.video.list.BraviVelListController;

import models.BarItem;

public final class b_2 implements CallbackToFutureAdapter.Resolver, L_2 {
    /**
     * Cast per interface: a BraviVelListController for unbinds, or a
     * WaitForRepeatingRequestStart for completers. A target of the other type fails the cast.
     */
    public final Object c;

    public b_2(Object target) {
        this.c = target;
    }

    /**
     * The model must be a BarItem.
     */
    @Override // com.airbnb.epoxy.L_2
    public void a(x_2 model, Object holder) {
        BraviVelListController.invokeFilterItemUnbound((BraviVelListController) this.c, (BarItem) model, (m_2.a_2) holder);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The value returned here becomes the future's debug tag.
        return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) this.c, completer);
    }
}
