package app.api

/**
 * The sign-in API's callbacks: every member has a default, so NoOpImpl answers none of them.
 */
interface ApiCallback
