/*
 * Invoking it passes the held specialist's id to the wrapped click callback.
 */
package specialist

import app.specialist.SpecialistUIModel

class SpecialistClickAction(private val onClick: (String) -> Unit, private val specialist: SpecialistUIModel) : () -> Unit {
    override fun invoke() {
        onClick.invoke(specialist.id)
    }
}
