/*
 * Single-argument lambda whose type code picks its job: 0 runs a (View, Animator) callback, and
 * any other value adds key and value elements to a serial descriptor builder.
 */
package app.generic.widget

import android.animation.Animator
import android.view.View
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DualActionLambda(val type:Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when(type) {
            // first must be the callback and second its view; the argument is the Animator.
            0 -> (first as ((View, Animator)->Unit)).invoke(second as View, argument as Animator)
            else -> with(argument as ClassSerialDescriptorBuilder) {
                // Both elements are added as non-optional with no annotations.
                this.element("key", (first as KSerializer<*>).descriptor, emptyList(), false)
                this.element("value", (second as KSerializer<*>).descriptor, emptyList(), false)
            }
        }
    }
}
