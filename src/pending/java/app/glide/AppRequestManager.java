/*
 * Subclass of f.c.a.i whose overrides return AppRequestBuilder instances and keep options as
 * AppRequestOptions. i builds an AppRequestBuilder from the inherited a_4 and b fields, this
 * manager and the requested class. j, k, l, n, o and loadUrl cast their results to
 * AppRequestBuilder, so each throws ClassCastException if the chain returns another type. r wraps
 * any other options object in an AppRequestOptions before it reaches the superclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.factory.i;
import f.c.a.o.m;

public class AppRequestManager extends f.c.a.i {

    public AppRequestManager(f.c.a.c glide, f.c.a.o.h lifecycle, m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public f.c.a.h i(Class resourceClass) {
        return new AppRequestBuilder<>(
                a_4, this, resourceClass, b);
    }


    @Override
    public f.c.a.h j() {
        return (AppRequestBuilder) i(Bitmap.class).a(i.l);
    }

    @Override
    public f.c.a.h k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public f.c.a.h l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public f.c.a.h n(Integer resourceId) {
        // Builds on k(), so the returned object is whatever builder k returns, cast to
        // AppRequestBuilder.
        return (AppRequestBuilder) k().L(resourceId);
    }

    @Override
    public f.c.a.h o(String string) {
        f.c.a.h request = k();
        request.N(string);
        return (AppRequestBuilder) request;
    }

    @Override
    public void r(f.c.a.r.e toSet) {
        // An AppRequestOptions passes through unchanged. Any other object goes through
        // applyRequestOptions on a fresh AppRequestOptions, so super.r always receives an
        // AppRequestOptions.
        if (toSet instanceof AppRequestOptions) {
            super.r(toSet);
        } else {
            super.r(new AppRequestOptions().applyRequestOptions(toSet));
        }
    }

    /**
     * Same steps as o, but typed as AppRequestBuilder<Drawable> for callers.
     */
    public AppRequestBuilder<Drawable> loadUrl(String url) {
        f.c.a.h request = k();
        request.N(url);
        return (AppRequestBuilder) request;
    }

}
