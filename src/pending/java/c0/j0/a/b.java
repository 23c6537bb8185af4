/*
 * Writes a value through the adapter into an in-memory buffer, then wraps the buffered bytes as a
 * request body tagged with the JSON media type held in c.
 */
package c0.j0.a;

import a0.f_2;
import a0.f_2$b;
import a0.i;

import c0.h;

import f.f.d.s_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import z.c0_2;
import z.i0;

/** Writes a value as a UTF-8 JSON request body. */
public final class b<T> implements h {
    public static final c0_2 c = c0_2.c("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");
    public final f.f.d.h a;
    public final s_2<T> b;

    public b(f.f.d.h gson, s_2<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        f_2 buffer = new f_2();
        // The writer encodes characters as UTF-8, matching the charset declared in the media type
        // string.
        OutputStreamWriter writer = new OutputStreamWriter(new f_2$b(buffer), d);
        f.f.d.w.c jsonWriter = this.a.h(writer);
        this.b.write(jsonWriter, (T) value);
        // Closing flushes the writer chain, so every written byte is in the buffer before its
        // content is taken on the next line.
        jsonWriter.close();
        i content = buffer.y();
        return new i0(content, c);
    }
}
