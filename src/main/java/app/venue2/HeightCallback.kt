package app.venue2

/**
 * Declares no members or state; like StabilityMarker, it is only a type that the venue
 * selection's definitions resolve.
 */
class HeightCallback
