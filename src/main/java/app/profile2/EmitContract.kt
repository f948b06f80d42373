package app.profile2

/**
 * Kind 0 reports the "contract" table to the given emitter; any other kind does nothing.
 */
internal class EmitContract(private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) = when (kind) {
        // The value must be a (String) -> Unit, or the unchecked cast fails with
        // ClassCastException when it is called.
        0 -> (value as (String) -> Unit)("contract")
        else -> Unit
    }
}
