package app.inject2;

import app.provider.ValueProvider;

/**
 * Marker type accepted by SingletonProvider.asScoped; it adds nothing to ValueProvider.
 */
public interface ScopedProvider<T> extends ValueProvider<T> {
  // no additional methods
}
