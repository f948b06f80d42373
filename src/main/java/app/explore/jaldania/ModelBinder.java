/*
 * Holds two captured values and forwards either an Epoxy bind callback or a listener event to a
 * static helper. The fields change type with the path. For c, owner is the
 * JaldaNiaDetailsController and argument is the DetailHeader.MainHeader. For invoke, owner is an
 * AnalyticsListener.EventTime and argument is a String. An instance built for one path fails with
 * ClassCastException if used on the other.
 */
package app.explore.jaldania;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.x_2;

import workout.detail.DetailHeader;

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController;

import app.explore.models.JaldaNiaDetailsHeaderItemBindingModel;

public final class ModelBinder implements J_2, ListenerSet.Event {
    public final Object owner;
    public final Object argument;

    public ModelBinder(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void c(x_2 model, Object holder, int position) {
        JaldaNiaDetailsHeaderItemBindingModel headerModel = (JaldaNiaDetailsHeaderItemBindingModel) model;
        com.airbnb.epoxy.m_2.a_2 viewHolder = (com.airbnb.epoxy.m_2.a_2) holder;
        JaldaNiaDetailsController.bindMainHeaderItem((JaldaNiaDetailsController) owner, (DetailHeader.MainHeader) argument, headerModel, viewHolder, position);
    }

    @Override
    public void invoke(Object o) {
        // The same captured time and string are passed along with each listener this event is
        // invoked for.
        String value = (String) this.argument;
        AnalyticsListener listener = (AnalyticsListener) o;
        DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) owner, value, listener);
    }
}
