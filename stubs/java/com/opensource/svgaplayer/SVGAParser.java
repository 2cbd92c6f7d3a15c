package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the SVGA player's parser. It reads the movie on a worker thread from a URL, an
 * asset or a stream and answers on the main thread. An SVGA file is either a zip holding
 * movie.spec (JSON) or movie.binary, or a zlib stream of the binary (protobuf) movie; of either it
 * reads the view box, frame rate and frame count. A file that is neither fails with onError. It
 * plays no sound, so it extracts no audio and never calls PlayCallback.
 */
public class SVGAParser {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> files);
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        // The library keeps a download cache keyed on the URL; this stub keeps none, so every call
        // opens and reads the URL again, and it ignores playCallback.
        decode(() -> url.openStream(), true, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> context.getAssets().open(name), true, callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        // cacheKey and alias are ignored here, where the library uses the cache key to store and
        // reuse the decoded movie files; nothing is cached, so a second call with the same key
        // parses the stream again.
        decode(() -> inputStream, closeInputStream, callback);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static void decode(Source source, boolean close, ParseCompletion callback) {
        WORKER.execute(() -> {
            SVGAVideoEntity movie;
            try {
                InputStream in = source.open();
                try {
                    movie = parse(readAll(in));
                } finally {
                    if (close) {
                        in.close();
                    }
                }
            } catch (IOException | RuntimeException e) {
                MAIN.post(callback::onError);
                return;
            }
            MAIN.post(() -> callback.onComplete(movie));
        });
    }

    static SVGAVideoEntity parse(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.getName().equals("movie.binary")) {
                        return fromBinary(readAll(zip));
                    }
                    if (entry.getName().equals("movie.spec")) {
                        return fromSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("no movie in the archive");
        }
        return fromBinary(readAll(new InflaterInputStream(new ByteArrayInputStream(data))));
    }

    private static SVGAVideoEntity fromSpec(String spec) throws IOException {
        try {
            JSONObject movie = new JSONObject(spec).getJSONObject("movie");
            JSONObject viewBox = movie.getJSONObject("viewBox");
            return movie(viewBox.getDouble("width"), viewBox.getDouble("height"), movie.getInt("fps"), movie.getInt("frames"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The movie's field 2 holds its params: view box width (1) and height (2), fps (3), frames (4). */
    private static SVGAVideoEntity fromBinary(byte[] movie) throws IOException {
        Proto in = new Proto(movie, 0, movie.length);
        while (in.pos < in.end) {
            int key = (int) in.varint();
            if (key == (2 << 3 | 2)) {
                int length = (int) in.varint();
                Proto params = new Proto(movie, in.pos, in.pos + length);
                float width = 0, height = 0;
                int fps = 0, frames = 0;
                while (params.pos < params.end) {
                    int field = (int) params.varint();
                    if (field == (1 << 3 | 5)) {
                        width = Float.intBitsToFloat(params.fixed32());
                    } else if (field == (2 << 3 | 5)) {
                        height = Float.intBitsToFloat(params.fixed32());
                    } else if (field == (3 << 3)) {
                        fps = (int) params.varint();
                    } else if (field == (4 << 3)) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(field & 7);
                    }
                }
                return movie(width, height, fps, frames);
            }
            in.skip(key & 7);
        }
        throw new IOException("no movie params");
    }

    private static SVGAVideoEntity movie(double width, double height, int fps, int frames) throws IOException {
        if (fps <= 0 || frames <= 0) {
            throw new IOException("movie without frames");
        }
        return new SVGAVideoEntity((float) width, (float) height, fps, frames);
    }

    /** Reads protobuf wire format within [pos, end). */
    private static class Proto {
        final byte[] b;
        int pos;
        final int end;

        Proto(byte[] b, int pos, int end) throws IOException {
            if (end > b.length || pos > end) {
                throw new IOException("truncated movie");
            }
            this.b = b;
            this.pos = pos;
            this.end = end;
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte x = next();
                value |= (long) (x & 0x7f) << shift;
                if (x >= 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            return (next() & 0xff) | (next() & 0xff) << 8 | (next() & 0xff) << 16 | (next() & 0xff) << 24;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: advance(8); break;
                case 2: advance((int) varint()); break;
                case 5: advance(4); break;
                default: throw new IOException("bad wire type " + wireType);
            }
        }

        private void advance(int n) throws IOException {
            if (n < 0 || pos + n > end) {
                throw new IOException("truncated movie");
            }
            pos += n;
        }

        private byte next() throws IOException {
            if (pos >= end) {
                throw new IOException("truncated movie");
            }
            return b[pos++];
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
