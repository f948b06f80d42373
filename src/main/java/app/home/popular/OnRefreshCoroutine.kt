package app.home.popular

import kotlinx.coroutines.CoroutineScope

/** The pull-to-refresh step of the popular lessons section. */
fun OnRefreshCoroutine(viewModel: HomePopularLessonsViewModel): suspend CoroutineScope.() -> Unit = { viewModel.refresh() }
