package app.events

/** The queue of one-shot commands a view model hands to its view: an [events.EventChannel2]. */
typealias EventQueue<T> = events.EventChannel2<T>
