// Stand-in for the free translation service (CommunicatorManager.getUrlForTranslation), which
// cannot be had here: an HTTPS server on 127.0.0.1 that translates by the app's own phrase files.
package com.brasatia.thumbsup.stub;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Iterator;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TranslateStub {

    /**
     * Serves the phrase files of dir (language/ of the app's assets): a POST {q, source, target}
     * gets {data:{translations:[{translatedText}]}}, the same key's phrase of target when q equals
     * (ignoring case) a phrase of source, else q; 400 without q, source or target. Returns the
     * server; its address is "127.0.0.1:" + getAddress().getPort().
     */
    public static HttpsServer start(File dir) throws Exception {
        return serve(exchange -> {
            byte[] out;
            int code = HttpURLConnection.HTTP_OK;
            try {
                JSONObject in = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String q = in.getString("q");
                JSONObject from = phrases(dir, in.getString("source")), to = phrases(dir, in.getString("target"));
                String text = q;
                for (Iterator<String> c = from.keys(); c.hasNext(); ) {
                    String category = c.next();
                    JSONObject phrases = from.getJSONObject(category);
                    for (Iterator<String> k = phrases.keys(); k.hasNext(); ) {
                        String key = k.next();
                        if (phrases.getString(key).equalsIgnoreCase(q)) text = to.getJSONObject(category).optString(key, q);
                    }
                }
                out = new JSONObject().put("data", new JSONObject().put("translations",
                        new JSONArray().put(new JSONObject().put("translatedText", text)))).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                code = HttpURLConnection.HTTP_BAD_REQUEST;
                out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(code, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
    }

    private static JSONObject phrases(File dir, String code) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(dir, "phrases." + code + ".json").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * An HTTPS server on a free port of 127.0.0.1 answering every path with handler. Its
     * certificate, for 127.0.0.1, is made once per JVM by the JDK's keytool and set as this JVM's
     * trust store (javax.net.ssl.trustStore), so clients created afterwards trust it.
     */
    public static HttpsServer serve(HttpHandler handler) throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store == null) {
            File file = File.createTempFile("translate-stub", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keyalg", "EC", "-alias", "stub", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                    "-validity", "2", "-storetype", "PKCS12", "-storepass", "stubpass", "-keystore", file.getPath())
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            store = file.getPath();
            System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
            System.setProperty("javax.net.ssl.trustStore", store);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "stubpass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "stubpass".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", handler);
        server.start();
        return server;
    }
}
