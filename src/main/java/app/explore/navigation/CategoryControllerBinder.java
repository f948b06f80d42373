/*
 * Wraps a MainCategoryOverviewController so that its c callback forwards an empty-filter model,
 * its holder and its position, together with the controller, to bindEmptyFilterItem.
 */
package app.explore.navigation;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController;

import app.explore.models.MainCategoryFilterEmptyItemModel;

public final class CategoryControllerBinder implements J_2 {
    public final MainCategoryOverviewController controller;

    public CategoryControllerBinder(MainCategoryOverviewController controller) {
        this.controller = controller;
    }

    @Override // com.airbnb.epoxy.J_2
    public final void c(x_2 model, Object holder, int position) {
        // The model and holder are cast unchecked, so a model of any other type throws
        // ClassCastException here.
        MainCategoryOverviewController.bindEmptyFilterItem(this.controller, (MainCategoryFilterEmptyItemModel) model, (m_2.a_2) holder, position);
    }
}
