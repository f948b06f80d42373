/*
 * Gathers several small callbacks in one class: a task continuation that ignores its task and
 * yields -1, an epoxy binder that forwards error-item models to the controller's background
 * binding, and an interpolator that delegates to Transition. Two static helpers combine a Dp hash
 * with two ints and signal an unsupported operation.
 */
package app.background;

import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import kotlin.KotlinNothingValueException;

import app.explore.models.GenericErrorItemBindingModel;
import nl.syrirel.app.explore.me.ExploreMeController;
import tasks.Continuation;
import tasks.Task;

public final class ExploreMeBinder implements Continuation, Interpolator, com.airbnb.epoxy.J_2 {

    /**
     * With a Dp hash of 5, n2 of 2 and n3 of 31, the result is (5 + 2) * 31 = 217, and overflow
     * wraps as in int arithmetic.
     */
    public static int combineHash(final float n, final int n2, final int n3) {
        return (Dp.hashCode_impl(n) + n2) * n3;
    }

    public static KotlinNothingValueException unsupported() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    @Override
    public Object recover(Task task) {
        return -1;
    }

    @Override
    public void c(final com.airbnb.epoxy.x_2 model, final Object o, final int n) {
        ExploreMeController.bindErrorBackground((GenericErrorItemBindingModel) model, (com.airbnb.epoxy.m_2.a_2) o, n);
    }

    @Override
    public float getInterpolation(final float n) {
        return Transition.b(n);
    }
}
