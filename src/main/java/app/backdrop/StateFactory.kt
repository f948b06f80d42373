package app.backdrop

import androidx.compose.runtime.saveable.Saver

/**
 * Builds a CollapseState from a fraction, such as the one ModuleDefinitions tag 0 saves.
 */
val StateFactory: (Float) -> CollapseState = ::CollapseState

/** Keeps a CollapseState across recreation as its fraction; StateFactory restores it. */
val expansionSaver: Saver<CollapseState, Float> = Saver(save = { it.fraction.floatValue }, restore = StateFactory)
