/*
 * A Paint created with Paint.ANTI_ALIAS_FLAG and a Porter-Duff transfer mode. Its alpha setter
 * clamps input to 0..255, and its text-locale setter ignores what it is given.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class AlphaPaint extends Paint {
    public AlphaPaint(PorterDuff.Mode porterDuffMode) {
        super(1);
        setXfermode(new PorterDuffXfermode(porterDuffMode));
    }

    @Override
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT >= 30) {
            super.setAlpha(Math.max(0, Math.min(255, i)));
        } else {
            // Before API 30 the clamped alpha is written into the top byte of the color and the
            // low 24 RGB bits are kept. For example, 300 clamps to 255 and puts 0xFF into bits 24
            // to 31.
            setColor((Math.max(0, Math.min(255, i)) << 24) | (getColor() & 16777215));
        }
    }

    @Override
    public final void setTextLocales(@NonNull LocaleList localeList) {
    }

    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }
}
