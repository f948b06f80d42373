/*
 * Holds the home banner's state and actions. bannerState is the single shared value:
 * ObserveBannerLambda writes it while observation runs under job, and OnDismissBannerLambda clears
 * it. emitBannerEvent reads it to send a navigation action through eventChannel, which events
 * exposes to collectors.
 */
package homebanner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.util.Logger2
import app.ui.util.launchWithJob
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.coroutines2.SerialJob
import app.domain.observe.BookBannerDependencies
import app.holder2.ModuleHolder
import feedback.source.FlagReader
import feedback.source.FlagWriter
import homebanner2.BannerAction
import homebanner2.BannerType
import homebanner2.HomeBannerUIModel
import events.EventChannel
import events.EventFlow

public class HomeBannerViewModel public constructor(
  @JvmField
  public val bannerRepository: ModuleHolder,
  @JvmField
  public val statusProvider: BookBannerDependencies,
  @JvmField
  public val yangaRepository: FlagReader,
  @JvmField
  public val preferences: FlagWriter,
) : ViewModel() {
  /**
   * The banner observation started by uiState runs under this job.
   */
  @JvmField
  public val job: SerialJob = SerialJob(null)

  @JvmField
  public val eventChannel: EventChannel<BannerAction> = EventChannel()

  /**
   * Collectors receive here the actions that emitBannerEvent sends into eventChannel.
   */
  @JvmField
  public val events: EventFlow<BannerAction> = EventFlow(eventChannel)

  /**
   * Null means no banner is shown. It stays null until the first observed value arrives.
   */
  @JvmField
  public val bannerState: MutableStateFlow<HomeBannerUIModel?> = MutableStateFlow(null)

  // Starts observing the banner on first access and exposes the banner state. Failures while
  // observing are only logged.
  public val banner: StateFlow<HomeBannerUIModel?> by lazy {
    // Runs once, on the first read of banner. Later reads return the same flow without starting
    // another observation.
    launchWithJob(job, Logger2::e) { ObserveBannerLambda(this@HomeBannerViewModel).invoke() }
    bannerState.asStateFlow()
  }

  /**
   * Hides the banner at once and stores the dismissal.
   */
  public fun onDismiss() {
    // Runs in viewModelScope rather than under job, so dismissal does not depend on the
    // observation.
    viewModelScope.launch { OnDismissBannerLambda(this@HomeBannerViewModel).invoke() }
  }

  public fun emitBannerEvent() {
    val banner: HomeBannerUIModel? = bannerState.value
    // When no banner is shown, nothing is sent.
    if (banner == null) {
      return
    }
    when (banner.bannerType) {
      BannerType.EvriBex -> eventChannel.send(BannerAction.OpenEvriBex)
      BannerType.OutOfContract -> eventChannel.send(BannerAction.OpenOutOfContract)
      BannerType.Yanga -> eventChannel.send(BannerAction.OpenYangaDetails)
    }
  }
}
