/*
 * Holds one AppComponent reference, passed in at construction and exposed as a final field.
 */
package app.di.providers;

import components.AppComponent;

public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
