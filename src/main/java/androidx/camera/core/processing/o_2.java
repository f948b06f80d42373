/*
 * Groups small static helpers with a cursor check and a bundle factory.
 */
package androidx.camera.core.processing;

import beans.BeanDefinition;

import app.di2.SingleInstanceFactory2;

import modules.Module;

import storage.SqlStore;

import android.database.Cursor;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.ThumbRating;

public final class o_2 implements Bundleable.Creator, SqlStore.Function {
   /**
    * Registers the new factory on the module and returns that same instance to the caller.
    */
   public static SingleInstanceFactory2 a(BeanDefinition beanDefinition, Module module) {
      SingleInstanceFactory2 factory = new SingleInstanceFactory2<>(beanDefinition, 0);
      module.register(factory);
      return factory;
   }

   /**
    * Appends first, then second, to a fresh builder; a null string appends as "null".
    */
   public static StringBuilder b(String first, String second) {
      return (new StringBuilder()).append(first).append(second);
   }

   @Override
   public Object apply(Object cursor) {
      // Returns a boxed Boolean that is true when the cursor has at least one row; an empty result
      // gives false.
      return ((Cursor)cursor).getCount() > 0;
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      return ThumbRating.fromBundle(bundle);
   }
}
