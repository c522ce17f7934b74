package com.zalnolin.fmslib.net;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalnolin.fmslib.FMSUtils;

import java.io.IOException;
import java.io.InputStream;

public class FMSRestClient {
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Runs the request on the calling thread and returns the response.
     */
    public Response sendRequestSync(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    /**
     * Reads a response body as text.
     */
    public static String getJsonFromInputStream(InputStream inputStream) throws IOException {
        return FMSUtils.stringFromInputStream(inputStream);
    }
}
