/*
 * Bundles small, unrelated callbacks and helpers: a continuation that always yields 403, a
 * supplier that creates a new DefaultSurfaceProcessor on each get, and an interpolator that
 * delegates to Transition. Static helpers register a factory definition in a module, record a Dp
 * property in an inspector sequence, and build a message before throwing an illegal state
 * exception.
 */
package app.background;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.util.Supplier;

import app.di.BeanDefinition;
import app.di2.FactoryDefinition;
import app.modules.Module;
import tasks.Continuation;
import tasks.Task;

public final class SurfaceHelper implements Continuation, Supplier, Interpolator {

    /**
     * The factory is registered with the module before it is returned, so callers always receive
     * an already registered definition.
     */
    public static FactoryDefinition attachTo(final BeanDefinition beanDefinition, final Module module) {
        final FactoryDefinition factoryDefinition = new FactoryDefinition<>(beanDefinition);
        module.register(factoryDefinition);
        return factoryDefinition;
    }

    public static ValueElementSequence putDp(final float n, final ValueElementSequence valueElementSequence, final String s, final InspectorInfo inspectorInfo) {
        valueElementSequence.set(s, Dp.box_impl(n));
        return inspectorInfo.getProperties();
    }

    @Override
    public final Object recover(Task task) {
        // Ignores the task; RetryContinuation passes this to continueWith so that any completion
        // of the resend becomes 403.
        return 403;
    }

    @Override
    public Object get() {
        final DefaultSurfaceProcessor defaultSurfaceProcessor = new DefaultSurfaceProcessor();
        return defaultSurfaceProcessor;
    }

    @Override
    public float getInterpolation(final float n) {
        return Transition.g(n);
    }

    /**
     * Appends the number and the three strings with no separators, so 3, "a", "b", "c" gives
     * "3abc"; the builder keeps that text after the throw.
     */
    public static void failWith(final StringBuilder sb, final int n, final String s, final String s2, final String s3) {
        sb.append(n);
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        PreconditionsKt.throwIllegalStateException(sb.toString());
    }
}
