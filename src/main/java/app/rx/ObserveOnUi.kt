package app.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Runs each task on the main thread's looper. */
private val uiScheduler: Scheduler by lazy {
    val handler = Handler(Looper.getMainLooper())
    Schedulers.from { task -> handler.post(task) }
}

/** Results and errors reach the subscriber on the main thread. */
fun Completable.observeOnUi(): Completable = observeOn(uiScheduler)

fun <T> Single<T>.observeOnUi(): Single<T> = observeOn(uiScheduler)
