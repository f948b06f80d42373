/*
 * Saves or deletes an app's default event parameters and, when allowed, also backfills them. If
 * the bundle is empty and both the clear-empty flag and the backfill flag are on, the saved
 * defaults are deleted instead of saved. Otherwise the bundle is saved. With backfill on,
 * raw_events is then checked, and backfillDefaultEventParams runs only when the app's '_f' event
 * is under 15 seconds old and no event name lacks a leading underscore. ensureInitialized is
 * called on the database before each use.
 */
package app.analytics3;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class SessionBackfillTask implements Runnable
{

    public void run()
    {
        EventStore store = host.eventStore;
        boolean clearEmptyParams = store.getConfig().isEnabled(null, ConfigFlags.clearEmptyDefaultParams);
        boolean backfillEnabled = store.getConfig().isEnabled(null, ConfigFlags.sessionBackfill);
        if (params.isEmpty() && clearEmptyParams && backfillEnabled)
        {
            EventDatabase database = store.database;
            EventStore.ensureInitialized(database);
            database.deleteDefaultEventParams(appId);
            return;
        } else
        {
            EventDatabase database = store.database;
            EventStore.ensureInitialized(database);
            database.saveDefaultEventParams(params, appId);
            if (backfillEnabled)
            {
                database = store.database;
                EventStore.ensureInitialized(database);
                boolean recentFirstOpen = false;
                boolean hasOtherEvents = false;
                Cursor cursor = null;
                try
                {
                    cursor = database.getSqliteDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[] {
                        appId
                    });
                    // If no '_f' row exists, the method returns without backfilling, and the
                    // finally block still closes the cursor.
                    if (!cursor.moveToFirst())
                    {
                        return;
                    }
                    // The first open event has to be less than 15 seconds old
                    recentFirstOpen = System.currentTimeMillis() < cursor.getLong(0) + 15000L;
                    // Counts events whose names don't start with an underscore
                    if (database.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[] {
                        appId
                    }, 0L) > 0L)
                    {
                        hasOtherEvents = true;
                    }
                }
                catch (SQLiteException e)
                {
                    // A query error leaves recentFirstOpen false, so the backfill step below is
                    // skipped.
                    database.getLogger().error.logValue(e, "Error checking backfill conditions");
                }
                finally
                {
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                }
                // Both conditions must hold; any user-named event already stored blocks the
                // backfill.
                if (recentFirstOpen && !hasOtherEvents)
                {
                    database = store.database;
                    EventStore.ensureInitialized(database);
                    database.backfillDefaultEventParams(params, appId);
                }
            }
        }
    }

    public String appId;
    public Bundle params;
    public ServiceHolder host;
}
