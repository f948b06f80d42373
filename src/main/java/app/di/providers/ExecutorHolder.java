package app.di.providers;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import concurrency.BackgroundTasks;
import concurrency.BlockingTasks;
import concurrency.LightweightTasks;

/**
 * Contains references to the lightweight, background and blocking
 * {@link java.util.concurrent.Executor} instances.
 *
 */
public final class ExecutorHolder {

    /**
     * The {@link Executor} reference that all lightweight tasks are executed on.
     */
    @NonNull
    public final Executor lightweightExecutor;

    /**
     * The {@link Executor} reference that all background work is processed on.
     */
    @NonNull
    public final Executor backgroundExecutor;

    /**
     * The {@link Executor} that all blocking tasks are executed on.
     */
    @NonNull
    public final Executor blockingExecutor;

    /**
     * All three parameters have the type Executor, so swapping two arguments still compiles; only
     * the annotations tell them apart, and each field keeps whatever was passed in its position.
     */
    public ExecutorHolder(
            @LightweightTasks @NonNull Executor lightweightExecutor,
            @BackgroundTasks @NonNull Executor backgroundExecutor,
            @BlockingTasks @NonNull Executor blockingExecutor) {
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
    }
}
