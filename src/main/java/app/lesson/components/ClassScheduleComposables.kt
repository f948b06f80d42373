/*
 * Holds one reusable status-label lambda and six composable lambdas, each of which calls eventCard
 * once with fixed texts, times, image and flags for a set booking status. statusLabelContent is an
 * AnimatedContentScope extension that takes a BookingStatus, the shape AnimatedContent expects for
 * its content. The card lambdas share no state, and each wraps its texts in remember so the same
 * UiText instances survive recomposition.
 */
package app.lesson.components

import nl.syrirel.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.ThemeLocals.dimensLocal
import app.theme2.ThemeLocals.typographyLocal
import app.ui.text.UiText

internal object ClassScheduleComposables {
  /**
   * Maps the status to a string resource and draws it as an uppercased, full-width label; a status
   * with no label draws a full-width Spacer instead, so the slot still gets content.
   */
  val statusLabelContent:
    @Composable
    AnimatedContentScope.(BookingStatus) -> Unit =
    { bookingStatus: BookingStatus ->
      val labelResId = when (bookingStatus) {
        BookingStatus.Booked -> R.string.class_status_booked
        BookingStatus.Cancelled -> R.string.class_status_cancelled
        // None has no label, and this null sends it to the Spacer branch below.
        BookingStatus.None -> null
      }

      if (labelResId != null) {
        // Uppercasing happens after the resource lookup, so the stored translations need not be in
        // capitals.
        val label = stringResource(labelResId).uppercase()
        // Only Cancelled uses the cancelled text colour; Booked, the only other status that
        // reaches this branch, uses the general status colour.
        val color = when (bookingStatus) {
          BookingStatus.Cancelled -> dimensLocal.current.cancelledText
          else -> dimensLocal.current.statusText
        }
        Text(
          modifier = Modifier.fillMaxWidth(),
          text = label,
          color = color,
          style = typographyLocal.current.statusLabel,
        )
      } else {
        Spacer(modifier = Modifier.fillMaxWidth())
      }
    }


  /**
   * Booked card with an image URL and no subtitle, with isHighlighted left at eventCard's default.
   */
  val bookedMorningClasses = @Composable {
    eventCard(
      title = remember { UiText.Plain("BodyPump door Sam") },
      location = remember { UiText.Plain("Northside Main Street") },
      startTime = remember { UiText.Plain("12:00 pm") },
      endTime = remember { UiText.Plain("1:00 pm") },
      imageUrl = "https://staging.example/images/scheduled_class/category/bigger/group_lesson@3x.png",
      status = BookingStatus.Booked,
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
      subtitle = null
    )
  }


  /**
   * Booked card that also sets isHighlighted and passes a check-in window as its subtitle.
   */
  val bookedAfternoonClasses = @Composable {
    eventCard(
      title = remember { UiText.Plain("Vrije Fitness") },
      location = remember { UiText.Plain("Alkmaar") },
      subtitle = remember { UiText.Plain("Check-in between 3:30 pm - 4:30 pm") },
      startTime = remember { UiText.Plain("4:00 pm") },
      endTime = remember { UiText.Plain("5:00 pm") },
      imageUrl = "https://staging.example/images/scheduled_class/category/bigger/free_practise@3x.png",
      isHighlighted = true,
      status = BookingStatus.Booked,
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
    )
  }

  /**
   * Cancelled card with an image URL, no subtitle and default highlighting.
   */
  val cancelledMorningClasses = @Composable {
    eventCard(
      title = remember { UiText.Plain("Total Body Workout by Mira") },
      location = remember { UiText.Plain("Riverside Canal Street") },
      startTime = remember { UiText.Plain("9:00 am") },
      endTime = remember { UiText.Plain("10:00 am") },
      imageUrl = "https://staging.example/images/scheduled_class/category/bigger/virtual_group_lesson@3x.png",
      status = BookingStatus.Cancelled,
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
      subtitle = null
    )
  }

  /**
   * Cancelled card with a null imageUrl and isHighlighted set.
   */
  val cancelledEveningClasses = @Composable {
    eventCard(
      title = remember { UiText.Plain("BBB by Mira") },
      location = remember { UiText.Plain("Eastside Stadium") },
      startTime = remember { UiText.Plain("6:00 pm") },
      endTime = remember { UiText.Plain("7:00 pm") },
      imageUrl = null,
      isHighlighted = true,
      status = BookingStatus.Cancelled,
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
      subtitle = null
    )
  }

  /**
   * Card with BookingStatus.None, a null imageUrl and a plain subtitle, with highlighting left at
   * its default.
   */
  val noneStatusClasses = @Composable {
    eventCard(
      title = remember { UiText.Plain("Online Yin Yoga") },
      location = remember { UiText.Plain("Online | Riverside Canal Street") },
      subtitle = remember { UiText.Plain("0 members going") },
      startTime = remember { UiText.Plain("8:30 am") },
      endTime = remember { UiText.Plain("9:30 am") },
      imageUrl = null,
      status = BookingStatus.None,
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
    )
  }

  /**
   * The subtitle is highlighted separately from the "FULL" subtitle text, which is plain text only.
   */
  val fullClasses = @Composable {
    // Status stays None even though the text says the class is full; fullness shows only through
    // the subtitle text and isSubtitleHighlighted, and isFull is not passed.
    eventCard(
      title = remember { UiText.Plain("KickBoxing by Tobin") },
      location = remember { UiText.Plain("Hoorn") },
      startTime = remember { UiText.Plain("10:30 am") },
      endTime = remember { UiText.Plain("11:30 am") },
      subtitle = remember { UiText.Plain("FULL | No spots available") },
      imageUrl = null,
      isSubtitleHighlighted = true,
      isHighlighted = true,
      status = BookingStatus.None,
      onClick = {},
      modifier = Modifier.fillMaxWidth(),
    )
  }
}
