package app.markers

/**
 * A type that only marks its implementers; it declares no members.
 */
interface Marker
