/*
 * Wraps the NewFeatureStorage whose last seen version GetUnseenNewFeatures reads and updates.
 */
package app.newfeatures2

class UnseenFeatureStore(val storage: NewFeatureStorage)
