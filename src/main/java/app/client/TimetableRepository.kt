package app.client

/**
 * Marker type the error handler receives from the DI graph; it declares no members.
 */
interface TimetableRepository
