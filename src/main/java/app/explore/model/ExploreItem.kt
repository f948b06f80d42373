/*
 * Sealed root that splits explore items into header and body kinds.
 */
package app.explore.model

sealed interface ExploreItem {
    interface ExploreHeaderItem : ExploreItem
    interface ExploreBodyItem : ExploreItem
}
