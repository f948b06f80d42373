/*
 * Adapts one captured object to three unrelated callback interfaces, and each method casts target
 * to the type its static helper expects. The interface a caller uses therefore decides what target
 * must be: a MarkdownTable for apply, a Runnable for runAsync, and a JaldaNiaDetailsController for
 * c. Any other pairing fails with ClassCastException.
 */
package app.explore.jaldania;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.x_2;
import com.vladsch.flexmark.util.format.MarkdownTable;
import com.vladsch.flexmark.util.format.TableRow;
import com.vladsch.flexmark.util.format.TableRowManipulator;

import java.util.ArrayList;

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController;

public final class CallbackAdapter implements J_2, tasks.Continuation, TableRowManipulator {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public int apply(TableRow row, int index, ArrayList list, int offset) {
        return MarkdownTable.e((MarkdownTable) target, row, index, list, offset);
    }

    @Override
    public Object runAsync(tasks.TaskSource taskSource) {
        ((Runnable) target).run();
        // The runnable runs synchronously before this result is built, and the task source
        // argument is not used.
        return tasks.Tasks.forResult(null);
    }

    @Override
    public void c(x_2 epoxyModel, Object holder, int position) {
        com.airbnb.epoxy.i model = (com.airbnb.epoxy.i) epoxyModel;
        com.airbnb.epoxy.h viewHolder = (com.airbnb.epoxy.h) holder;
        JaldaNiaDetailsController.applyLoadingDecoration((JaldaNiaDetailsController) target, model, viewHolder, position);
    }
}
