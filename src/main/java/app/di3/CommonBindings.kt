/*
 * Implements three unrelated callbacks on one stateless class: a cursor reader that yields a Long,
 * an Epoxy model-binding callback that forwards to JaldaNiaDetailsController, and an interpolator
 * that delegates to Transition.c. A static helper appends four values to a builder.
 */
package app.di3

import android.database.Cursor
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import app.epoxy.JaldaNiaDetailsModel
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController

class CommonBindings : com.airbnb.epoxy.J_2<JaldaNiaDetailsModel, com.airbnb.epoxy.m_2.a_2>, Interpolator,
    i1.q_2.a_2<Cursor, Long?> {

    // Reads the first column of the next row, or null when there is none.
    override fun apply(cursor: Cursor): Long? {
        return if (!cursor.moveToNext()) null else cursor.getLong(0)
    }

    /**
     * Passes the model, bound object and position on unchanged, so all binding work happens in
     * bindDetailsModel.
     */
    override fun c(model: JaldaNiaDetailsModel, boundObject: com.airbnb.epoxy.m_2.a_2, position: Int) {
        JaldaNiaDetailsController.bindDetailsModel(model, boundObject, position)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.c(v)
    }

    companion object {

        @JvmStatic
        fun appendAll(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
            builder.append(number)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }
    }
}
