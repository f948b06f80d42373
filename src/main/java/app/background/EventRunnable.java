/*
 * Defers one of three actions chosen by kind, casting the stored target and argument to whatever
 * that branch expects. Kind 0 passes an intent to a chart measure policy, kind 1 passes an
 * exception to an audio event dispatcher, and any other kind converts an input record and keeps
 * the result.
 */
package app.background;

import android.content.Intent;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import conversion.RecordConverter;
import input.InputRecord;
import output.OutputRecord;

public final class EventRunnable implements Runnable {

    public final int kind;
    public final Object argument;
    public final Object target;

    public EventRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ChartMeasurePolicy) this.target).processIntent((Intent) argument);
                break;
            case 1:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                break;
            default:
                RecordConverter outer = (RecordConverter) this.target;
                final OutputRecord converted = outer.convert((InputRecord) this.argument);

                // A null conversion result is dropped, so this path never adds null to the records
                // list.
                if (converted != null) {
                    outer.records.add(converted);
                }
                break;
        }
    }
}
