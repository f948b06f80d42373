/*
 * Resolves data binding objects for the app's layouts. getLayoutId turns a root view's tag into a
 * layout id through LAYOUT_IDS. The two getDataBinder overloads turn that id plus the root, or
 * roots, into a binding instance, after checking that the tag really names that layout.
 * DataBindingUtil.bind, used below for included layouts, resolves a child view through the app's
 * mapper, so a nested include can come back through this same table and switch.
 * convertBrIdToString gives the reverse lookup from a BR variable id to its name. Both tables are
 * filled once in the static initializer and afterwards only read.
 */
package nl.syrirel;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import nl.syrirel.databinding.*;

/**
 * The app's data binding mapper: each layout id to its binding, found by the tag the layout's
 * root view carries ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a tag string to a layout id and is read only by getLayoutId; a tag absent here gives 0.
   * Keys carry the same "layout/" prefix and "_0" suffix as the root views' tags, so a bare layout
   * name such as "dialog_app" finds nothing.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
  /**
   * Maps a BR variable id to its name. A SparseArray is keyed by the plain int id, so lookups do
   * not box it, and an id that was never put here makes convertBrIdToString return null.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  static {
    // The names match the BR field names one to one, _all included. Put order does not matter,
    // because the array is keyed by the ids and not by position.
    BR_NAMES.put(BR._all, "_all");
    // BarItem binds its hasFilters flag under this id, so the name reported for it is "active" and
    // not the model's field name.
    BR_NAMES.put(BR.active, "active");
    BR_NAMES.put(BR.award, "award");
    BR_NAMES.put(BR.awardFirst, "awardFirst");
    BR_NAMES.put(BR.awardSecond, "awardSecond");
    BR_NAMES.put(BR.awardThird, "awardThird");
    BR_NAMES.put(BR.awards, "awards");
    BR_NAMES.put(BR.awardsViewModel, "awardsViewModel");
    BR_NAMES.put(BR.buttonLabel, "buttonLabel");
    BR_NAMES.put(BR.cardViewWidth, "cardViewWidth");
    BR_NAMES.put(BR.controller, "controller");
    // BarItem binds its spacing model under this id; the binding knows it as decorationSpacing.
    BR_NAMES.put(BR.decorationSpacing, "decorationSpacing");
    BR_NAMES.put(BR.exercise, "exercise");
    BR_NAMES.put(BR.feedbackState, "feedbackState");
    BR_NAMES.put(BR.icon, "icon");
    BR_NAMES.put(BR.iconMarginTop, "iconMarginTop");
    BR_NAMES.put(BR.imageFirst, "imageFirst");
    BR_NAMES.put(BR.imageSecond, "imageSecond");
    BR_NAMES.put(BR.imageThird, "imageThird");
    BR_NAMES.put(BR.index, "index");
    BR_NAMES.put(BR.isEnabled, "isEnabled");
    BR_NAMES.put(BR.isOverviewHidden, "isOverviewHidden");
    BR_NAMES.put(BR.isSeeAllButtonVisible, "isSeeAllButtonVisible");
    BR_NAMES.put(BR.isTitleHidden, "isTitleHidden");
    BR_NAMES.put(BR.labelResource, "labelResource");
    BR_NAMES.put(BR.mainCategoryTitle, "mainCategoryTitle");
    BR_NAMES.put(BR.marginTop, "marginTop");
    BR_NAMES.put(BR.message, "message");
    BR_NAMES.put(BR.messageBody, "messageBody");
    BR_NAMES.put(BR.model, "model");
    BR_NAMES.put(BR.name, "name");
    BR_NAMES.put(BR.onBackClick, "onBackClick");
    BR_NAMES.put(BR.onClick, "onClick");
    BR_NAMES.put(BR.onCloseClicked, "onCloseClicked");
    BR_NAMES.put(BR.onFavoriteButtonClicked, "onFavoriteButtonClicked");
    BR_NAMES.put(BR.onFavoriteDislikeClicked, "onFavoriteDislikeClicked");
    // BarItem binds its filter click callback under this id.
    BR_NAMES.put(BR.onFilterClearClicked, "onFilterClearClicked");
    BR_NAMES.put(BR.onFilterClicked, "onFilterClicked");
    BR_NAMES.put(BR.onIconClicked, "onIconClicked");
    BR_NAMES.put(BR.onItemClick, "onItemClick");
    BR_NAMES.put(BR.onItemClicked, "onItemClicked");
    BR_NAMES.put(BR.onLike, "onLike");
    BR_NAMES.put(BR.onLikeClicked, "onLikeClicked");
    BR_NAMES.put(BR.onLoginClicked, "onLoginClicked");
    BR_NAMES.put(BR.onRatingChanged, "onRatingChanged");
    BR_NAMES.put(BR.onRemove, "onRemove");
    BR_NAMES.put(BR.onRetryClicked, "onRetryClicked");
    BR_NAMES.put(BR.onSeeAllClicked, "onSeeAllClicked");
    BR_NAMES.put(BR.onTrainingLikeClick, "onTrainingLikeClick");
    BR_NAMES.put(BR.onVenueClicked, "onVenueClicked");
    BR_NAMES.put(BR.onViewClicked, "onViewClicked");
    BR_NAMES.put(BR.onWorkoutSummaryClick, "onWorkoutSummaryClick");
    BR_NAMES.put(BR.paddingTop, "paddingTop");
    BR_NAMES.put(BR.parentBackgroundColor, "parentBackgroundColor");
    BR_NAMES.put(BR.parentPaddingBottom, "parentPaddingBottom");
    BR_NAMES.put(BR.question, "question");
    BR_NAMES.put(BR.retryButtonVisibility, "retryButtonVisibility");
    BR_NAMES.put(BR.rootContainerWidth, "rootContainerWidth");
    // BarItem binds its UiState under this id.
    BR_NAMES.put(BR.state, "state");
    BR_NAMES.put(BR.step, "step");
    BR_NAMES.put(BR.text, "text");
    BR_NAMES.put(BR.thumbnailWidth, "thumbnailWidth");
    // AnimateOffsetEffect binds its title under this id; convertBrIdToString(BR.title) therefore
    // returns "title".
    BR_NAMES.put(BR.title, "title");
    BR_NAMES.put(BR.titleFirst, "titleFirst");
    BR_NAMES.put(BR.titleSecond, "titleSecond");
    BR_NAMES.put(BR.titleThird, "titleThird");
    BR_NAMES.put(BR.totalCount, "totalCount");
    BR_NAMES.put(BR.url, "url");
    BR_NAMES.put(BR.videoViewModel, "videoViewModel");
    // This is the last name. The ids themselves come from BR and are stored nowhere else in this
    // class, so a renamed variable needs its line here changed to keep the reverse lookup right.
    BR_NAMES.put(BR.viewModel, "viewModel");
    // A layout has to be listed here for a tag lookup to find it, and it also needs a case in
    // createBinder. If it has no case, getDataBinder returns null for its id even though
    // getLayoutId resolves the tag.
    LAYOUT_IDS.put("layout/activity_back_to_us_promotion_0", R.layout.activity_back_to_us_promotion);
    LAYOUT_IDS.put("layout/activity_day_pass_post_booking_navigation_0", R.layout.activity_day_pass_post_booking_navigation);
    LAYOUT_IDS.put("layout/activity_new_feature_0", R.layout.activity_new_feature);
    LAYOUT_IDS.put("layout/activity_user_profile_navigation_0", R.layout.activity_user_profile_navigation);
    LAYOUT_IDS.put("layout/activity_video_player_0", R.layout.activity_video_player);
    LAYOUT_IDS.put("layout/activity_web_view_0", R.layout.activity_web_view);
    LAYOUT_IDS.put("layout/activity_workout_synchronization_navigation_0", R.layout.activity_workout_synchronization_navigation);
    LAYOUT_IDS.put("layout/activity_user_profile_settings_0", R.layout.activity_user_profile_settings);
    LAYOUT_IDS.put("layout/dialog_custom_alert_0", R.layout.dialog_custom_alert);
    LAYOUT_IDS.put("layout/fragment_award_details_0", R.layout.fragment_award_details);
    LAYOUT_IDS.put("layout/fragment_find_exercise_0", R.layout.fragment_find_exercise);
    LAYOUT_IDS.put("layout/fragment_skip_exercise_0", R.layout.fragment_skip_exercise);
    LAYOUT_IDS.put("layout/activity_workout_exercise_0", R.layout.activity_workout_exercise);
    LAYOUT_IDS.put("layout/fragment_home_navigation_0", R.layout.fragment_home_navigation);
    LAYOUT_IDS.put("layout/fragment_login_0", R.layout.fragment_login);
    LAYOUT_IDS.put("layout/fragment_login_help_0", R.layout.fragment_login_help);
    LAYOUT_IDS.put("layout/fragment_new_feature_0", R.layout.fragment_new_feature);
    LAYOUT_IDS.put("layout/fragment_extra_info_0", R.layout.fragment_extra_info);
    LAYOUT_IDS.put("layout/list_extra_info_item_0", R.layout.list_extra_info_item);
    LAYOUT_IDS.put("layout/fragment_performance_navigation_0", R.layout.fragment_performance_navigation);
    LAYOUT_IDS.put("layout/fragment_schedule_navigation_0", R.layout.fragment_schedule_navigation);
    LAYOUT_IDS.put("layout/layout_app_toggle_button_0", R.layout.layout_app_toggle_button);
    LAYOUT_IDS.put("layout/layout_body_muscle_page_0", R.layout.layout_body_muscle_page);
    LAYOUT_IDS.put("layout/layout_body_muscles_0", R.layout.layout_body_muscles);
    LAYOUT_IDS.put("layout/layout_exercise_reps_0", R.layout.layout_exercise_reps);
    LAYOUT_IDS.put("layout/layout_exercise_timed_0", R.layout.layout_exercise_timed);
    LAYOUT_IDS.put("layout/layout_filter_button_0", R.layout.layout_filter_button);
    LAYOUT_IDS.put("layout/layout_filter_view_0", R.layout.layout_filter_view);
    LAYOUT_IDS.put("layout/layout_full_screen_0", R.layout.layout_full_screen);
    LAYOUT_IDS.put("layout/layout_generic_error_0", R.layout.layout_generic_error);
    LAYOUT_IDS.put("layout/list_bookable_lesson_item_0", R.layout.list_bookable_lesson_item);
    LAYOUT_IDS.put("layout/list_explore_recent_item_loading_0", R.layout.list_explore_recent_item_loading);
    LAYOUT_IDS.put("layout/list_series_details_workout_error_0", R.layout.list_series_details_workout_error);
    LAYOUT_IDS.put("layout/list_series_details_tags_item_0", R.layout.list_series_details_tags_item);
    LAYOUT_IDS.put("layout/fragment_explore_series_0", R.layout.fragment_explore_series);
    LAYOUT_IDS.put("layout/list_main_category_filters_container_item_0", R.layout.list_main_category_filters_container_item);
    // This is the filter row that BarItem binds. Its tag resolves to the id that createBinder maps
    // to ListExploreTrainingFilterItemBindingImpl.
    LAYOUT_IDS.put("layout/list_explore_training_filter_item_0", R.layout.list_explore_training_filter_item);
    LAYOUT_IDS.put("layout/list_les_mills_overview_item_0", R.layout.list_les_mills_overview_item);
    LAYOUT_IDS.put("layout/list_explore_train_deeplink_item_0", R.layout.list_explore_train_deeplink_item);
    LAYOUT_IDS.put("layout/list_explore_train_main_categories_item_0", R.layout.list_explore_train_main_categories_item);
    LAYOUT_IDS.put("layout/list_main_category_trainings_selector_item_0", R.layout.list_main_category_trainings_selector_item);
    LAYOUT_IDS.put("layout/list_series_details_workout_item_loading_0", R.layout.list_series_details_workout_item_loading);
    LAYOUT_IDS.put("layout/view_button_0", R.layout.view_button);
    LAYOUT_IDS.put("layout/view_like_dislike_vote_0", R.layout.view_like_dislike_vote);
    LAYOUT_IDS.put("layout/fragment_feature_feedback_form_0", R.layout.fragment_feature_feedback_form);
    LAYOUT_IDS.put("layout/activity_feedback_0", R.layout.activity_feedback);
    LAYOUT_IDS.put("layout/fragment_feedback_form_0", R.layout.fragment_feedback_form);
    LAYOUT_IDS.put("layout/view_rating_slider_0", R.layout.view_rating_slider);
    LAYOUT_IDS.put("layout/view_sc_web_view_0", R.layout.view_sc_web_view);
    LAYOUT_IDS.put("layout/view_settings_button_0", R.layout.view_settings_button);
    LAYOUT_IDS.put("layout/activity_explore_series_details_0", R.layout.activity_explore_series_details);
    LAYOUT_IDS.put("layout/activity_permission_0", R.layout.activity_permission);
    LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
    LAYOUT_IDS.put("layout/dialog_app_0", R.layout.dialog_app);
    LAYOUT_IDS.put("layout/fragment_main_category_overview_0", R.layout.fragment_main_category_overview);
    LAYOUT_IDS.put("layout/list_bravi_vel_item_0", R.layout.list_bravi_vel_item);
    LAYOUT_IDS.put("layout/list_explore_popular_trainings_results_item_0", R.layout.list_explore_popular_trainings_results_item);
    LAYOUT_IDS.put("layout/view_stateful_back_button_toolbar_0", R.layout.view_stateful_back_button_toolbar);
    LAYOUT_IDS.put("layout/list_award_category_title_item_0", R.layout.list_award_category_title_item);
    LAYOUT_IDS.put("layout/list_award_item_0", R.layout.list_award_item);
    LAYOUT_IDS.put("layout/list_explore_recent_item_0", R.layout.list_explore_recent_item);
    // This is the heading row that AnimateOffsetEffect binds. Its tag resolves to the id that
    // createBinder maps to ListExploreRecentTitleItemBindingImpl.
    LAYOUT_IDS.put("layout/list_explore_recent_title_item_0", R.layout.list_explore_recent_title_item);
    LAYOUT_IDS.put("layout/list_series_details_workout_item_0", R.layout.list_series_details_workout_item);
    LAYOUT_IDS.put("layout/list_explore_popular_trainings_overview_item_0", R.layout.list_explore_popular_trainings_overview_item);
    LAYOUT_IDS.put("layout/list_nps_rating_item_0", R.layout.list_nps_rating_item);
    LAYOUT_IDS.put("layout/list_les_mills_details_training_item_loading_0", R.layout.list_les_mills_details_training_item_loading);
    LAYOUT_IDS.put("layout/activity_recent_awards_0", R.layout.activity_recent_awards);
    LAYOUT_IDS.put("layout/fragment_awards_0", R.layout.fragment_awards);
    LAYOUT_IDS.put("layout/fragment_zenve_lor_list_0", R.layout.fragment_zenve_lor_list);
    LAYOUT_IDS.put("layout/view_feature_feedback_form_button_0", R.layout.view_feature_feedback_form_button);
    LAYOUT_IDS.put("layout/list_les_mills_details_overview_item_0", R.layout.list_les_mills_details_overview_item);
    LAYOUT_IDS.put("layout/list_les_mills_details_training_item_0", R.layout.list_les_mills_details_training_item);
    LAYOUT_IDS.put("layout/list_jalda_nia_details_expectation_item_0", R.layout.list_jalda_nia_details_expectation_item);
    LAYOUT_IDS.put("layout/fragment_les_mills_overview_0", R.layout.fragment_les_mills_overview);
    LAYOUT_IDS.put("layout/fragment_explore_popular_trainings_0", R.layout.fragment_explore_popular_trainings);
    LAYOUT_IDS.put("layout/fragment_les_mills_details_0", R.layout.fragment_les_mills_details);
    LAYOUT_IDS.put("layout/fragment_favorite_list_0", R.layout.fragment_favorite_list);
    LAYOUT_IDS.put("layout/fragment_explore_recents_0", R.layout.fragment_explore_recents);
    LAYOUT_IDS.put("layout/fragment_history_0", R.layout.fragment_history);
    LAYOUT_IDS.put("layout/list_history_workout_item_0", R.layout.list_history_workout_item);
    LAYOUT_IDS.put("layout/list_explore_train_header_title_item_0", R.layout.list_explore_train_header_title_item);
    LAYOUT_IDS.put("layout/list_explore_train_header_item_0", R.layout.list_explore_train_header_item);
    LAYOUT_IDS.put("layout/list_explore_train_jalda_nia_header_item_0", R.layout.list_explore_train_jalda_nia_header_item);
    LAYOUT_IDS.put("layout/list_jalda_nia_program_item_0", R.layout.list_jalda_nia_program_item);
    LAYOUT_IDS.put("layout/list_jalda_nia_program_item_loading_0", R.layout.list_jalda_nia_program_item_loading);
    LAYOUT_IDS.put("layout/list_explore_favorite_item_0", R.layout.list_explore_favorite_item);
    LAYOUT_IDS.put("layout/list_explore_series_overview_item_0", R.layout.list_explore_series_overview_item);
    LAYOUT_IDS.put("layout/list_explore_series_overview_item_loading_0", R.layout.list_explore_series_overview_item_loading);
    LAYOUT_IDS.put("layout/list_main_category_main_body_0", R.layout.list_main_category_main_body);
    LAYOUT_IDS.put("layout/list_main_category_description_item_0", R.layout.list_main_category_description_item);
    LAYOUT_IDS.put("layout/list_main_category_filter_empty_item_0", R.layout.list_main_category_filter_empty_item);
    LAYOUT_IDS.put("layout/list_main_category_main_header_0", R.layout.list_main_category_main_header);
    LAYOUT_IDS.put("layout/list_main_category_results_0", R.layout.list_main_category_results);
    LAYOUT_IDS.put("layout/list_explore_workout_item_0", R.layout.list_explore_workout_item);
    LAYOUT_IDS.put("layout/list_filter_item_0", R.layout.list_filter_item);
    LAYOUT_IDS.put("layout/list_feedback_divider_0", R.layout.list_feedback_divider);
    LAYOUT_IDS.put("layout/list_feedback_header_item_0", R.layout.list_feedback_header_item);
    LAYOUT_IDS.put("layout/list_feedback_sub_header_item_0", R.layout.list_feedback_sub_header_item);
    LAYOUT_IDS.put("layout/list_jalda_nia_overview_item_loading_0", R.layout.list_jalda_nia_overview_item_loading);
    LAYOUT_IDS.put("layout/list_les_mills_details_header_item_0", R.layout.list_les_mills_details_header_item);
    LAYOUT_IDS.put("layout/list_jalda_nia_details_expectation_question_item_0", R.layout.list_jalda_nia_details_expectation_question_item);
    LAYOUT_IDS.put("layout/list_jalda_nia_details_description_item_0", R.layout.list_jalda_nia_details_description_item);
    LAYOUT_IDS.put("layout/list_explore_popular_trainings_description_item_0", R.layout.list_explore_popular_trainings_description_item);
    LAYOUT_IDS.put("layout/list_explore_popular_trainings_header_item_0", R.layout.list_explore_popular_trainings_header_item);
    LAYOUT_IDS.put("layout/list_explore_series_item_0", R.layout.list_explore_series_item);
    LAYOUT_IDS.put("layout/list_explore_series_recommendation_item_0", R.layout.list_explore_series_recommendation_item);
    LAYOUT_IDS.put("layout/list_explore_series_item_loading_0", R.layout.list_explore_series_item_loading);
    LAYOUT_IDS.put("layout/list_explore_series_recommendation_item_loading_0", R.layout.list_explore_series_recommendation_item_loading);
    LAYOUT_IDS.put("layout/list_explore_series_tag_filter_item_0", R.layout.list_explore_series_tag_filter_item);
    LAYOUT_IDS.put("layout/list_history_title_item_0", R.layout.list_history_title_item);
    LAYOUT_IDS.put("layout/list_history_button_item_0", R.layout.list_history_button_item);
    LAYOUT_IDS.put("layout/list_history_item_loading_0", R.layout.list_history_item_loading);
    LAYOUT_IDS.put("layout/list_loading_awards_0", R.layout.list_loading_awards);
    LAYOUT_IDS.put("layout/list_guest_mode_item_0", R.layout.list_guest_mode_item);
    LAYOUT_IDS.put("layout/list_generic_error_item_0", R.layout.list_generic_error_item);
    LAYOUT_IDS.put("layout/list_performance_total_count_item_0", R.layout.list_performance_total_count_item);
    LAYOUT_IDS.put("layout/list_exercise_group_header_0", R.layout.list_exercise_group_header);
    LAYOUT_IDS.put("layout/list_exercise_item_0", R.layout.list_exercise_item);
    LAYOUT_IDS.put("layout/list_exercise_rest_item_0", R.layout.list_exercise_rest_item);
    LAYOUT_IDS.put("layout/list_exercise_item_loading_0", R.layout.list_exercise_item_loading);
    LAYOUT_IDS.put("layout/view_workout_statistics_0", R.layout.view_workout_statistics);
    LAYOUT_IDS.put("layout/activity_workout_overview_0", R.layout.activity_workout_overview);
    // A layout added here also needs a case in createBinder. If it can inflate several roots, it
    // also needs a case in the View[] overload, or the multi-root path returns null for it.
    LAYOUT_IDS.put("layout/activity_workout_completed_0", R.layout.activity_workout_completed);
  }

  /**
   * Runs createBinder and then stores the new binding under the data binding tag id of the root.
   * It stores it only when nothing is stored there yet, so an existing entry is left as it is.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This call can throw for an untagged root or for a tag that does not match layoutId, and it
    // gives null for an id with no case.
    ViewDataBinding binding = createBinder(component, view, layoutId);
    // Several bindings of the tree lost the generated constructor's setRootTag call; the root is
    // tagged with its binding here as that call would, so a rebind that waits for the root to be
    // attached finds its binding.
    if (binding != null && view.getTag(androidx.databinding.library.R.id.dataBinding) == null) {
      // DataBindingUtil.getBinding reads this same tag id. Once it is set, a later
      // DataBindingUtil.bind on this root returns this instance instead of asking the mapper for a
      // new one.
      view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    }
    // The result is null when createBinder had no case for layoutId; in that case the root also
    // stays without a binding tag.
    return binding;
  }

  /**
   * Picks the binding class for one root view by layoutId. The root's plain tag must equal the
   * "layout/NAME_0" string for that same id, so an id and an inflated view that disagree end in an
   * exception rather than a wrongly typed binding.
   */
  private ViewDataBinding createBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // This is checked before the switch, so an untagged view throws even when layoutId has no case
    // below.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The cases share one shape: a matching tag returns a new binding, and any other tag throws
    // IllegalArgumentException naming the layout and the tag received. That includes another
    // layout's tag, the same name under another folder prefix, or a tag that is not a String.
    switch (layoutId) {
      // Example: layoutId list_explore_train_header_title_item with tag
      // "layout/list_explore_train_header_title_item_0" returns a new
      // ListExploreTrainHeaderTitleItemBinding. The same id with tag
      // "layout/list_explore_train_header_item_0" throws, even though that tag is a valid key of
      // LAYOUT_IDS.
      case R.layout.list_explore_train_header_title_item:
        if ("layout/list_explore_train_header_title_item_0".equals(tag)) {
          return new ListExploreTrainHeaderTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_train_header_title_item is invalid. Received: " + tag);
      case R.layout.list_explore_train_header_item:
        if ("layout/list_explore_train_header_item_0".equals(tag)) {
          return new ListExploreTrainHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_train_header_item is invalid. Received: " + tag);
      case R.layout.list_explore_train_jalda_nia_header_item:
        if ("layout/list_explore_train_jalda_nia_header_item_0".equals(tag)) {
          return new ListExploreTrainJaldaNiaHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_train_jalda_nia_header_item is invalid. Received: " + tag);
      case R.layout.list_jalda_nia_program_item:
        if ("layout/list_jalda_nia_program_item_0".equals(tag)) {
          return new ListJaldaNiaProgramItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_jalda_nia_program_item is invalid. Received: " + tag);
      // Several loading layouts share ListPlaceholderItemBinding: this one, the series overview
      // loading row and the two series loading rows below. The tag check, not the class chosen, is
      // what tells them apart.
      case R.layout.list_jalda_nia_program_item_loading:
        if ("layout/list_jalda_nia_program_item_loading_0".equals(tag)) {
          return new ListPlaceholderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_jalda_nia_program_item_loading is invalid. Received: " + tag);
      case R.layout.list_explore_favorite_item:
        if ("layout/list_explore_favorite_item_0".equals(tag)) {
          return new ListExploreFavoriteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_favorite_item is invalid. Received: " + tag);
      case R.layout.list_explore_series_overview_item:
        if ("layout/list_explore_series_overview_item_0".equals(tag)) {
          return new ListExploreSeriesOverviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_overview_item is invalid. Received: " + tag);
      // Same placeholder class as the program loading row above, with its own tag string.
      case R.layout.list_explore_series_overview_item_loading:
        if ("layout/list_explore_series_overview_item_loading_0".equals(tag)) {
          return new ListPlaceholderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_overview_item_loading is invalid. Received: " + tag);
      case R.layout.list_main_category_main_body:
        if ("layout/list_main_category_main_body_0".equals(tag)) {
          return new ListMainCategoryMainBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_main_category_main_body is invalid. Received: " + tag);
      case R.layout.list_main_category_description_item:
        if ("layout/list_main_category_description_item_0".equals(tag)) {
          return new ListMainCategoryDescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_main_category_description_item is invalid. Received: " + tag);
      case R.layout.list_main_category_filter_empty_item:
        if ("layout/list_main_category_filter_empty_item_0".equals(tag)) {
          return new ListMainCategoryFilterEmptyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_main_category_filter_empty_item is invalid. Received: " + tag);
      case R.layout.list_main_category_main_header:
        if ("layout/list_main_category_main_header_0".equals(tag)) {
          return new ListMainCategoryMainHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_main_category_main_header is invalid. Received: " + tag);
      case R.layout.list_main_category_results:
        if ("layout/list_main_category_results_0".equals(tag)) {
          return new ListMainCategoryResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_main_category_results is invalid. Received: " + tag);
      case R.layout.list_explore_workout_item:
        if ("layout/list_explore_workout_item_0".equals(tag)) {
          return new ListExploreWorkoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_workout_item is invalid. Received: " + tag);
      // This binding is built from the view alone; the component passed to this method is not
      // handed on.
      case R.layout.list_feedback_divider:
        if ("layout/list_feedback_divider_0".equals(tag)) {
          return new ListFeedbackDividerBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_feedback_divider is invalid. Received: " + tag);
      case R.layout.list_feedback_header_item:
        if ("layout/list_feedback_header_item_0".equals(tag)) {
          return new ListFeedbackHeaderItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_feedback_header_item is invalid. Received: " + tag);
      // The sub header layout builds ListFeedbackHeaderItemBinding, the class of the header layout
      // just above, so both feedback header layouts bind through one class.
      case R.layout.list_feedback_sub_header_item:
        if ("layout/list_feedback_sub_header_item_0".equals(tag)) {
          return new ListFeedbackHeaderItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_feedback_sub_header_item is invalid. Received: " + tag);
      case R.layout.list_filter_item:
        if ("layout/list_filter_item_0".equals(tag)) {
          return new ListFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_filter_item is invalid. Received: " + tag);
      case R.layout.list_jalda_nia_overview_item_loading:
        if ("layout/list_jalda_nia_overview_item_loading_0".equals(tag)) {
          return new ListJaldaNiaOverviewItemLoadingBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_jalda_nia_overview_item_loading is invalid. Received: " + tag);
      // findViewById searches the root and its descendants. If no view carries R.id.image, null is
      // what the constructor receives.
      case R.layout.list_les_mills_details_header_item:
        if ("layout/list_les_mills_details_header_item_0".equals(tag)) {
          return new ListJaldaNiaDetailsHeaderItemBindingImpl(component, view, view.findViewById(R.id.image));
        }
        throw new IllegalArgumentException("The tag for list_les_mills_details_header_item is invalid. Received: " + tag);
      case R.layout.list_jalda_nia_details_expectation_question_item:
        if ("layout/list_jalda_nia_details_expectation_question_item_0".equals(tag)) {
          return new ListJaldaNiaDetailsExpectationQuestionItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_jalda_nia_details_expectation_question_item is invalid. Received: " + tag);
      case R.layout.list_jalda_nia_details_description_item:
        if ("layout/list_jalda_nia_details_description_item_0".equals(tag)) {
          return new ListJaldaNiaDetailsDescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_jalda_nia_details_description_item is invalid. Received: " + tag);
      case R.layout.list_explore_series_item:
        if ("layout/list_explore_series_item_0".equals(tag)) {
          return new ListExploreSeriesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_item is invalid. Received: " + tag);
      // The recommendation row builds ListExploreSeriesItemBinding, the class of
      // list_explore_series_item, behind its own tag.
      case R.layout.list_explore_series_recommendation_item:
        if ("layout/list_explore_series_recommendation_item_0".equals(tag)) {
          return new ListExploreSeriesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_recommendation_item is invalid. Received: " + tag);
      // Another row on the shared placeholder class.
      case R.layout.list_explore_series_item_loading:
        if ("layout/list_explore_series_item_loading_0".equals(tag)) {
          return new ListPlaceholderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_item_loading is invalid. Received: " + tag);
      case R.layout.list_explore_series_recommendation_item_loading:
        if ("layout/list_explore_series_recommendation_item_loading_0".equals(tag)) {
          return new ListPlaceholderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_recommendation_item_loading is invalid. Received: " + tag);
      case R.layout.list_explore_series_tag_filter_item:
        if ("layout/list_explore_series_tag_filter_item_0".equals(tag)) {
          return new ListExploreSeriesTagFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_series_tag_filter_item is invalid. Received: " + tag);
      case R.layout.list_explore_popular_trainings_description_item:
        if ("layout/list_explore_popular_trainings_description_item_0".equals(tag)) {
          return new ListExplorePopularTrainingsDescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_popular_trainings_description_item is invalid. Received: " + tag);
      case R.layout.list_explore_popular_trainings_header_item:
        if ("layout/list_explore_popular_trainings_header_item_0".equals(tag)) {
          return new ListPlaceholderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_popular_trainings_header_item is invalid. Received: " + tag);
      // Argument order differs between classes: here the view comes before the component, while
      // most cases pass the component first. A new case has to follow its own class's constructor.
      case R.layout.activity_back_to_us_promotion:
        if ("layout/activity_back_to_us_promotion_0".equals(tag)) {
          return new ActivityBackToUsPromotionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_back_to_us_promotion is invalid. Received: " + tag);
      // Like the user profile and workout synchronization navigation activities, this passes one
      // container child looked up by id.
      case R.layout.activity_day_pass_post_booking_navigation:
        if ("layout/activity_day_pass_post_booking_navigation_0".equals(tag)) {
          return new ActivityDayPassPostBookingNavigationBindingImpl(component, view, view.findViewById(R.id.frameLayout));
        }
        throw new IllegalArgumentException("The tag for activity_day_pass_post_booking_navigation is invalid. Received: " + tag);
      case R.layout.activity_new_feature:
        if ("layout/activity_new_feature_0".equals(tag)) {
          return new ActivityNewFeatureBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_new_feature is invalid. Received: " + tag);
      case R.layout.activity_user_profile_navigation:
        if ("layout/activity_user_profile_navigation_0".equals(tag)) {
          return new ActivityUserProfileNavigationBindingImpl(component, view, view.findViewById(R.id.frameLayout));
        }
        throw new IllegalArgumentException("The tag for activity_user_profile_navigation is invalid. Received: " + tag);
      // Seven children are looked up by id and passed in the constructor's order. If two
      // parameters have the same type, swapping them here still compiles but hands a view to the
      // wrong field.
      case R.layout.activity_video_player:
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view, view.findViewById(R.id.castButton), view.findViewById(R.id.rootLayout), view.findViewById(R.id.playerView), view.findViewById(R.id.titleText), view.findViewById(R.id.thumbnailImage), view.findViewById(R.id.subtitleText), view.findViewById(R.id.miniPlayerView));
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      case R.layout.activity_web_view:
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view, view.findViewById(R.id.container));
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      // Five children: a text view, three buttons in order and the toolbar.
      case R.layout.activity_user_profile_settings:
        if ("layout/activity_user_profile_settings_0".equals(tag)) {
          return new ActivityUserProfileSettingsBindingImpl(component, view, view.findViewById(R.id.textView), view.findViewById(R.id.firstButton), view.findViewById(R.id.secondButton), view.findViewById(R.id.thirdButton), view.findViewById(R.id.toolbar));
        }
        throw new IllegalArgumentException("The tag for activity_user_profile_settings is invalid. Received: " + tag);
      case R.layout.activity_workout_synchronization_navigation:
        if ("layout/activity_workout_synchronization_navigation_0".equals(tag)) {
          return new ActivityWorkoutSynchronizationNavigationBindingImpl(component, view, view.findViewById(R.id.container));
        }
        throw new IllegalArgumentException("The tag for activity_workout_synchronization_navigation is invalid. Received: " + tag);
      // Five children in constructor order, with the title first and the message text last.
      case R.layout.dialog_custom_alert:
        if ("layout/dialog_custom_alert_0".equals(tag)) {
          return new DialogCustomAlertBindingImpl(component, view, view.findViewById(R.id.titleText), view.findViewById(R.id.contentScroll), view.findViewById(R.id.negativeButton), view.findViewById(R.id.positiveButton), view.findViewById(R.id.messageText));
        }
        throw new IllegalArgumentException("The tag for dialog_custom_alert is invalid. Received: " + tag);
      // For this class the component goes last, after the root and its three children.
      case R.layout.fragment_award_details:
        if ("layout/fragment_award_details_0".equals(tag)) {
          return new FragmentAwardDetailsBindingImpl(view, view.findViewById(R.id.iconImage), view.findViewById(R.id.titleText), view.findViewById(R.id.descriptionText), component);
        }
        throw new IllegalArgumentException("The tag for fragment_award_details is invalid. Received: " + tag);
      // Same argument shape as the award details case: root, three children, component last.
      case R.layout.fragment_find_exercise:
        if ("layout/fragment_find_exercise_0".equals(tag)) {
          return new FragmentFindExerciseBindingImpl(view, view.findViewById(R.id.imageView), view.findViewById(R.id.firstTextView), view.findViewById(R.id.secondTextView), component);
        }
        throw new IllegalArgumentException("The tag for fragment_find_exercise is invalid. Received: " + tag);
      // Five buttons are passed in order, starting with the loading button.
      case R.layout.fragment_skip_exercise:
        if ("layout/fragment_skip_exercise_0".equals(tag)) {
          return new FragmentSkipExerciseBindingImpl(component, view, view.findViewById(R.id.loadingButton), view.findViewById(R.id.primaryButton), view.findViewById(R.id.secondaryButton), view.findViewById(R.id.tertiaryButton), view.findViewById(R.id.quaternaryButton));
        }
        throw new IllegalArgumentException("The tag for fragment_skip_exercise is invalid. Received: " + tag);
      // Ten children are looked up by id and passed in the constructor's order, from the next
      // button to the counter text.
      case R.layout.activity_workout_exercise:
        if ("layout/activity_workout_exercise_0".equals(tag)) {
          return new ActivityWorkoutExerciseBindingImpl(component, view, view.findViewById(R.id.nextButton), view.findViewById(R.id.previousButton), view.findViewById(R.id.contentContainer), view.findViewById(R.id.progressBar), view.findViewById(R.id.titleText), view.findViewById(R.id.timerProgress), view.findViewById(R.id.heartRateProgress), view.findViewById(R.id.caloriesProgress), view.findViewById(R.id.toolbar), view.findViewById(R.id.counterText));
        }
        throw new IllegalArgumentException("The tag for activity_workout_exercise is invalid. Received: " + tag);
      case R.layout.fragment_home_navigation:
        if ("layout/fragment_home_navigation_0".equals(tag)) {
          return new FragmentHomeNavigationBindingImpl(component, view, view.findViewById(R.id.container));
        }
        throw new IllegalArgumentException("The tag for fragment_home_navigation is invalid. Received: " + tag);
      // The login fragment passes its single child with the id layout.
      case R.layout.fragment_login:
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view, view.findViewById(R.id.layout));
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      case R.layout.fragment_login_help:
        if ("layout/fragment_login_help_0".equals(tag)) {
          return new FragmentLoginHelpBindingImpl(component, view, 0);
        }
        throw new IllegalArgumentException("The tag for fragment_login_help is invalid. Received: " + tag);
      // Five children, from the image to the description, in constructor order.
      case R.layout.fragment_new_feature:
        if ("layout/fragment_new_feature_0".equals(tag)) {
          return new FragmentNewFeatureBindingImpl(component, view, view.findViewById(R.id.image), view.findViewById(R.id.title), view.findViewById(R.id.closeButton), view.findViewById(R.id.nextButton), view.findViewById(R.id.description));
        }
        throw new IllegalArgumentException("The tag for fragment_new_feature is invalid. Received: " + tag);
      // Two children: the info text and the info list.
      case R.layout.fragment_extra_info:
        if ("layout/fragment_extra_info_0".equals(tag)) {
          return new FragmentExtraInfoBindingImpl(component, view, view.findViewById(R.id.infoText), view.findViewById(R.id.infoList));
        }
        throw new IllegalArgumentException("The tag for fragment_extra_info is invalid. Received: " + tag);
      case R.layout.list_extra_info_item:
        if ("layout/list_extra_info_item_0".equals(tag)) {
          return new ListExtraInfoItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_extra_info_item is invalid. Received: " + tag);
      // Like the home and schedule navigation fragments, this passes one container child by id.
      case R.layout.fragment_performance_navigation:
        if ("layout/fragment_performance_navigation_0".equals(tag)) {
          return new FragmentPerformanceNavigationBindingImpl(component, view, view.findViewById(R.id.container));
        }
        throw new IllegalArgumentException("The tag for fragment_performance_navigation is invalid. Received: " + tag);
      case R.layout.fragment_schedule_navigation:
        if ("layout/fragment_schedule_navigation_0".equals(tag)) {
          return new FragmentScheduleNavigationBindingImpl(component, view, view.findViewById(R.id.container));
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_navigation is invalid. Received: " + tag);
      // Four children of the toggle button, starting with its container.
      case R.layout.layout_app_toggle_button:
        if ("layout/layout_app_toggle_button_0".equals(tag)) {
          return new LayoutAppToggleButtonBindingImpl(component, view, view.findViewById(R.id.toggleButtonContainer), view.findViewById(R.id.itemIcon), view.findViewById(R.id.itemContent), view.findViewById(R.id.itemSubtitle));
        }
        throw new IllegalArgumentException("The tag for layout_app_toggle_button is invalid. Received: " + tag);
      // Both muscle halves are included binding layouts, so DataBindingUtil.bind looks at each
      // child's own tag and can go through getLayoutId and getDataBinder again. The one-argument
      // bind uses the default component, not the component passed to this method.
      case R.layout.layout_body_muscle_page:
        if ("layout/layout_body_muscle_page_0".equals(tag)) {
          return new LayoutBodyMusclePageBindingImpl(component, view, DataBindingUtil.bind(view.findViewById(R.id.backMuscles)), DataBindingUtil.bind(view.findViewById(R.id.frontMuscles)));
        }
        throw new IllegalArgumentException("The tag for layout_body_muscle_page is invalid. Received: " + tag);
      case R.layout.layout_body_muscles:
        if ("layout/layout_body_muscles_0".equals(tag)) {
          return new LayoutBodyMusclesBindingImpl(component, view, view.findViewById(R.id.verticalLabel));
        }
        throw new IllegalArgumentException("The tag for layout_body_muscles is invalid. Received: " + tag);
      // The single root is wrapped in a one-element array for the View[] constructor. The View[]
      // overload below builds the same class from the array it receives when the layout inflates
      // several roots.
      case R.layout.layout_exercise_reps:
        if ("layout/layout_exercise_reps_0".equals(tag)) {
          return new LayoutExerciseRepsBindingImpl(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for layout_exercise_reps is invalid. Received: " + tag);
      // Same single-root wrapping as the reps layout.
      case R.layout.layout_exercise_timed:
        if ("layout/layout_exercise_timed_0".equals(tag)) {
          return new LayoutExerciseTimedBindingImpl(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for layout_exercise_timed is invalid. Received: " + tag);
      // Two children: the button container and its label.
      case R.layout.layout_filter_button:
        if ("layout/layout_filter_button_0".equals(tag)) {
          return new LayoutFilterButtonBindingImpl(component, view, view.findViewById(R.id.buttonContainer), view.findViewById(R.id.buttonLabel));
        }
        throw new IllegalArgumentException("The tag for layout_filter_button is invalid. Received: " + tag);
      // Three children: the divider, the filter grid and the filter title.
      case R.layout.layout_filter_view:
        if ("layout/layout_filter_view_0".equals(tag)) {
          return new LayoutFilterViewBindingImpl(component, view, view.findViewById(R.id.divider), view.findViewById(R.id.filterGrid), view.findViewById(R.id.filterTitle));
        }
        throw new IllegalArgumentException("The tag for layout_filter_view is invalid. Received: " + tag);
      // Six children, from the background image to the top button.
      case R.layout.layout_full_screen:
        if ("layout/layout_full_screen_0".equals(tag)) {
          return new LayoutFullScreenBindingImpl(component, view, view.findViewById(R.id.backgroundImage), view.findViewById(R.id.linkButton), view.findViewById(R.id.description), view.findViewById(R.id.image), view.findViewById(R.id.title), view.findViewById(R.id.topButton));
        }
        throw new IllegalArgumentException("The tag for layout_full_screen is invalid. Received: " + tag);
      // The view comes before the component here. This layout is also bound as the error include
      // of fragment_explore_series below.
      case R.layout.layout_generic_error:
        if ("layout/layout_generic_error_0".equals(tag)) {
          return new LayoutGenericErrorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_generic_error is invalid. Received: " + tag);
      // One child, the row's root layout by id.
      case R.layout.list_bookable_lesson_item:
        if ("layout/list_bookable_lesson_item_0".equals(tag)) {
          return new ListBookableLessonItemBindingImpl(component, view, view.findViewById(R.id.rootLayout));
        }
        throw new IllegalArgumentException("The tag for list_bookable_lesson_item is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.list_explore_train_main_categories_item:
        if ("layout/list_explore_train_main_categories_item_0".equals(tag)) {
          return new ListExploreTrainMainCategoriesItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_explore_train_main_categories_item is invalid. Received: " + tag);
      case R.layout.list_explore_train_deeplink_item:
        if ("layout/list_explore_train_deeplink_item_0".equals(tag)) {
          return new ListExploreTrainDeeplinkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_explore_train_deeplink_item is invalid. Received: " + tag);
      // The view comes before the component here, as for the training filter row that follows.
      case R.layout.list_main_category_filters_container_item:
        if ("layout/list_main_category_filters_container_item_0".equals(tag)) {
          return new ListMainCategoryFiltersContainerItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_main_category_filters_container_item is invalid. Received: " + tag);
      // This is the filter row of BarItem: the state, controller, decorationSpacing, active and
      // onFilterClearClicked values that BarItem sets land on the binding built here.
      case R.layout.list_explore_training_filter_item:
        if ("layout/list_explore_training_filter_item_0".equals(tag)) {
          return new ListExploreTrainingFilterItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_explore_training_filter_item is invalid. Received: " + tag);
      case R.layout.list_les_mills_overview_item:
        if ("layout/list_les_mills_overview_item_0".equals(tag)) {
          return new ListJaldaNiaOverviewItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_les_mills_overview_item is invalid. Received: " + tag);
      // errorLayout is an include bound through LayoutGenericErrorBinding's own static bind rather
      // than DataBindingUtil. The other eight arguments are plain child views in constructor
      // order, from the close button to the archive list.
      case R.layout.fragment_explore_series:
        if ("layout/fragment_explore_series_0".equals(tag)) {
          return new FragmentExploreSeriesBindingImpl(component, view, view.findViewById(R.id.closeButton),
              LayoutGenericErrorBinding.bind(view.findViewById(R.id.errorLayout)), view.findViewById(R.id.titleText),
              view.findViewById(R.id.seriesList), view.findViewById(R.id.divider), view.findViewById(R.id.spacer),
              view.findViewById(R.id.emptyText), view.findViewById(R.id.upcomingList), view.findViewById(R.id.archiveList));
        }
        throw new IllegalArgumentException("The tag for fragment_explore_series is invalid. Received: " + tag);
      // One child, the chip.
      case R.layout.list_series_details_tags_item:
        if ("layout/list_series_details_tags_item_0".equals(tag)) {
          return new ListSeriesDetailsTagsItemBindingImpl(component, view, view.findViewById(R.id.chip));
        }
        throw new IllegalArgumentException("The tag for list_series_details_tags_item is invalid. Received: " + tag);
      // This is the series details error row. The view comes before the component.
      case R.layout.list_series_details_workout_error:
        if ("layout/list_series_details_workout_error_0".equals(tag)) {
          return new ListSeriesDetailsWorkoutErrorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_series_details_workout_error is invalid. Received: " + tag);
      // The recent placeholder row; the trailing argument is passed to the constructor unchanged.
      case R.layout.list_explore_recent_item_loading:
        if ("layout/list_explore_recent_item_loading_0".equals(tag)) {
          return new ListExploreRecentItemLoadingBindingImpl(component, view, 0);
        }
        throw new IllegalArgumentException("The tag for list_explore_recent_item_loading is invalid. Received: " + tag);
      // One child, the selector.
      case R.layout.list_main_category_trainings_selector_item:
        if ("layout/list_main_category_trainings_selector_item_0".equals(tag)) {
          return new ListMainCategoryTrainingsSelectorItemBindingImpl(component, view, view.findViewById(R.id.selector));
        }
        throw new IllegalArgumentException("The tag for list_main_category_trainings_selector_item is invalid. Received: " + tag);
      // The series details loading row, with the same argument shape as the recent placeholder
      // row.
      case R.layout.list_series_details_workout_item_loading:
        if ("layout/list_series_details_workout_item_loading_0".equals(tag)) {
          return new ListSeriesDetailsWorkoutItemLoadingBindingImpl(component, view, 0);
        }
        throw new IllegalArgumentException("The tag for list_series_details_workout_item_loading is invalid. Received: " + tag);
      // One child, the button. This layout is also bound as an include inside
      // activity_workout_overview.
      case R.layout.view_button:
        if ("layout/view_button_0".equals(tag)) {
          return new ViewButtonBindingImpl(component, view, view.findViewById(R.id.button));
        }
        throw new IllegalArgumentException("The tag for view_button is invalid. Received: " + tag);
      // Only the component and the view; no children are looked up for this activity.
      case R.layout.activity_feedback:
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.fragment_feedback_form:
        if ("layout/fragment_feedback_form_0".equals(tag)) {
          return new FragmentFeedbackFormBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_form is invalid. Received: " + tag);
      case R.layout.fragment_feature_feedback_form:
        if ("layout/fragment_feature_feedback_form_0".equals(tag)) {
          return new FragmentFeatureFeedbackFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature_feedback_form is invalid. Received: " + tag);
      // Four children: the dislike button and its count, then the like button and its count.
      case R.layout.view_like_dislike_vote:
        if ("layout/view_like_dislike_vote_0".equals(tag)) {
          return new ViewLikeDislikeVoteBindingImpl(component, view, view.findViewById(R.id.dislikeButton), view.findViewById(R.id.dislikeCount), view.findViewById(R.id.likeButton), view.findViewById(R.id.likeCount));
        }
        throw new IllegalArgumentException("The tag for view_like_dislike_vote is invalid. Received: " + tag);
      // Like the two exercise layouts, view_rating_slider has a single-root path here and a
      // multi-root path in the View[] overload.
      case R.layout.view_rating_slider:
        if ("layout/view_rating_slider_0".equals(tag)) {
          return new ViewRatingSliderBindingImpl(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for view_rating_slider is invalid. Received: " + tag);
      // Two children: the loading progress and the web view.
      case R.layout.view_sc_web_view:
        if ("layout/view_sc_web_view_0".equals(tag)) {
          return new ViewScWebViewBindingImpl(component, view, view.findViewById(R.id.loadingProgress), view.findViewById(R.id.webView));
        }
        throw new IllegalArgumentException("The tag for view_sc_web_view is invalid. Received: " + tag);
      // The component goes last, after the root and its three children.
      case R.layout.view_settings_button:
        if ("layout/view_settings_button_0".equals(tag)) {
          return new ViewSettingsButtonBindingImpl(view, view.findViewById(R.id.settingsButton), view.findViewById(R.id.icon), view.findViewById(R.id.label), component);
        }
        throw new IllegalArgumentException("The tag for view_settings_button is invalid. Received: " + tag);
      case R.layout.activity_explore_series_details:
        if ("layout/activity_explore_series_details_0".equals(tag)) {
          return new ActivityExploreSeriesDetailsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_explore_series_details is invalid. Received: " + tag);
      // One child, the full screen view.
      case R.layout.activity_permission:
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view, view.findViewById(R.id.fullScreenView));
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.activity_splash:
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      // Six children, from the close button to the message text.
      case R.layout.dialog_app:
        if ("layout/dialog_app_0".equals(tag)) {
          return new DialogAppBindingImpl(component, view, view.findViewById(R.id.closeButton), view.findViewById(R.id.iconImage), view.findViewById(R.id.titleText), view.findViewById(R.id.primaryButton), view.findViewById(R.id.secondaryButton), view.findViewById(R.id.messageText));
        }
        throw new IllegalArgumentException("The tag for dialog_app is invalid. Received: " + tag);
      // The toolbar include is bound with this method's component, unlike the muscle page above,
      // and its binding type is taken from the constructor parameter without an explicit cast.
      case R.layout.fragment_main_category_overview:
        if ("layout/fragment_main_category_overview_0".equals(tag)) {
          return new FragmentMainCategoryOverviewBindingImpl(component, view, view.findViewById(R.id.recyclerView), DataBindingUtil.bind(view.findViewById(R.id.toolbar), component));
        }
        throw new IllegalArgumentException("The tag for fragment_main_category_overview is invalid. Received: " + tag);
      case R.layout.list_bravi_vel_item:
        if ("layout/list_bravi_vel_item_0".equals(tag)) {
          return new ListBraviVelItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_bravi_vel_item is invalid. Received: " + tag);
      // One child, the name view.
      case R.layout.list_explore_popular_trainings_results_item:
        if ("layout/list_explore_popular_trainings_results_item_0".equals(tag)) {
          return new ListExplorePopularTrainingsResultsItemBindingImpl(component, view, view.findViewById(R.id.nameView));
        }
        throw new IllegalArgumentException("The tag for list_explore_popular_trainings_results_item is invalid. Received: " + tag);
      // Single-root wrapping again. fragment_history below casts its bound toolbar include to this
      // binding's type.
      case R.layout.view_stateful_back_button_toolbar:
        if ("layout/view_stateful_back_button_toolbar_0".equals(tag)) {
          return new ViewStatefulBackButtonToolbarBindingImpl(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for view_stateful_back_button_toolbar is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.list_award_item:
        if ("layout/list_award_item_0".equals(tag)) {
          return new ListAwardItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_award_item is invalid. Received: " + tag);
      // One child, the title view.
      case R.layout.list_award_category_title_item:
        if ("layout/list_award_category_title_item_0".equals(tag)) {
          return new ListAwardCategoryTitleItemBindingImpl(component, view, view.findViewById(R.id.titleView));
        }
        throw new IllegalArgumentException("The tag for list_award_category_title_item is invalid. Received: " + tag);
      // This is the heading row of AnimateOffsetEffect. The title that model sets is applied to
      // the binding built here, and the title view is passed by id.
      case R.layout.list_explore_recent_title_item:
        if ("layout/list_explore_recent_title_item_0".equals(tag)) {
          return new ListExploreRecentTitleItemBindingImpl(component, view, view.findViewById(R.id.titleView));
        }
        throw new IllegalArgumentException("The tag for list_explore_recent_title_item is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.list_explore_recent_item:
        if ("layout/list_explore_recent_item_0".equals(tag)) {
          return new ListExploreRecentItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_explore_recent_item is invalid. Received: " + tag);
      case R.layout.list_series_details_workout_item:
        if ("layout/list_series_details_workout_item_0".equals(tag)) {
          return new ListSeriesDetailsWorkoutItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_series_details_workout_item is invalid. Received: " + tag);
      // Two children: the title view and the subtitle view.
      case R.layout.list_explore_popular_trainings_overview_item:
        if ("layout/list_explore_popular_trainings_overview_item_0".equals(tag)) {
          return new ListExplorePopularTrainingsOverviewItemBindingImpl(component, view, view.findViewById(R.id.titleView), view.findViewById(R.id.subtitleView));
        }
        throw new IllegalArgumentException("The tag for list_explore_popular_trainings_overview_item is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.list_nps_rating_item:
        if ("layout/list_nps_rating_item_0".equals(tag)) {
          return new ListNpsRatingItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_nps_rating_item is invalid. Received: " + tag);
      case R.layout.list_les_mills_details_training_item_loading:
        if ("layout/list_les_mills_details_training_item_loading_0".equals(tag)) {
          return new ListJaldaNiaDetailsTrainingItemLoadingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_les_mills_details_training_item_loading is invalid. Received: " + tag);
      case R.layout.activity_recent_awards:
        if ("layout/activity_recent_awards_0".equals(tag)) {
          return new ActivityLanvoVikBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_recent_awards is invalid. Received: " + tag);
      // The toolbar include is bound with the default component and cast to
      // ViewStatefulBackButtonToolbarBinding. If that child resolved to a binding of another type,
      // the cast would throw ClassCastException here.
      case R.layout.fragment_history:
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view, view.findViewById(R.id.recyclerView), (ViewStatefulBackButtonToolbarBinding) DataBindingUtil.bind(view.findViewById(R.id.toolbarBinding)));
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.list_history_workout_item:
        if ("layout/list_history_workout_item_0".equals(tag)) {
          return new ListHistoryWorkoutItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_history_workout_item is invalid. Received: " + tag);
      // The view comes before the component here.
      case R.layout.fragment_awards:
        if ("layout/fragment_awards_0".equals(tag)) {
          return new FragmentAwardsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_awards is invalid. Received: " + tag);
      case R.layout.fragment_zenve_lor_list:
        if ("layout/fragment_zenve_lor_list_0".equals(tag)) {
          return new FragmentZenveLorListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_zenve_lor_list is invalid. Received: " + tag);
      // The component and the view only.
      case R.layout.view_feature_feedback_form_button:
        if ("layout/view_feature_feedback_form_button_0".equals(tag)) {
          return new ViewFeatureFeedbackFormButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feature_feedback_form_button is invalid. Received: " + tag);
      case R.layout.list_les_mills_details_overview_item:
        if ("layout/list_les_mills_details_overview_item_0".equals(tag)) {
          return new ListJaldaNiaDetailsOverviewItemBindingImpl(component, view, view.findViewById(R.id.title), view.findViewById(R.id.subtitle));
        }
        throw new IllegalArgumentException("The tag for list_les_mills_details_overview_item is invalid. Received: " + tag);
      case R.layout.list_les_mills_details_training_item:
        if ("layout/list_les_mills_details_training_item_0".equals(tag)) {
          return new ListJaldaNiaDetailsTrainingItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_les_mills_details_training_item is invalid. Received: " + tag);
      // The component goes last, after the root and its three children.
      case R.layout.list_jalda_nia_details_expectation_item:
        if ("layout/list_jalda_nia_details_expectation_item_0".equals(tag)) {
          return new ListJaldaNiaDetailsExpectationItemBindingImpl(view, view.findViewById(R.id.descriptionIcon), view.findViewById(R.id.txtExpectationsDescription), view.findViewById(R.id.txtExpectationsTitle), component);
        }
        throw new IllegalArgumentException("The tag for list_jalda_nia_details_expectation_item is invalid. Received: " + tag);
      // Two children: the button and the recycler view.
      case R.layout.fragment_les_mills_overview:
        if ("layout/fragment_les_mills_overview_0".equals(tag)) {
          return new FragmentJaldaNiaOverviewBindingImpl(component, view, view.findViewById(R.id.button), view.findViewById(R.id.recyclerView));
        }
        throw new IllegalArgumentException("The tag for fragment_les_mills_overview is invalid. Received: " + tag);
      // The toolbar include is bound with this method's component, the same way as in the main
      // category overview.
      case R.layout.fragment_les_mills_details:
        if ("layout/fragment_les_mills_details_0".equals(tag)) {
          return new FragmentJaldaNiaDetailsBindingImpl(component, view, view.findViewById(R.id.recyclerView), DataBindingUtil.bind(view.findViewById(R.id.toolbarBinding), component));
        }
        throw new IllegalArgumentException("The tag for fragment_les_mills_details is invalid. Received: " + tag);
      // The toolbar include is again bound with this method's component.
      case R.layout.fragment_explore_popular_trainings:
        if ("layout/fragment_explore_popular_trainings_0".equals(tag)) {
          return new FragmentExplorePopularTrainingsBindingImpl(component, view, view.findViewById(R.id.recyclerView), DataBindingUtil.bind(view.findViewById(R.id.toolbar), component));
        }
        throw new IllegalArgumentException("The tag for fragment_explore_popular_trainings is invalid. Received: " + tag);
      // One child, the recent list.
      case R.layout.fragment_explore_recents:
        if ("layout/fragment_explore_recents_0".equals(tag)) {
          return new FragmentExploreRecentsBindingImpl(component, view, view.findViewById(R.id.recentList));
        }
        throw new IllegalArgumentException("The tag for fragment_explore_recents is invalid. Received: " + tag);
      // Two children: the back button and the favorites list.
      case R.layout.fragment_favorite_list:
        if ("layout/fragment_favorite_list_0".equals(tag)) {
          return new FragmentFavoriteListBindingImpl(component, view, view.findViewById(R.id.backButton), view.findViewById(R.id.favoritesList));
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
      // From here to list_generic_error_item, the binding is built from the view alone, without
      // the component.
      case R.layout.list_history_title_item:
        if ("layout/list_history_title_item_0".equals(tag)) {
          return new ListHistoryTitleItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_history_title_item is invalid. Received: " + tag);
      case R.layout.list_history_button_item:
        if ("layout/list_history_button_item_0".equals(tag)) {
          return new ListHistoryButtonItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_history_button_item is invalid. Received: " + tag);
      case R.layout.list_history_item_loading:
        if ("layout/list_history_item_loading_0".equals(tag)) {
          return new ListHistoryItemLoadingBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_history_item_loading is invalid. Received: " + tag);
      case R.layout.list_loading_awards:
        if ("layout/list_loading_awards_0".equals(tag)) {
          return new ListLoadingAwardsBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_loading_awards is invalid. Received: " + tag);
      case R.layout.list_guest_mode_item:
        if ("layout/list_guest_mode_item_0".equals(tag)) {
          return new ListGuestModeItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_guest_mode_item is invalid. Received: " + tag);
      case R.layout.list_generic_error_item:
        if ("layout/list_generic_error_item_0".equals(tag)) {
          return new ListGenericErrorItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_generic_error_item is invalid. Received: " + tag);
      // Unlike its neighbours, this row passes the component and two children: the label and the
      // count views.
      case R.layout.list_performance_total_count_item:
        if ("layout/list_performance_total_count_item_0".equals(tag)) {
          return new ListPerformanceTotalCountItemBindingImpl(component, view, view.findViewById(R.id.labelView), view.findViewById(R.id.countView));
        }
        throw new IllegalArgumentException("The tag for list_performance_total_count_item is invalid. Received: " + tag);
      // The exercise rows from here to the exercise loading row are again built from the view
      // alone.
      case R.layout.list_exercise_group_header:
        if ("layout/list_exercise_group_header_0".equals(tag)) {
          return new ListExerciseGroupHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_exercise_group_header is invalid. Received: " + tag);
      case R.layout.list_exercise_item:
        if ("layout/list_exercise_item_0".equals(tag)) {
          return new ListExerciseItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_exercise_item is invalid. Received: " + tag);
      case R.layout.list_exercise_rest_item:
        if ("layout/list_exercise_rest_item_0".equals(tag)) {
          return new ListExerciseRestItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_exercise_rest_item is invalid. Received: " + tag);
      case R.layout.list_exercise_item_loading:
        if ("layout/list_exercise_item_loading_0".equals(tag)) {
          return new ListExerciseItemLoadingBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_exercise_item_loading is invalid. Received: " + tag);
      // The component and the view only. This layout is also bound as an include inside
      // activity_workout_completed.
      case R.layout.view_workout_statistics:
        if ("layout/view_workout_statistics_0".equals(tag)) {
          return new ViewWorkoutStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_statistics is invalid. Received: " + tag);
      // buttonBinding is an include bound with this component and cast to ViewButtonBinding. The
      // other eleven arguments are child views in constructor order, from the back button to the
      // recycler view.
      case R.layout.activity_workout_overview:
        if ("layout/activity_workout_overview_0".equals(tag)) {
          return new ActivityWorkoutOverviewBindingImpl(component, view, view.findViewById(R.id.backButton), view.findViewById(R.id.titleText), view.findViewById(R.id.dateText), view.findViewById(R.id.timeText), view.findViewById(R.id.coverImage), view.findViewById(R.id.loadingProgress), view.findViewById(R.id.motionLayout), (ViewButtonBinding) DataBindingUtil.bind(view.findViewById(R.id.buttonBinding), component), view.findViewById(R.id.durationText), view.findViewById(R.id.toolbar), view.findViewById(R.id.subtitleText), view.findViewById(R.id.recyclerView));
        }
        throw new IllegalArgumentException("The tag for activity_workout_overview is invalid. Received: " + tag);
      // statisticsBinding is an include bound with this component and cast to
      // ViewWorkoutStatisticsBinding. The other seven arguments are child views in constructor
      // order.
      case R.layout.activity_workout_completed:
        if ("layout/activity_workout_completed_0".equals(tag)) {
          return new ActivityWorkoutCompletedBindingImpl(component, view, view.findViewById(R.id.backgroundImage), view.findViewById(R.id.closeButton), view.findViewById(R.id.trophyImage), view.findViewById(R.id.continueButton), view.findViewById(R.id.confettiView), (ViewWorkoutStatisticsBinding) DataBindingUtil.bind(view.findViewById(R.id.statisticsBinding), component), view.findViewById(R.id.caloriesText), view.findViewById(R.id.durationText));
        }
        throw new IllegalArgumentException("The tag for activity_workout_completed is invalid. Received: " + tag);
    }
    // This is reached only for a layoutId with no case. The tag was already found non-null above,
    // so a tagged view of an unknown layout gives null rather than an exception.
    return null;
  }

  /**
   * This is the multi-root overload. Only four layouts have a case here, exactly the four that
   * createBinder builds by wrapping a single view in an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any tag is read, so there is no exception for it.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first root's tag is checked; the other roots go to the constructor without a check
    // here.
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The cases have the same shape as in createBinder: a matching tag builds from the whole
    // array, and any other tag throws.
    switch (layoutId) {
      // Example: two roots whose first is tagged "layout/layout_exercise_reps_0" give a
      // LayoutExerciseRepsBindingImpl built from both views.
      case R.layout.layout_exercise_reps:
        if ("layout/layout_exercise_reps_0".equals(tag)) {
          return new LayoutExerciseRepsBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for layout_exercise_reps is invalid. Received: " + tag);
      case R.layout.layout_exercise_timed:
        if ("layout/layout_exercise_timed_0".equals(tag)) {
          return new LayoutExerciseTimedBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for layout_exercise_timed is invalid. Received: " + tag);
      // Same multi-root handling as the exercise layouts.
      case R.layout.view_rating_slider:
        if ("layout/view_rating_slider_0".equals(tag)) {
          return new ViewRatingSliderBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_rating_slider is invalid. Received: " + tag);
      // Same multi-root handling as the exercise layouts.
      case R.layout.view_stateful_back_button_toolbar:
        if ("layout/view_stateful_back_button_toolbar_0".equals(tag)) {
          return new ViewStatefulBackButtonToolbarBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_stateful_back_button_toolbar is invalid. Received: " + tag);
    }
    // Any other layoutId gives null, including layouts that do have a single-root case in
    // createBinder, such as dialog_app.
    return null;
  }

  /**
   * Maps a root's tag to its layout id. Example: "layout/dialog_app_0" gives R.layout.dialog_app,
   * while "layout/dialog_app" without the suffix, or an unknown name, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, the same answer as an unknown tag; Android never uses 0 as a
    // resource id, so callers can tell that no layout matched.
    if (tag == null) {
      return 0;
    }
    Integer id = LAYOUT_IDS.get(tag);
    // The Integer is unboxed only after the null check, because unboxing an absent entry would
    // throw NullPointerException.
    return id == null ? 0 : id;
  }

  /**
   * This is the reverse of BR, from id to variable name.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Example: BR.title gives "title", while an id never put in the static block gives null, since
    // SparseArray.get returns null for absent keys.
    return BR_NAMES.get(id);
  }
}
