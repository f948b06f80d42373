package daytime

/**
 * Made by Koin with no arguments and handed to HomeViewModel, which reads no members of it: the
 * view model picks the time of day itself.
 */
class ListingPresenter
