/*
 * Subclass of f.c.a.r.e in which most overrides call the superclass method and cast the result to
 * AppRequestOptions, so chained calls keep this type. A cast throws ClassCastException if the
 * superclass returns another type. i sets the inherited y field to true and returns this without
 * calling super, and r(size) passes size as both arguments of s.
 */
package app.glide;

import f.c.a.n.m;
import f.c.a.n.n;
import f.c.a.n.u.k;
import f.c.a.n.w.c.l;

public final class AppRequestOptions extends f.c.a.r.e implements Cloneable {

    public AppRequestOptions applyRequestOptions(f.c.a.r.a<?> other) {
        // AppRequestManager.r uses this to turn an options object of another type into an
        // AppRequestOptions.
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public f.c.a.r.a a(f.c.a.r.a options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public f.c.a.r.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public f.c.a.r.a c_4() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns super.c_4() cast to AppRequestOptions, the same call the c_4 override makes.
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public f.c.a.r.a d(Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public f.c.a.r.a e(k diskCacheStrategy) {
        return (AppRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public f.c.a.r.a f(l strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public f.c.a.r.a g(int value) {
        return (AppRequestOptions) super.g(value);
    }

    @Override
    public f.c.a.r.a i() {
        // Changes this instance and returns it; no superclass method runs here.
        y = true;
        return this;
    }

    @Override
    public f.c.a.r.a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public f.c.a.r.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public f.c.a.r.a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public f.c.a.r.a r(int size) {
        // Example: r(100) becomes s(100, 100).
        return (AppRequestOptions) s(size, size);
    }

    @Override
    public f.c.a.r.a s(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.s(overrideWidth, overrideHeight);
    }

    @Override
    public f.c.a.r.a u(int value) {
        return (AppRequestOptions) super.u(value);
    }

    @Override
    public f.c.a.r.a w(f.c.a.f_2 priority) {
        return (AppRequestOptions) super.w(priority);
    }

    @Override
    public f.c.a.r.a y(n option, Object value) {
        return (AppRequestOptions) super.y(option, value);
    }

    @Override
    public f.c.a.r.a z(m transformation) {
        return (AppRequestOptions) super.z(transformation);
    }

    @Override
    public f.c.a.r.a A(boolean isLazy) {
        return (AppRequestOptions) super.A(isLazy);
    }

    @Override
    public f.c.a.r.a D(boolean isTransitionEnabled) {
        return (AppRequestOptions) super.D(isTransitionEnabled);
    }
}
