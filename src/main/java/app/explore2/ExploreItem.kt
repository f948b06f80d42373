/*
 * Sealed root for explore items, with section and titled sub-branches; titled ones expose title.
 */
package app.explore2

public sealed interface ExploreItem {
    public sealed interface ExploreSectionItem : ExploreItem {
    }
    public sealed interface TitledExploreItem : ExploreItem {
        public abstract val title: String
    }
}
