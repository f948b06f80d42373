package actions

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import newfeature.NewFeatureUIModel
import nl.syrirel.app.newfeatures.NewFeatureFragment

/** The typed argument lookup of API 33 and above for one new-features page. */
object FeatureArgumentsCompat {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getFeature(arguments: Bundle): NewFeatureUIModel? =
        arguments.getSerializable(NewFeatureFragment.ARG_FEATURE, NewFeatureUIModel::class.java)
}
