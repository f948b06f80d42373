/*
 * Starts one request for each subscribe call on a fixed immediate scheduler. The configured
 * settings are resolved against that scheduler, and a SingleCallbackObserver is built from them
 * and the params. Its cancellation is attached to the params, and only then is the request started
 * with the transformer.
 */
package app.reactive;

import app.callbacks.Function2;

import scheduling.SchedulerHooks;
import scheduling.CoroutineScope;
import scheduling.Priority;
import scheduling.ImmediateScheduler;

import helpers.DisposableHelper;
import helpers.ObserverWrapper;

public final class EventSubscriber {
    public final CoroutineScope scheduler;
    public final configs.Config config;
    public final Function2 transformer;

    public EventSubscriber(configs.Config config, Function2 transformer) {
        ImmediateScheduler immediate = ImmediateScheduler.INSTANCE;
        // Always ImmediateScheduler.INSTANCE; callers cannot choose another scheduler.
        this.scheduler = immediate;
        this.config = config;
        this.transformer = transformer;
    }

    public final void subscribe(events.EventSource.RequestParams params) {
        configs.Config resolvedConfig = SchedulerHooks.resolveConfig(scheduler, config);
        scheduling.Request request = new SingleCallbackObserver<>(resolvedConfig, params);
        SubscriptionCanceller canceller = new SubscriptionCanceller(request);
        // Cancelling the subscription cancels the running request.
        DisposableHelper.set(params, new ObserverWrapper(canceller));
        // Starts only after the cancel hook is attached to the params, so cancellation is wired up
        // for the whole life of the request.
        request.start(Priority.DEFAULT, request, transformer);
    }
}
