/*
 * Starts one Unit-typed request for each subscribe call on a fixed immediate scheduler. The stored
 * config is resolved against that scheduler, and a CallbackObserver is built from it and the
 * stream params. The params receive a canceller for that request, and only then does the request
 * start with the transformer.
 */
package app.reactive;

import app.callbacks.Function2;

import scheduling.SchedulerHooks;
import scheduling.CoroutineScope;
import scheduling.Priority;
import scheduling.ImmediateScheduler;

import kotlin.Unit;

import helpers.DisposableHelper;
import helpers.ObserverWrapper;

public final class StreamSubscriber {
    public final CoroutineScope scheduler;
    public final configs.Config config;
    public final Function2 transformer;

    public StreamSubscriber(configs.Config config, Function2 transformer) {
        ImmediateScheduler immediate = ImmediateScheduler.INSTANCE;
        // Always ImmediateScheduler.INSTANCE; the constructor takes no scheduler.
        this.scheduler = immediate;
        this.config = config;
        this.transformer = transformer;
    }

    public final void subscribe(streams.StreamSource.Params params) {
        configs.Config resolvedConfig = SchedulerHooks.resolveConfig(scheduler, config);
        scheduling.Request<Unit> request = new CallbackObserver(resolvedConfig, params);
        SubscriptionCanceller canceller = new SubscriptionCanceller(request);
        // Cancelling the subscription cancels the running request.
        DisposableHelper.set(params, new ObserverWrapper(canceller));
        // Starts after the cancel hook is in place, so a cancel made at any point during the run
        // can reach this request.
        request.start(Priority.DEFAULT, request, transformer);
    }
}
