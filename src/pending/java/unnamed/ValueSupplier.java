/*
 * Returns the held source object, cast to i0, from b() when kind is 0 or 1, and any other kind
 * makes b() throw a NullPointerException.
 */
package unnamed;

import o.a.a.a.u0.b.i0;
import o.a0.b.a;
import o.a0.c.j;

public final class ValueSupplier extends j implements a {
    public final Object source;
    public final int kind;

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return (i0) this.source;
            case 1:
                return (i0) this.source;
            default:
                throw null;
        }
    }

    public ValueSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
