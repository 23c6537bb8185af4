/*
 * Implements l.b's factory method by constructing an AppRequestManager from the four arguments,
 * passing them through in the same order.
 */
package f.c.a;

import android.content.Context;

import app.glide.AppRequestManager;
import f.c.a.o.h;
import f.c.a.o.l;
import f.c.a.o.m;

/**
 * Lets Glide create the app's own request managers.
 */
public final class a implements l.b {

    @Override
    public i a(c glide, h lifecycle,
                              m requestTracker, Context context) {
        return new AppRequestManager(glide, lifecycle, requestTracker, context);
    }
}
