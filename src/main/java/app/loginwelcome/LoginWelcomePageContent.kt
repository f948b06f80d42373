/*
 * Renders one pager page by taking the enum entry at the page index and passing it to Page with a
 * fill-max-size modifier; an index outside pageItems throws.
 */
package app.loginwelcome

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.enums.EnumEntries
import ui.page.Page

class LoginWelcomePageContent(
    val pageItems: EnumEntries<LoginWelcomeDefaults>,
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        Page(
            page = pageItems[page],
            modifier = Modifier.fillMaxSize(),
        )
    }
}
