/*
 * A suspending, argument-free action invoked like a function, returning nothing.
 */
package app.domain.profile

interface SuspendAction {
    suspend operator fun invoke()
}
