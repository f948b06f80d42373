/*
 * Holds one user property write, fixed at construction, and hands it to the service when run.
 */
package app.analytics3;

public final class SetUserPropertyTask implements Runnable
{
    public SetUserPropertyTask(MeasurementService service, String name, String origin, Object value, long timestamp)
    {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
        this.service = service;
    }

    public void run()
    {
        // The argument order here is timestamp, value, name, origin, which differs from the
        // constructor's name, origin, value, timestamp.
        service.storeUserProperty(timestamp, value, name, origin);
    }

    public final String name;
    public final String origin;
    public final Object value;
    public final long timestamp;
    public final MeasurementService service;
}
