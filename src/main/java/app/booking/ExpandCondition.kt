package app.booking

import androidx.compose.runtime.MutableState

/**
 * expandedState is read on every call, so later changes to it are reflected. The result is always
 * false when canExpand is false.
 */
internal class ExpandCondition(
    val expandedState: MutableState<Boolean>,
    val canExpand: Boolean,
) : () -> Boolean {
    /**
     * Returns `true` if the list can be expanded (i.e., expansion is allowed and not already expanded),
     * otherwise returns `false`.
     *
     * @return `true` if expansion is allowed and not currently expanded; `false` otherwise.
     */
    override fun invoke(): Boolean = canExpand && !expandedState.value
}
