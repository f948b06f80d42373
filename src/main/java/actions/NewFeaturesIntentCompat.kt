package actions

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import nl.syrirel.app.newfeatures.NewFeaturesActivity
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel

/** The typed extra lookup of API 33 and above for the new-features screen's model. */
object NewFeaturesIntentCompat {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getUiModel(intent: Intent): NewFeaturesUIModel? =
        intent.getSerializableExtra(NewFeaturesActivity.EXTRA_ARG_UIMODEL, NewFeaturesUIModel::class.java)
}
