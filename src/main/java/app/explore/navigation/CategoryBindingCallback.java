/*
 * Stores two untyped values and reuses them for either of two callbacks. The c callback forwards
 * the model, holder and position together with the stored controller and trainings body to
 * bindTrainingsSelectorItem, while invoke passes the stored event time and decoder counters along
 * with each listener to DefaultAnalyticsCollector.y.
 */
package app.explore.navigation;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import app.explore.model.ExploreBody;

import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController;

import app.explore.models.MainCategoryTrainingsSelectorModel;

// Serves as an Epoxy bind listener or as a media3 listener event, depending on the captured values.
public final class CategoryBindingCallback implements J_2, ListenerSet.Event {
    /**
     * Its expected type depends on the callback used: a MainCategoryOverviewController for c, an
     * AnalyticsListener.EventTime for invoke; calling the other one fails its cast.
     */
    public final Object receiver;
    public final Object argument;

    public CategoryBindingCallback(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void c(x_2 model, Object holder, int position) {
        MainCategoryOverviewController.bindTrainingsSelectorItem((MainCategoryOverviewController) this.receiver, (ExploreBody.TrainingsBody) this.argument, (MainCategoryTrainingsSelectorModel) model, (m_2.a_2) holder, position);
    }

    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.receiver, (DecoderCounters) this.argument, (AnalyticsListener) listener);
    }
}
