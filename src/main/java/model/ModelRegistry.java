/*
 * Builds the map once in the constructor from a set of bindings, using each binding's type as the
 * key and its ResultHolder as the value. Every Binding has the same type, so the map ends with at
 * most one entry.
 */
package model;

import androidx.annotation.NonNull;

import holders.ResultHolder;

import java.util.HashMap;
import java.util.Set;

/**
 * Collects the given bindings into a map keyed by model class.
 */
public final class ModelRegistry {
  public final HashMap bindings;

  public static final class Binding {
    /**
     * This is fixed for every instance, so all bindings share the same key.
     */
    public final Class type = RegisteredModel.class;
    public final ResultHolder value;

    public Binding(@NonNull ResultHolder value) {
      this.value = value;
    }
  }

  public ModelRegistry(@NonNull Set<Binding> bindings) {
    this.bindings = new HashMap<>();

    // An empty set leaves the map empty. Each later put replaces the earlier one, so the set's
    // iteration order decides which value is stored.
    for (var binding : bindings) {
      this.bindings.put(binding.type, binding.value);
    }
  }
}
