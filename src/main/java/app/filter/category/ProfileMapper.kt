package app.filter.category

/**
 * Carried by the filter category repository beside its filter state; it keeps no state and adds
 * no behaviour.
 */
class ProfileMapper
