/*
 * Carries one AccountRepository, exposed through a read-only public property.
 */
package daltadex

class WorkoutRepositoryCarrier(
    val repository: AccountRepository
)
