/*
 * Wraps a NewFeaturesActivity so that event handlers can reach it later.
 */
package app.newfeatures.actions

import nl.syrirel.app.newfeatures.NewFeaturesActivity

class NewFeaturesActivityHolder(
    val activity: NewFeaturesActivity
)
