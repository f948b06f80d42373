/*
 * Either closes a SurfaceOutput or runs the setup of a TransportManager. The setup fills in the
 * manager's context, package name, config provider, rate limiter, state monitor, event transport
 * and app info, in that order. It then sets the manager's initialized flag and hands each queued
 * PendingEvent to the manager's executor.
 */
package androidx.camera.core.processing;

import platform.AppInstance;

import config.ConfigProvider;
import config.LogSourceCache;

import delivery.TransportFactory;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.core.SurfaceOutput;

import dispatch.DispatchRunnable;

import inject.Provider;

import monitor.StateMonitor;

import proto.AndroidInfo;
import proto.AppInfo;

import transport.EventTransport;
import transport.PendingEvent;
import transport.RateLimiter;
import transport.TransportManager;

import util.OptionalValue;
import util.Rate;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class g implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public g(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      switch (this.c) {
         case 0:
            ((SurfaceOutput)this.p).close();
            break;
         default: {
            TransportManager manager = (TransportManager)this.p;
            AppInstance app = manager.app;
            app.ensureActive();
            // The context is stored on the manager before its package name is read; both are
            // reused below for the rate limiter and AndroidInfo.
            manager.packageName = (manager.context = app.context).getPackageName();
            manager.configProvider = ConfigProvider.getInstance();
            Context context = manager.context;
            TimeUnit unit = TimeUnit.MINUTES;
            Rate rate = new Rate(100L, 1L, unit);
            manager.rateLimiter = new RateLimiter(context, rate);
            manager.stateMonitor = StateMonitor.getInstance();
            Object transportLock = EventTransport.lock;
            Provider<TransportFactory> factoryProvider = manager.transportFactoryProvider;
            ConfigProvider configProvider = manager.configProvider;
            LogSourceCache existing = LogSourceCache.instance;
            LogSourceCache cache;
            // Creates the shared LogSourceCache lazily under the class lock, so two threads
            // running setup at once end up with one instance.
            synchronized (LogSourceCache.class) {
               if (LogSourceCache.instance == null) {
                  LogSourceCache.instance = new LogSourceCache();
               }
               cache = LogSourceCache.instance;
            }
            // The remote log source id defaults to -1; a name is taken from the static
            // logSourceNames map only when it has a non-null entry for that id.
            Long logSourceId = configProvider.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
            Map<Long, String> logSourceNames = LogSourceCache.logSourceNames;
            String logSourceName;
            // A known id wins, and its name is also written to the device cache under the
            // LogSourceName key.
            if (logSourceNames.containsKey(logSourceId) && (logSourceName = logSourceNames.get(logSourceId)) != null) {
               configProvider.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName);
            } else {
               // Fall back to the cached name, else the default log source.
               OptionalValue<String> cachedName = configProvider.getCachedString(cache);
               if (cachedName.isAvailable()) {
                  logSourceName = cachedName.get();
               } else {
                  logSourceName = "FIREPERF";
               }
            }
            // The transport gets whichever name was chosen above, for example FIREPERF when
            // neither the map nor the cache yields one.
            manager.transport = new EventTransport(factoryProvider, logSourceName);
            StateMonitor monitor = manager.stateMonitor;
            TransportManager instance = TransportManager.instance;
            // The listener is a weak reference to the static TransportManager.instance, which may
            // differ from manager, so the monitor does not keep it reachable; the add is done
            // under the listeners lock.
            WeakReference reference = new WeakReference<>(instance);
            synchronized (monitor.listeners) {
               monitor.listeners.add(reference);
            }
            AppInfo.Builder appInfoBuilder = AppInfo.newBuilder();
            manager.appInfoBuilder = appInfoBuilder;
            AppInstance appForId = manager.app;
            appForId.ensureActive();
            String appId = appForId.options.appId;
            // m() is called before every setter that writes into a builder's p, and the same
            // pairing repeats for each field below; keep it when adding fields.
            appInfoBuilder.m();
            AppInfo.setAppId(appInfoBuilder.p, appId);
            com.google.protobuf.u_2.a_2 androidInfoBuilder = AndroidInfo.newBuilder();
            String packageName = manager.packageName;
            androidInfoBuilder.m();
            AndroidInfo.setPackageName((AndroidInfo)androidInfoBuilder.p, packageName);
            androidInfoBuilder.m();
            AndroidInfo.setSdkVersion((AndroidInfo)androidInfoBuilder.p);
            Context appContext = manager.context;
            // Starts empty so a missing package or a null versionName still gives setVersionName a
            // non-null value.
            String versionName = "";
            try {
               String packageVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
               if (packageVersion != null) {
                  versionName = packageVersion;
               }
            } catch (PackageManager.NameNotFoundException e) {
               // Version name stays empty if the package can't be found.
            }
            androidInfoBuilder.m();
            AndroidInfo.setVersionName((AndroidInfo)androidInfoBuilder.p, versionName);
            appInfoBuilder.m();
            // AndroidInfo is built with j() only after its package name, SDK version and version
            // name are set, then attached to the app info.
            AppInfo.setAndroidInfo(appInfoBuilder.p, (AndroidInfo)androidInfoBuilder.j());
            // Set only after every field above is assigned, and before the queue is drained.
            manager.initialized.set(true);
            // Dispatch the events that were queued before initialization.
            while (true) {
               // The queue is re-read on each pass and the loop ends only when it is empty; poll
               // can still return null if another thread empties it between the two calls, so null
               // is skipped.
               ConcurrentLinkedQueue<PendingEvent> queue = manager.pendingEvents;
               if (queue.isEmpty()) {
                  return;
               }
               PendingEvent event = queue.poll();
               if (event != null) {
                  // Each event is handed to the executor instead of being sent inline, wrapped
                  // with selector 2, the manager and the event.
                  manager.executor.execute(new DispatchRunnable(2, manager, event));
               }
            }
         }
      }
   }
}
