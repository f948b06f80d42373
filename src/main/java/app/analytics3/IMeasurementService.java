/*
 * Declares the calls made to the measurement service through an Android IInterface binding. They
 * cover conditional and user property reads and writes, event logging, default event parameters,
 * app registration and sessions, resetting and clearing data, and app instance id lookup. Most
 * methods take an AppInfo for the app concerned.
 */
package app.analytics3;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

import java.util.List;

public interface IMeasurementService extends IInterface
{
    public abstract List<ConditionalProperty> getConditionalPropertiesOfApp(@Nullable String origin, @Nullable String name, AppInfo info);

    /**
     * Parameter order differs from getConditionalPropertiesOfApp: here name comes before origin,
     * so check argument order at call sites.
     */
    public abstract List<ConditionalProperty> getConditionalProperties(String name, @Nullable String origin, @Nullable String prefix);

    public abstract void setConditionalProperty(ConditionalProperty property, AppInfo info);

    public abstract void resetDatabase(AppInfo info);

    public abstract void registerApp(AppInfo info);

    public abstract void startAppSession(AppInfo info);

    public abstract void clearStoredData(AppInfo info);

    public abstract SessionInfo getSessionInfo(AppInfo info);

    /**
     * Returns a raw List, so callers must cast its elements.
     */
    public abstract List queryEventsFromBundle(Bundle params, AppInfo info);

    public abstract void setEventParams(Bundle params, AppInfo info);

    public abstract void logEventWithInfo(Event event, AppInfo info);

    /**
     * Takes a plain string instead of an AppInfo and may return null.
     */
    @Nullable
    public abstract byte[] logEventBytes(Event event, String s);

    /**
     * The boolean named appInfo is separate from the AppInfo argument info.
     */
    public abstract List<UserProperty> getUserPropertiesForApp(@Nullable String origin, @Nullable String name, boolean appInfo, AppInfo info);

    public abstract void sendBatch(AppInfo info);

    public abstract void setUserProperty(UserProperty property, AppInfo info);

    public abstract List<UserProperty> getUserProperties(String origin, @Nullable String name, @Nullable String prefix, boolean appInfo);

    @Nullable
    public abstract String getAppInstanceId(AppInfo info);

    public abstract void resetAnalyticsData(AppInfo info);

    public abstract void unregisterApp(AppInfo info);

    /**
     * Takes no AppInfo; the timestamp comes first and the record string last.
     */
    public abstract void setUserPropertyRecord(long timestamp, @Nullable String name, @Nullable String origin, String record);
}
