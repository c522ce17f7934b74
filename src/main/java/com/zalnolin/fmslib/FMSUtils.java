/*
 * Holds static helpers: reading a stream fully as UTF-8 text, parsing a web colour string, and
 * checking network connectivity through the application context.
 */
package com.zalnolin.fmslib;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FMSUtils {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String stringFromInputStream(InputStream inputStream) throws IOException {
        // The finally block closes the stream even when a read throws.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream and may fill only part of the buffer, so
            // only count bytes are copied each time.
            while ((count = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // Decoding all the bytes at once keeps a multi-byte character that is split across two
            // reads intact.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            inputStream.close();
        }
    }

    /**
     * Color int for a web color such as "#rrggbb".
     */
    public static int webColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return Color.parseColor(color);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                FMSApplication.appContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
