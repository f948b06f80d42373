/*
 * Holds the profile stream and the clock used by the future-contracts check.
 */
package app.domain.observe

import app.domain.profile.FlowProvider
import kotlinx.datetime.Clock as Clock2

class FutureContractsDeps(val repository: FlowProvider, val clock: Clock2)
