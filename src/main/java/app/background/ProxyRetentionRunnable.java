/*
 * Runs one of two jobs chosen by kind. Kind 0 initializes proxy setup for the messaging context.
 * On API level 29 and above, it also sends the current proxy retention flag to the messaging
 * service when it differs from the stored copy, and registers a success listener built from the
 * context and the flag. It then calls the messaging instance's h method whenever i returns true.
 * Any other kind hands the target activity to ActivityCompat.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import rpc.RequestSender;
import rpc.RpcClient;
import rpc.RpcRequest;
import tasks.SettableTask;
import tasks.Tasks;

public final class ProxyRetentionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ProxyRetentionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                final Context context = firebaseMessaging.c;
                ProxySetup.initialize(context);
                final boolean proxyRetention = firebaseMessaging.i();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = PreferenceProvider.getPreferences(context);
                    // Send the flag only when none is stored yet or the stored one differs.
                    if (preferences.contains("proxy_retention") && preferences.getBoolean("proxy_retention", false) == proxyRetention) {
                    } else {
                        RpcClient client = firebaseMessaging.d.c;

                        SettableTask task;
                        // Service versions below 241100000 get a task that has already failed with
                        // SERVICE_NOT_AVAILABLE instead of a sent request.
                        if (client.metadata.getServiceVersion() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            RequestSender sender = RequestSender.getInstance(client.context);
                            int requestId;
                            // Request ids come from a counter on the shared sender, incremented
                            // under its lock so that concurrent callers get distinct ids.
                            synchronized (sender) {
                                requestId = sender.nextRequestId++;
                            }
                            // The request carries the new id, the fixed code 4 and the bundle
                            // holding the flag.
                            task = sender.send(new RpcRequest(requestId, 4, bundle));
                        } else {
                            task = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        task.addOnSuccessListener(new androidx.media3.exoplayer.dash.offline.a_2(), new BorderedClickableBoxScopeLambda(context, proxyRetention));
                    }
                }
                if (firebaseMessaging.i()) {
                    firebaseMessaging.h();
                }
                break;
            default:
                ActivityCompat.a((Activity) this.target);
                break;
        }
    }
}
