/*
 * Wraps one target object and exposes it through five callback methods, each of which casts the
 * target to its own type. They build a player from an analytics collector and a clock, notify a
 * cast player's listener, handle a navigation item, react to a messaging store result and render a
 * Markdown heading. Which method can be called depends on the target's runtime type; any other
 * method fails its cast.
 */
package app.background;

import android.view.MenuItem;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.vladsch.flexmark.ast.Heading;
import com.vladsch.flexmark.formatter.MarkdownWriter;
import com.vladsch.flexmark.formatter.NodeFormatterContext;
import com.vladsch.flexmark.formatter.TranslatingSpanRender;
import com.vladsch.flexmark.formatter.internal.CoreNodeFormatter;

import mapping.JsonDeserializer;
import tasks.Transformer;

public final class ListenerAdapter implements Transformer, ListenerSet.IterationFinishedEvent, JsonDeserializer,
                                              NavigationBarView.OnItemSelectedListener, TranslatingSpanRender {

    public final Object target;

    public ListenerAdapter(final Object target) {
        this.target = target;
    }

    @Override
    public Object apply(final Object o) {
        return ExoPlayer.Builder.o((AnalyticsCollector) this.target, (Clock) o);
    }

    @Override
    public void invoke(final Object o, final FlagSet set) {
        CastPlayer.m((CastPlayer) this.target, (Player.Listener) o, set);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.e((NavController) this.target, item);
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        MessagingStore store = (MessagingStore) result;

        // A sync is considered only when the messaging flag check passes and the store has a
        // queued operation; peek leaves that operation in the queue.
        if (messaging.f.b() && store.pendingOperations.peek() != null) {
            boolean b;
            // syncRunning is read under the store's monitor, and when no sync is running, one is
            // scheduled with a delay of 0.
            synchronized (store) {
                b = store.syncRunning;
            }
            if (!b) {
                store.scheduleSync(0L);
            }
        }
    }

    @Override
    public void render(NodeFormatterContext context, MarkdownWriter markdown) {
        CoreNodeFormatter.p((Heading) target,context,markdown);
    }
}
