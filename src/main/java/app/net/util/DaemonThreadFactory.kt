package app.net.util

import java.util.concurrent.ThreadFactory

/**
 * A [ThreadFactory] that creates threads with a fixed name and daemon flag.
 */
class DaemonThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
    /**
     * Creates a new thread named [name] whose daemon status is set to [daemon].
     *
     * @param runnable A runnable to be executed by the new thread instance.
     *
     * @return The new thread.
     */
    override fun newThread(runnable: Runnable): Thread {
        // Every thread gets the same name, so the name does not tell the threads apart.
        val newThread = Thread(runnable, name)
        // Daemon threads do not keep the JVM alive once all non-daemon threads have finished.
        newThread.isDaemon = daemon
        return newThread
    }
}
