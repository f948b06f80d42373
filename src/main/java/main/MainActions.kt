/*
 * Screen callbacks for new-feature events: the three e-mail link alerts, refreshing content, new
 * features, push permission and opening a URL.
 */
package main

import app.link.LinkState
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel

interface MainActions {
    fun showUnverifiedAlert(link: LinkState.UnverifiedLink)
    fun showIncompleteAlert(link: LinkState.IncompleteLink)
    fun showDuplicateAlert(link: LinkState.DuplicateLink)
    fun refreshContent()
    fun showNewFeatures(model: NewFeaturesUIModel)
    fun showPushPermission()
    fun openUrl(url: String)
}
