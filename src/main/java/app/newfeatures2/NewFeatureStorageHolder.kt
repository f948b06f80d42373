/*
 * Wraps a NewFeatureStorage in a holder with no behaviour of its own.
 */
package app.newfeatures2

class NewFeatureStorageHolder(val storage: NewFeatureStorage)
