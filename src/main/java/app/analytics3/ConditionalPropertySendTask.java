/*
 * Sends one conditional user property to the bound measurement service, or logs an error and
 * discards it when no service is bound. When useNullOrigin is set, null goes out in place of the
 * property. After a send, the owning service is told the call has finished through
 * onServiceCallFinished.
 */
package app.analytics3;

public final class ConditionalPropertySendTask implements Runnable
{

    public ConditionalPropertySendTask(ConditionalPropertyService executingService, AppInfo info, boolean useNullOrigin, ConditionalProperty property, ConditionalProperty originalProperty)
    {
        this.info = info;
        this.useNullOrigin = useNullOrigin;
        this.property = property;
        service = executingService;
    }

    public void run()
    {
        // Read once, so the null check and the send use the same reference.
        IMeasurementService boundService = service.measurementService;
        if (boundService != null)
        {
            E1.p_2.j(info);
            service.sendConditionalProperty(boundService, useNullOrigin ? null : property, info);
            service.onServiceCallFinished();
            return;
        }
        else
        {
            service.getLogger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
    }

    public final AppInfo info;
    public final boolean useNullOrigin;
    public final ConditionalProperty property;
    public final ConditionalPropertyService service;
}
