package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.workout.model.WorkoutExerciseItem
import nl.syrirel.BR
import nl.syrirel.R

/**
 * Binding of R.layout.list_exercise_item: an exercise's name and sets or time, a check mark once
 * it is done, and the row's click.
 */
class ListExerciseItemBinding(root: View) : ItemBinding(root, BR.exercise, BR.onClick) {
    private val titleText: TextView = root.findViewById(R.id.titleText)
    private val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    private val completedImage: ImageView = root.findViewById(R.id.completedImage)

    override fun bind() {
        val exercise = value(BR.exercise) as WorkoutExerciseItem.WorkoutItem?
        titleText.text = exercise?.title
        subtitleText.text = exercise?.subTitle
        completedImage.visibility = if (exercise?.completed == true) View.VISIBLE else View.GONE
        val onClick = value(BR.onClick) as (() -> Any?)?
        root.setOnClickListener(onClick?.let { { _: View -> it() } })
    }
}
