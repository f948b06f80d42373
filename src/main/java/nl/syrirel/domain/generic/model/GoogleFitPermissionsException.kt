package nl.syrirel.domain.generic.model

/**
 * Thrown when a workout session is to be written to Google Fit while the app lacks the Fit
 * permissions.
 */
class GoogleFitPermissionsException : Exception("Google Fit permissions are missing")
