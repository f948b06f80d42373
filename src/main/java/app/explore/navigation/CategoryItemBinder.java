/*
 * Wraps a MainCategoryOverviewController so that its c callback forwards a filter container model,
 * its holder and its position to bindFilterContainerItem, the bind side of the header unbind.
 */
package app.explore.navigation;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController;

import app.explore.models.MainCategoryFiltersContainerItemModel;

public final class CategoryItemBinder implements J_2 {
    public final MainCategoryOverviewController controller;

    public CategoryItemBinder(MainCategoryOverviewController controller) {
        this.controller = controller;
    }

    @Override // com.airbnb.epoxy.J_2
    public final void c(x_2 model, Object holder, int position) {
        // Casts are unchecked, so a model that isn't a MainCategoryFiltersContainerItemModel
        // throws ClassCastException here.
        MainCategoryOverviewController.bindFilterContainerItem(this.controller, (MainCategoryFiltersContainerItemModel) model, (m_2.a_2) holder, position);
    }
}
