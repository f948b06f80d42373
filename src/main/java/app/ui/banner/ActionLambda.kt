/*
 * Adapts three unrelated callbacks to one Function1, chosen by kind: 0 sets a layer's rotationZ, 1
 * passes two strings and a long read from the argument to the payload function, and any other
 * value calls showNewFeatures. Each branch casts payload and argument, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui.banner

import androidx.compose.ui.graphics.GraphicsLayerScope
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel
import main.MainActions
import p.c_2

class ActionLambda(
    private val payload: Any?,
    private val kind : Int
) : Function1 <Any?, Any?>{

    override fun invoke(curr : Any?): Any? {
        return when(kind){
            0 ->{
                val graphicsLayerScope = curr as GraphicsLayerScope
                val stiffness = payload as Float?

                stiffness?.let {
                    graphicsLayerScope.rotationZ = it
                }
                Unit
            }

            1 ->{
                val cursor = curr as c_2
                @Suppress("UNCHECKED_CAST")
                val lambda = payload as (String, String, Long) -> Any?

                val id = cursor.getString(0)!!

                val name = cursor.getString(1)!!

                val time = cursor.getLong(2)!!

                lambda(id, name, time)
            }

            else ->{
                val activity = curr as MainActions
                val params = payload as NewFeaturesUIModel

                activity.showNewFeatures(params)
                Unit
            }
        }
    }
}
