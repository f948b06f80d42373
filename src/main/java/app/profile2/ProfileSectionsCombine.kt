/*
 * Emits the combined section values downstream as one list, in array order.
 */
package app.profile2

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileSectionsCombine {
    suspend operator fun invoke(collector: FlowCollector<Any?>, sections: Array<Any?>) {
        collector.emit(sections.toList())
    }
}
