package app.explore.series;

import app.result.z_2;

public final class SwitchNoOpAction implements A7.a_2 {
    public final int variant;

    public SwitchNoOpAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Both branches return z_2.a, so the result never depends on variant.
        switch (this.variant) {
            case 0:
                return z_2.a;
            default:
                return z_2.a;
        }
    }
}
