/*
 * Only wraps a FlagSource repository, with no behaviour.
 */
package app.venue2

import repository.FlagSource

class SpecialistsHolder(val repository: FlagSource) {
}
