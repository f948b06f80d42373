/*
 * Wraps a NewFeatureStorage in a holder with no behaviour of its own.
 */
package app.newfeatures2

class NewFeatureHolder(val storage: NewFeatureStorage)
