package app.venue.selection

/**
 * Declares no members or state; it is only a type that the venue selection's definitions resolve.
 */
class StabilityMarker
