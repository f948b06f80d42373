/*
 * CloseEvent overrides toString, so it prints as "Close" rather than its default data-object name.
 */
package specialist2

sealed class SpecialistDetailsEvent {
    data object CloseEvent : SpecialistDetailsEvent() {
        override fun toString(): String {
            return "Close"
        }
    }
}
