package c0.j0.a;

import c0.d0_2;
import c0.h;

import f.f.d.s_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import z.k0;
import z.m0;

/**
 * Converter factory that uses a Gson instance to write request bodies as JSON and to read JSON
 * response bodies.
 */
public final class a extends h.a {
    /**
     * Rejects a null Gson when the factory is created, so the error appears at setup rather than
     * on the first conversion.
     */
    public static a c(f.f.d.h gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            return new a(gson);
        }
    }

    /**
     * Shared by every converter this factory returns.
     */
    public final f.f.d.h a_4;

    public a(f.f.d.h gson) {
        this.a_4 = gson;
    }

    @Override
    public h<m0, ?> b(Type type, Annotation[] annotations, d0_2 retrofit) {
        // The adapter depends only on the declared type; the annotations and retrofit arguments
        // are not consulted.
        s_2 adapter = this.a_4.f(f.f.d.v.a.get(type));
        return new c<>(this.a_4, adapter);
    }

    @Override
    public h<?, k0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0_2 retrofit) {
        s_2 adapter = this.a_4.f(f.f.d.v.a.get(type));
        return new b<>(this.a_4, adapter);
    }

}
