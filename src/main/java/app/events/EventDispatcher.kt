package app.events

/** The screens' one-shot command channel under the name the series details use. */
typealias EventDispatcher<T> = events.EventChannel2<T>
