/*
 * Returns the first venue; an empty list throws NoSuchElementException.
 */
package app.domain.observe

public class DefaultVenueFirst {
    public suspend operator fun <T> invoke(venues: List<T>): T = venues.first()
}
