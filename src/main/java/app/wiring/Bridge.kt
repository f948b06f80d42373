package app.wiring

/**
 * The app's wiring point for analytics; BridgeWrapper holds the tracker behind it.
 */
interface Bridge
