/*
 * Runs a single-value source, maps its value to a maybe-source, and relays that second source's
 * outcome to the subscriber. subscribeActual builds one FlatMapObserver that listens to both
 * stages in turn. It holds the current upstream Disposable, so disposing it stops whichever stage
 * is live. An error from the first source, a mapper failure and a null from the mapper all end in
 * downstream.onError.
 */
package app.rx.flatten;

import mappers.SourceMapper;

import rx.SingleObserver;
import rx.SingleSource;
import rx.Maybe;
import rx.MaybeSource;
import rx.MaybeObserver;

import disposables.Disposable;

import app.functional.Function;

import functions.ObjectHelper;

import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMap<T, R> extends Maybe<R> {
    public final SingleSource<T> source;
    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public MaybeFlatMap(sources.Source source, SourceMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super R> observer) {
        FlatMapObserver<T, R> parent = new FlatMapObserver<>(observer, mapper);
        // The downstream gets the parent before the source starts, so it can dispose even if the
        // source signals synchronously during subscribe.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    /**
     * The AtomicReference slot holds the Disposable of the stage that is running now. onSubscribe
     * replaces it when the mapped source subscribes.
     */
    public static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements MaybeObserver<R>, SingleObserver<T>, Disposable {
        public final MaybeObserver<? super R> downstream;
        public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

        public FlatMapObserver(MaybeObserver<? super R> downstream, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public final void onNext(R o) {
            downstream.onNext(o);
        }

        @Override
        public final void dispose() {
            // Disposes whichever Disposable is stored at that moment, from the first stage or the
            // second.
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onSuccess(T o) {
            MaybeSource source;
            try {
                Object result = mapper.apply(o);
                // A null result throws here and is caught below, so it reaches the downstream as
                // an error with this message.
                ObjectHelper.requireNonNull(result, "The mapper returned a null Publisher");
                source = (MaybeSource) result;
            } catch (Throwable ex) {
                // Fatal errors are rethrown instead of delivered. Any other error ends the
                // sequence through onError, and the mapped source is never subscribed.
                ObjectHelper.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            // The mapped source reports straight to the downstream observer.
            source.subscribe(this);
        }
    }
}
