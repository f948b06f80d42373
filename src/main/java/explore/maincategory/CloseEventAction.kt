/*
 * Function object that calls dismissAll on whichever ScreenListener it is given.
 */
package explore.maincategory

internal class CloseEventAction : (ScreenListener) -> Unit {

    override fun invoke(listener: ScreenListener) {
        listener.dismissAll()
    }

}
