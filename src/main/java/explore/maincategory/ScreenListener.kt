package explore.maincategory

import training.TrainingUIModel

interface ScreenListener {

    fun showBanner(model: TrainingUIModel.BraviVelUIModel)

    fun showDialog(model: TrainingUIModel.WorkoutUIModel)

    /**
     * CloseEventAction calls only this method and never close, when it runs.
     */
    fun dismissAll()

    fun close()

}
