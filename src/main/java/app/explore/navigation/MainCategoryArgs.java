/*
 * Reads the mainCategoryExtra entry through the class-checked getSerializable, which yields null
 * when the entry is missing or isn't a MainCategoryUIModel.
 */
package app.explore.navigation;

import android.os.Bundle;

import java.io.Serializable;

import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel;

public final class MainCategoryArgs {
    public static Serializable getMainCategoryExtra(Bundle bundle) {
        return bundle.getSerializable("mainCategoryExtra", MainCategoryUIModel.class);
    }
}
