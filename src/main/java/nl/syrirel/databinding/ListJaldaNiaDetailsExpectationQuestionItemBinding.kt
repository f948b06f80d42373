package nl.syrirel.databinding

import android.view.View

/** Binding of R.layout.list_jalda_nia_details_expectation_question_item: the programme's tags header, without variables. */
class ListJaldaNiaDetailsExpectationQuestionItemBinding(root: View) : ItemBinding(root) {
    override fun bind() = Unit
}
