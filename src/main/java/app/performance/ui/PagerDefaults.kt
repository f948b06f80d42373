package app.performance.ui

import pager.FractionalPageSize

/**
 * Page size shared by the lesson pagers.
 */
internal val PagerDefaults = FractionalPageSize()
