package app.error

/** The backend no longer serves this version of the app; the user has to update. */
class ForcedUpdateException : Exception("This version of the app must be updated")
