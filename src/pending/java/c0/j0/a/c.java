/*
 * Turns a response body into a value by reading the body's character stream through the adapter.
 * It then checks the token that follows.
 */
package c0.j0.a;

import c0.h;

import f.f.d.k;
import f.f.d.s_2;

import java.io.IOException;
import java.io.Reader;

import z.m0;

/** Reads a JSON response body and fails when content is left after the document. */
public final class c<T> implements h {

    public final f.f.d.h a;
    public final s_2<T> b_4;

    public c(f.f.d.h gson, s_2<T> adapter) {
        this.a = gson;
        this.b_4 = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        m0 body = (m0) value;
        f.f.d.h gson = this.a;
        Reader reader = body.charStream();
        f.f.d.w.a jsonReader = new f.f.d.w.a(reader);
        jsonReader.b_4 = gson.j;

        Object result;
        try {
            Object read = this.b_4.read(jsonReader);
            f.f.d.w.b token = jsonReader.K();
            if (token != f.f.d.w.b.END_DOCUMENT) {
                throw new k("JSON document was not fully consumed.");
            }

            result = read;
        } finally {
            // The body is closed in finally, so its stream is released whether reading succeeds,
            // fails, or the trailing-token check throws.
            body.close();
        }

        return result;
    }
}
