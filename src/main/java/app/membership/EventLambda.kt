package app.membership

import userpush.PushSettingsSession

/** An event of the push settings screen, run on its session handler: it closes the screen. */
class EventLambda(val kind: Int) : (PushSettingsSession) -> Unit {
    override fun invoke(session: PushSettingsSession) {
        session.close()
    }
}
