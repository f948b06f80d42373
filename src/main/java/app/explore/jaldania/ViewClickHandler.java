/*
 * Turns a click on a video's like control into a call to the details controller. invoke casts its
 * argument to the clicked View and passes it, with the captured UI model and controller, to
 * onVideoLikeClick, returning that method's result unchanged.
 */
package app.explore.jaldania;

import android.view.View;

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController;

import app.zenvelor.BraviVelItem;

import app.callbacks.Function1;

public final class ViewClickHandler implements Function1 {
    /**
     * The UI model of the video whose like control is clicked.
     */
    public final BraviVelItem.BraviVelUIModel handler;

    public ViewClickHandler(JaldaNiaDetailsController controller, BraviVelItem.BraviVelUIModel handler) {
        this.handler = handler;
        this.controller = controller;
    }

    public final JaldaNiaDetailsController controller;

    @Override
    public final Object invoke(Object o) {
        JaldaNiaDetailsController controller = this.controller;
        View view = (View) o;
        return JaldaNiaDetailsController.onVideoLikeClick(handler, controller, view);
    }
}
