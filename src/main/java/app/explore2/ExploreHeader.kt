package app.explore2

/**
 * Sealed, so a when over headers is exhaustive. Each header supplies title through
 * TitledExploreItem.
 */
public sealed class ExploreHeader : ExploreItem.TitledExploreItem {
    public data class FavoritesHeader(public override final val title: String, public final val isEmpty: Boolean) : ExploreHeader() {
    }
    /**
     * The only header with defaults, so JaldaNiaHeader() gives an empty title that is shown.
     */
    public data class JaldaNiaHeader(public override final val title: String = "", public final val isHeaderShown: Boolean = true) : ExploreHeader() {
    }
    public data class MainCategoriesHeader(public override final val title: String) : ExploreHeader() {
    }
    public data class SeriesHeader(public override final val title: String, public final val favoriteLinkShouldBeShown: Boolean) : ExploreHeader() {
    }
}
