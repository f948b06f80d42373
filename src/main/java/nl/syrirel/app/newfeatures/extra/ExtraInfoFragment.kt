/*
 * Bottom sheet that reads an ExtraInfo from its arguments and shows its title and steps.
 * onViewCreated resolves the title and each step name to a string resource through resolveString,
 * then passes the resolved steps to ExtraInfoController for the list. resolveString needs an
 * attached context and returns null without one.
 */
package nl.syrirel.app.newfeatures.extra

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ResourceIds
import by.kirich1409.viewbindingdelegate.viewBinding
import info.ExtraInfo
import nl.syrirel.R
import nl.syrirel.app.generic.dialog.AppBottomSheetFragment
import nl.syrirel.databinding.FragmentExtraInfoBinding

class ExtraInfoFragment() : AppBottomSheetFragment() {

    private val ui: FragmentExtraInfoBinding by viewBinding(FragmentExtraInfoBinding::class.java)
    private val controller by lazy { ExtraInfoController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_extra_info, viewGroup, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Android 13 (API 33) added the typed getSerializable overload, and older versions use the
        // untyped call with a safe cast. If the bundle or key is missing or holds the wrong type,
        // setup stops and nothing is bound.
        val extraInfo: ExtraInfo = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("ARG_EXTRA_INFO", ExtraInfo::class.java)
            } else {
                arguments.getSerializable("ARG_EXTRA_INFO") as? ExtraInfo
            }
        } ?: return
        context ?: return

        resolveString(extraInfo.title)?.let { ui.setSubtitle(it) }
        ui.infoList.setController(controller)
        // Steps whose names match no string resource are dropped, so the list can be shorter than
        // extraInfo.steps.
        controller.setData(extraInfo.steps.mapNotNull(::resolveString))
    }

    /**
     * Looks up the resource id by its name in the current context and loads that string.
     */
    fun resolveString(resId: String): String? {
        val context = context ?: return null
        val intId: Int = ResourceIds.getStringId(context, resId)

        // 0 means no string resource was found for the name
        return intId.takeIf { it != 0 }?.let { context.getString(it) }
    }

    companion object
}
