package app.flow4

import kotlinx.coroutines.flow.MutableStateFlow

/** A value a view model holds and changes; collectors see each new value. */
typealias MutableFlow<T> = MutableStateFlow<T>
