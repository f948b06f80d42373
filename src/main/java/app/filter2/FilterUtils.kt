package app.filter2

/**
 * Has no members or constructor parameters, so instances carry no state.
 */
internal class FilterUtils
