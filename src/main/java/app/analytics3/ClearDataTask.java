/*
 * Prepares the host's event store, then clears its data for appInfo; set both fields before
 * running.
 */
package app.analytics3;

public final class ClearDataTask implements Runnable
{
    public void run()
    {
        EventStore eventstore = host.eventStore;
        eventstore.prepare();
        eventstore.clearData(appInfo);
    }

    public ServiceHolder host;
    public AppInfo appInfo;
}
