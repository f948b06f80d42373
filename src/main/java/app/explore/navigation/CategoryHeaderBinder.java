/*
 * Wraps a MainCategoryOverviewController so that its a callback forwards a filter container model
 * and its holder, with no position, to unbindFilterContainerItem.
 */
package app.explore.navigation;

import com.airbnb.epoxy.L_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController;

import app.explore.models.MainCategoryFiltersContainerItemModel;

public final class CategoryHeaderBinder implements L_2 {
    public final MainCategoryOverviewController controller;

    public CategoryHeaderBinder(MainCategoryOverviewController controller) {
        this.controller = controller;
    }

    @Override // com.airbnb.epoxy.L_2
    public final void a(x_2 model, Object holder) {
        // The model and holder are cast unchecked, so a model of another type throws
        // ClassCastException during unbinding.
        MainCategoryOverviewController.unbindFilterContainerItem(this.controller, (MainCategoryFiltersContainerItemModel) model, (m_2.a_2) holder);
    }
}
