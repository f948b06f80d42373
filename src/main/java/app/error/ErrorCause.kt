package app.error

/**
 * Why a load failed, as the screens show it: anything else, no connection, a time-out, or a
 * server fault. The screens pick their texts and icons by this order (app.ui5.ErrorResources).
 */
enum class ErrorCause {
    Unknown,
    Connectivity,
    TimeOut,
    Server
}
