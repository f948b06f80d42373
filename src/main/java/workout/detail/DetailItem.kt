package workout.detail

/**
 * A row of the partner programme details list: header, bodies, labels and tags.
 */
interface DetailItem

/** The details builders name the row type Item. */
typealias Item = DetailItem
