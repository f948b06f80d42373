/*
 * Chooses by kind among doing nothing, passing three fixed keys to a String callback, and closing
 * an AwardsView.
 */
package app.classes.details

import app.awards.AwardsView

internal class UnarySpecialistDispatch(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                val emit = p0 as (String) -> Any?
                emit("specialist")
                emit("specialist_location")
                emit("specialist_tag")
                Unit
            }
            else -> {
                (p0 as AwardsView).close()
                Unit
            }
        }
    }
}
