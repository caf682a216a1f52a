// Stand-in for the Qumeng ad SDK's stream helper (com.qumeng.advlib.common.f): read a stream as text,
// copy streams, and tell whether the app uses AndroidX.
package com.qumeng.advlib.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class f {
    private f() {
    }

    /** Reads from offset, at most length bytes (-1 = all), as UTF-8, and closes the stream. */
    public static String a(InputStream in, int offset, int length) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            a(in, out);
            byte[] bytes = out.toByteArray();
            int start = Math.min(Math.max(0, offset), bytes.length);
            int end = length < 0 ? bytes.length : Math.min(bytes.length, start + length);
            return new String(bytes, start, end - start, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void a(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void b(InputStream in, OutputStream out) throws IOException {
        a(in, out);
    }

    public static boolean a() {
        try {
            Class.forName("androidx.core.content.ContextCompat");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
