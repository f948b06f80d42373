package app.schedulers

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The work runs on RxJava's I/O scheduler. */
fun Completable.subscribeOnBackground(): Completable = subscribeOn(Schedulers.io())

fun <T> Single<T>.subscribeOnBackground(): Single<T> = subscribeOn(Schedulers.io())
