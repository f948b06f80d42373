package app.home

import kotlinx.coroutines.CoroutineScope

/** The pull-to-refresh step of the home header: greeting, background and user flags. */
fun RefreshHomeCoroutine(viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit = { RefreshAction(viewModel)() }
