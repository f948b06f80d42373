/*
 * Contract for a no-argument Boolean check of the logged-in state.
 */
package app.session

internal interface LoggedInCheck {
    operator fun invoke(): Boolean
}
