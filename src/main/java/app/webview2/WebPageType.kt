package app.webview2

/**
 * The web pages the in-app web view opens by name; the web view resolves each to its address.
 */
enum class WebPageType {
    AllSportActivities,
    StravaAuthorizationDashboard,
    Routes,
    VenueDetailsUrl,
    ResumeStravaAuthorization,
    ConnectStravaAccount,
    MembershipsUrl,
    SyriRel,
    FoodDiary,
    YangaSubscriptionsUrl,
    Home,
    Instagram,
    News,
}
