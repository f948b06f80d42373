package app.callbacks

/** A two-argument callback: the function type under the name the callers implement. */
typealias Callback2<P1, P2, R> = (P1, P2) -> R
