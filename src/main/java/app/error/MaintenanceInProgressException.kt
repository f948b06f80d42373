package app.error

/** The backend is down for maintenance. */
class MaintenanceInProgressException : Exception("The backend is down for maintenance")
