/*
 * Forwards each bind callback for an award category title model to
 * AwardsController.updateHeaderBackground, together with the controller captured at construction.
 */
package app.awards3;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import app.explore.models.AwardCategoryTitleItemBindingModel;

import nl.syrirel.app.performance.awards.AwardsController;

public final class AwardsBinder implements J_2 {
  public final AwardsController controller;
  public final int position;

  public AwardsBinder(AwardsController controller, int position) {
    this.controller = controller;
    this.position = position;
  }

  @Override
  public void c(x_2 model, Object view, int position) {
    // Both positions are passed: first the one stored when this binder was built, then the one
    // given by the callback.
    AwardsController.updateHeaderBackground(
        controller, this.position, (AwardCategoryTitleItemBindingModel) model, (m_2.a_2) view, position);
  }
}
