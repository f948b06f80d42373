/*
 * Flushes the assigned measurement service; set service before running.
 */
package app.analytics3;

public final class ServiceFlushTask implements Runnable
{
    public void run()
    {
        service.flush();
    }

    public MeasurementService service;
}
