package app.performance.history

/** The history screen's header, held by HistoryViewModel until the screen first reads it. */
class HeaderState
