/*
 * Sends one captured target through three callback interfaces, casting it to whatever the called
 * method's helper expects. apply needs a TableCell[][], and the carousel binding in c needs a
 * JaldaNiaDetailsController. invoke needs a CastPlayer or a SimpleBasePlayer.State, chosen by
 * mode. Only invoke reads mode, so its value does not matter for the other two uses.
 */
package app.explore.jaldania;

import app.recyclerview.HorizontalEpoxyRecyclerView;
import app.recyclerview.HorizontalEpoxyRecyclerViewModel;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.x_2;
import com.vladsch.flexmark.util.format.MarkdownTable;
import com.vladsch.flexmark.util.format.TableCell;
import com.vladsch.flexmark.util.format.TableRow;
import com.vladsch.flexmark.util.format.TableRowManipulator;

import java.util.ArrayList;

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController;

public final class MixedDispatcher implements J_2, ListenerSet.Event, TableRowManipulator {
    /**
     * Fixed at construction, so one instance always sends listener events to the same helper.
     */
    public final int mode;
    public final Object target;

    public MixedDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int apply(TableRow row, int startIndex, ArrayList list, int columnIndex) {
        return MarkdownTable.f((TableCell[][]) target, row, startIndex, list, columnIndex);
    }

    @Override
    public void c(x_2 model, Object carousel, int position) {
        HorizontalEpoxyRecyclerViewModel carouselModel = (HorizontalEpoxyRecyclerViewModel) model;
        HorizontalEpoxyRecyclerView carouselView = (HorizontalEpoxyRecyclerView) carousel;
        // The model and view are cast before the call, so a mismatched pair fails here with
        // ClassCastException rather than inside the controller.
        JaldaNiaDetailsController.setupTagsCarousel((JaldaNiaDetailsController) target, carouselModel, carouselView, position);
    }

    @Override
    public void invoke(Object o) {
        // Mode 1 targets a cast player, any other mode a simple player state.
        switch (mode) {
            case 1:
                // o is the listener that the ListenerSet is notifying, and the helper receives it
                // together with the target.
                CastPlayer.h((CastPlayer) target, (Player.Listener) o);
                return;
            default:
                SimpleBasePlayer.h((SimpleBasePlayer.State) target, (Player.Listener) o);
                return;
        }
    }
}
