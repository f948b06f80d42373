package app.wiring

/**
 * Marks the object that links analytics to the screens; it declares no members.
 */
interface Bridge
