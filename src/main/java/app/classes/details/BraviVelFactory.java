/*
 * Returns a result chosen by the variant fixed at construction: Unit for 0 to 2, the shared
 * ListValue singleton for 3, and for any other value a list from ListFactory.
 */
package app.classes.details;

import app.callbacks.NullaryFunction;
import app.feedback.FeatureId;
import app.di.providers.ListFactory;
import app.property2.KProperty;
import kotlin.Unit;
import app.values.ListValue;
import nl.syrirel.app.explore.video.list.BraviVelListFragment;

public final class BraviVelFactory implements NullaryFunction {
    public final int variant;

    public BraviVelFactory(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                ListValue listValue = ListValue.INSTANCE;
                return listValue;
            default:
                KProperty[] properties = BraviVelListFragment.delegatedProperties;
                // The list comes from ListFactory.create with the BraviVel feature id on every
                // call; nothing is cached in this class.
                return ListFactory.create(FeatureId.BraviVel);
        }
    }
}
