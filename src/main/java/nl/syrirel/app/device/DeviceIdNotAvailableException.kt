package nl.syrirel.app.device

/**
 * Thrown when the installation's device ID could not be loaded (the request failed or was
 * cancelled).
 */
class DeviceIdNotAvailableException : Exception("The device ID is not available")
