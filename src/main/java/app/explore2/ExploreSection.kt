/*
 * Defines the closed set of explore section bodies, each a data class wrapping one list of models:
 * deep links, favorites, programs, main categories or series. Because the hierarchy is sealed, a
 * when over ExploreSection can be exhaustive without an else branch. Each subclass overrides the
 * generated toString so logs print a Body name, such as DeeplinksBody, rather than the class name.
 */
package app.explore2

import app.zenvelor.BraviVelItem
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

public sealed class ExploreSection : ExploreItem.ExploreSectionItem {
    public data class DeeplinksSection(public final val deeplinks: List<ExploreTrainDeeplinkUIModel>) : ExploreSection() {
        /**
         * equals, hashCode and copy still come from the data class; only the printed label
         * differs.
         */
        public override fun toString(): String {
            return "DeeplinksBody(deeplinks=" + this.deeplinks + ")"
        }
    }
    public data class FavoritesSection(public final val favorites: List<BraviVelItem>) : ExploreSection() {
        public override fun toString(): String {
            return "FavoritesBody(favorites=" + this.favorites + ")"
        }
    }
    public data class JaldaNiaSection(public final val programs: List<JaldaNiaProgramUIModel>) : ExploreSection() {
        public override fun toString(): String {
            return "JaldaNiaBody(programs=" + this.programs + ")"
        }
    }
    public data class MainCategoriesSection(public final val mainCategories: List<MainCategoryUIModel>) : ExploreSection() {
        public override fun toString(): String {
            return "MainCategoriesBody(mainCategories=" + this.mainCategories + ")"
        }
    }
    public data class SeriesSection(public final val series: List<ExploreSeriesUIModel>) : ExploreSection() {
        public override fun toString(): String {
            return "SeriesBody(series=" + this.series + ")"
        }
    }
}
