package app.backdrop

/**
 * Builds a CollapseState from a fraction, such as the one ModuleDefinitions tag 0 saves.
 */
val StateFactory: (Float) -> CollapseState = ::CollapseState
