package nl.syrirel.presentation.explore.maincategories.filter.model

/**
 * Thrown when the active filters of a main category end without emitting a value.
 */
class NoActiveFilterEmittedException : IllegalStateException("No active filters were emitted")
