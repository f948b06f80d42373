/*
 * Base class whose equals, hashCode and toString work from three null slots, named modelName,
 * baseModel and modelType, rather than from any instance field. hashCode is the same constant for
 * every instance. toString links three named fields with null values into a descriptor and returns
 * that descriptor's rendering.
 */
package model;

import ui.dialogs.ObjectsEquals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tostring.DescriptorField;
import tostring.ObjectDescriptor;

import kinds.EnumKind;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelInfo {

  static {
    new EnumMap<>(EnumKind.class);
    new EnumMap<>(EnumKind.class);
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    // A self-comparison returns true at once; instanceof rejects null and any non-ModelInfo
    // object.
    if (o == this) return true;
    if (!(o instanceof ModelInfo)) return false;
    // None of the three comparisons reads fields of this or of o.
    return ObjectsEquals.areEqual(null, null)
        && ObjectsEquals.areEqual(null, null)
        && ObjectsEquals.areEqual(null, null);
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode of three nulls is 31 * (31 * (31 * 1 + 0) + 0) + 0 = 29791, the same for
    // every instance.
    return Arrays.hashCode(new Object[] {null, null, null});
  }

  @Override public final @NonNull String toString() {
    ObjectDescriptor descriptor = new ObjectDescriptor();
    DescriptorField modelNameField = new DescriptorField();
    // This line assumes that a new ObjectDescriptor already has a non-null tail; otherwise it
    // throws NullPointerException. The first two links are made through next directly.
    descriptor.tail.next = modelNameField;
    modelNameField.value = null;
    modelNameField.name = "modelName";
    DescriptorField baseModelField = new DescriptorField();
    modelNameField.next = baseModelField;
    baseModelField.value = null;
    baseModelField.name = "baseModel";
    DescriptorField modelTypeField = new DescriptorField();
    baseModelField.next = modelTypeField;
    // tail moves to the last field only, leaving the chain in the order modelName, baseModel,
    // modelType.
    descriptor.tail = modelTypeField;
    modelTypeField.value = null;
    modelTypeField.name = "modelType";
    return descriptor.toString();
  }
}
