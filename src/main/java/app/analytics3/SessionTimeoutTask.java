/*
 * Stores a new session timeout in the service's preferences and logs the value at verbose level;
 * the timeout is fixed at construction.
 */
package app.analytics3;

public final class SessionTimeoutTask implements Runnable
{
    public SessionTimeoutTask(MeasurementService service, long timeout)
    {
        this.timeout = timeout;
        this.service = service;
    }

    public void run()
    {
        SessionSettings settings = service.getPreferences().sessionTimeout;
        settings.set(timeout);
        service.getLogger().verbose.logValue(Long.valueOf(timeout), "Session timeout duration set");
    }

    public final long timeout;
    public final MeasurementService service;
}
