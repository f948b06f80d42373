/*
 * Holds one untyped value whose meaning depends on kind, and serves as a read-write delegate that
 * calls onValueChanged on each write. Subclasses supply onValueChanged and createBinding. The list
 * operations b and c and the list form of toString cast value to List, so they work only when it
 * holds one.
 */
package app.property

import T.l
import a0.a_2
import android.view.View
import java.util.Arrays
import kotlin.reflect.KProperty
import p.b_2

/**
 * Shared base for several value holders. [kind] tells which one an instance is:
 * 0 holds an observed value, 1 a list of entries, 2 a view and 3 a mapper.
 */
abstract class ObservableProperty : ReadWriteProperty<Any?, Any?>, l {

    @JvmField
    val kind: Int

    @JvmField
    var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    override fun b(): List<*> {
        return value as List<*>
    }

    override fun c(): Boolean {
        val list = value as List<*>
        // True for an empty list or for one element whose own c returns true; two or more elements
        // give false.
        return list.isEmpty() || list.size == 1 && (list[0] as a_2).c()
    }

    override fun getValue(t: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(t: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        // Stored before the callback, so the callback sees the new value through getValue.
        this.value = value
        onValueChanged(oldValue, property, value)
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "ObservableProperty(value=" + value + ")"
            1 -> {
                val builder = StringBuilder()
                val list = value as List<*>
                // An empty list gives an empty string; [1, 2] gives values=[1, 2].
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    constructor(view: View) {
        kind = 2
        value = view
    }

    constructor(mapper: (Any?) -> Any?) {
        kind = 3
        value = mapper
    }

    abstract fun onValueChanged(oldValue: Any?, property: KProperty<*>, newValue: Any?)

    abstract fun createBinding(mapper: (Any?) -> Any?): b_2
}
