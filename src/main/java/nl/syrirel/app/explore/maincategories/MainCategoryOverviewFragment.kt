package nl.syrirel.app.explore.maincategories

import app.tracking.AnalyticsTracker
import analyticsmodel.AnalyticsParameter
import app.analytics.AnalyticsScreen
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionSet
import categoryfilter.CategoryOption
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.schedule.EventHandler
import flowext.toValueState
import fragmentlambdas.BindItemsReference
import fragmentlambdas.FragmentParametersLambda
import fragmentlambdas.LazyResourceLambda
import fragmentlambdas.LazyValueLambda
import fragmentscope.FragmentScopeLambda
import app.performance.goal.GoalActionHandler
import app.generic.widget.HeaderScrollListener
import app.performance.history.HistoryContentLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import lesson.LessonCallbackAdapter
import app.explore.navigation.MainCategoryArgs
import app.explore.navigation.MainCategoryNavigator
import maincategoryvm.CategoryErrorReference
import maincategoryvm.CategoryOptionJob
import explore.maincategory.CloseEventAction
import maincategoryvm.ItemActionJob
import maincategoryvm.ItemErrorReference
import explore.maincategory.MainCategoryOverviewViewModel
import monitoring.ErrorMonitor
import app.agepicker.DispatchHandler
import nl.syrirel.R
import nl.syrirel.databinding.FragmentMainCategoryOverviewBinding
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import overviewitems.OverviewItem
import transitionutils.configureSharedElementTransitions
import transitionutils.onEnd
import uiutils.collectWhen
import uiutils.fetchString
import uiutils.launchSafely
import uiutils.show

internal class MainCategoryOverviewFragment : Fragment(R.layout.fragment_main_category_overview) {

    private val navigator by inject<MainCategoryNavigator>(parameters = FragmentScopeLambda(this))
    private val analytics by inject<AnalyticsTracker>()

    val ui: FragmentMainCategoryOverviewBinding by viewBinding(FragmentMainCategoryOverviewBinding::class.java)
    val viewModel by viewModel<MainCategoryOverviewViewModel>(parameters = FragmentParametersLambda(this, 1))

    val lazyValue: Lazy<Any?> = lazy(LazyValueLambda(this, 1))
    val lazyResource: Lazy<Any?> = lazy(LazyResourceLambda(this, 2))
    val controller: Lazy<Any?> = lazy(GoalActionHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until startPostponedEnterTransition runs, the enter transition waits, so the shared
        // toolbar does not animate before this screen's content is ready.
        postponeEnterTransition()
        configureSharedElementTransitions(2131165882, 300L, 250L)
    }

    override fun onResume() {
        super.onResume()
        val title = mainCategory()?.title
        if (title != null) {
            // The category title is turned into an analytics value, e.g. "Body & Mind" becomes
            // "Body And Mind" and then "Body_And_Mind". No screen event is sent when the arguments
            // carry no category or title.
            analytics.trackScreen(
                AnalyticsScreen.WorkoutsCategory,
                Pair(AnalyticsParameter.WorkoutCategory, title.replace("&", "And").replace(' ', '_'))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.recyclerView.itemAnimator = null
        // The shared-element transition pairs views by transition name, so this string must match
        // the name set on the toolbar of the screen that opened this one.
        ViewCompat.setTransitionName(
            ui.toolbar.toolbarContainer,
            context?.fetchString(R.string.transition_toolbar)
        )
        ui.viewModel = this.viewModel
        val arguments = arguments
        // This is the same read as mainCategory(). Below API 33 the model is looked up under
        // "mainCategoryExtra", and a missing or differently typed value gives null.
        val categoryModel = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                MainCategoryArgs.fromBundle(arguments) as MainCategoryUIModel?
            } else {
                arguments.getSerializable("mainCategoryExtra") as? MainCategoryUIModel
            }
        } else {
            null
        }
        // An empty title is shown when no category could be read.
        ui.title = categoryModel?.title ?: ""
        // The binding is tied to the view lifecycle, so its LiveData expressions stop updating
        // once the view is destroyed, not the fragment.
        ui.lifecycleOwner = viewLifecycleOwner

        // Initial toolbar state: only the light back button background is visible
        val headerBackground = ui.toolbar.headerBackground
        // Each header view is made visible but starts fully transparent. Later alpha changes alone
        // can then reveal it, without another visibility change.
        headerBackground.show()
        headerBackground.alpha = 0f
        val headerTitle = ui.toolbar.headerTitle
        headerTitle.show()
        headerTitle.alpha = 0f
        val lightBackButtonBackground = ui.toolbar.lightBackButtonBackground
        lightBackButtonBackground.show()
        lightBackButtonBackground.alpha = 1f
        val darkBackButtonBackground = ui.toolbar.darkBackButtonBackground
        darkBackButtonBackground.show()
        darkBackButtonBackground.alpha = 0f

        // This listener and setController below both use controller.value. Being lazy, it gives
        // them the same instance.
        ui.recyclerView.addOnScrollListener(
            HeaderScrollListener(
                ui.toolbar,
                (controller.value as MainCategoryOverviewController)::isHeader
            )
        )
        // Draws the root view into an offscreen hardware layer while the transitions animate it.
        this.view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        (sharedElementEnterTransition as? TransitionSet)?.onEnd(HistoryContentLambda(this, 4))
        ui.recyclerView.setController(controller.value as MainCategoryOverviewController)

        viewModel.lazyFilters
            .collectWhen(
                viewLifecycleOwner,
                BindItemsReference(
                    2, this, MainCategoryOverviewFragment::class.java,
                    "bindItems", "bindItems(Ljava/util/List;)V", 4, 3
                )
            )

        viewModel.errorState.toValueState()
            .collectWhen(
                viewLifecycleOwner,
                LessonCallbackAdapter(
                    2, this, MainCategoryOverviewFragment::class.java,
                    "bindState", "bindState(Lnl/syrirel/presentation/generic/mvvm/LegacyUIState;)V", 4, 2
                )
            )

        // Navigation events reach the navigator only while the view lifecycle is active, and the
        // observer is removed when the view is destroyed.
        viewModel.uiStateLiveData
            .observe(viewLifecycleOwner, navigator)
    }

    /**
     * Returns null when the fragment has no arguments or they hold no MainCategoryUIModel.
     */
    fun mainCategory(): MainCategoryUIModel? {
        val arguments = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= 33) {
            MainCategoryArgs.fromBundle(arguments) as MainCategoryUIModel?
        } else {
            arguments.getSerializable("mainCategoryExtra") as? MainCategoryUIModel
        }
    }

    // Bound references to view model and fragment callbacks.

    class OpenItemReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
        /**
         * Only BraviVel and Workout can be opened. Any other OverviewItem throws
         * NoWhenBranchMatchedException, and a value that is not an OverviewItem fails the cast.
         */
        override fun invoke(value: Any?): Any? {
            val item = value as OverviewItem
            val viewModel = receiver as MainCategoryOverviewViewModel
            val events = viewModel.uiStateLiveData
            if (item is OverviewItem.BraviVel) {
                events.post(EventHandler(item, 1))
            } else {
                if (item !is OverviewItem.Workout) {
                    throw NoWhenBranchMatchedException()
                }
                events.post(DispatchHandler(item, 1))
            }
            return Unit
        }
    }

    class ItemActionReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? {
            val item = value as OverviewItem
            val viewModel = receiver as MainCategoryOverviewViewModel
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModel.viewModelScope.launchSafely(
                ItemErrorReference(
                    2, ErrorMonitor, ErrorMonitor::class.java, "e",
                    "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V", 4
                ),
                ItemActionJob(item, viewModel, null)
            )
            return Unit
        }
    }

    class PositionReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? {
            // Any Number is accepted, and fractions are truncated toward zero, e.g. 2.9 gives 2.
            val position = (value as Number).toInt()
            (receiver as MainCategoryOverviewViewModel).onPositionChanged(position)
            return Unit
        }
    }

    class PositionChangeReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? {
            val position = (value as Number).toInt()
            (receiver as MainCategoryOverviewViewModel).onPositionChanged(position)
            return Unit
        }
    }

    class CloseReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        override fun invoke(): Any? {
            val viewModel = receiver as MainCategoryOverviewViewModel
            // The close event goes on the same stream the navigator observes.
            viewModel.uiStateLiveData.post(CloseEventAction())
            return Unit
        }
    }

    class FetchItemsReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        override fun invoke(): Any? {
            (receiver as MainCategoryOverviewViewModel).fetchItems()
            return Unit
        }
    }

    class StartTransitionReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        override fun invoke(): Any? {
            (receiver as MainCategoryOverviewFragment).startPostponedEnterTransition()
            return Unit
        }
    }

    class CategoryOptionReference(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? {
            val option = value as CategoryOption
            val viewModel = receiver as MainCategoryOverviewViewModel
            val category = viewModel.args.mainCategory
            // Without a main category or its id, no job starts and the chosen option is dropped.
            if (category != null) {
                val id = category.id
                if (id != null) {
                    viewModel.viewModelScope.launchSafely(
                        CategoryErrorReference(
                            2, ErrorMonitor, ErrorMonitor::class.java, "e",
                            "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V",
                            4
                        ),
                        CategoryOptionJob(viewModel, id, option, null)
                    )
                }
            }
            return Unit
        }
    }
}
