/*
 * Each request goes through one handler. A path under the files prefix returns that file's bytes.
 * Any other path is read as a form, where the last app_id field picks the folder and the final
 * path segment names the endpoint whose map is sent as JSON. An unknown endpoint, a missing file
 * or any other I/O or runtime failure answers 404 with no body. List entries come out sorted by
 * name.
 */
package wallpaperapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Stand-in for the wallpaper API server (http://wallpaperapi.example/general_app/api/), which can't
 * be reached here. It listens on 127.0.0.1 at the port of the JVM's HTTP proxy setting
 * (-Dhttp.proxyPort), so the app keeps its URL and the request is matched by path. It answers
 * appcontentlist, generalSetting and moreApp for the posted app_id from the files in
 * stubs/api/APP_ID/, and serves those files under /general_app/files/.
 */
public class ApiServer {
    static final String FILES = "/general_app/files/";
    static final File ROOT = new File("stubs/api");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int code = 200;
        try {
            if (path.startsWith(FILES)) {
                body = Files.readAllBytes(new File(ROOT, path.substring(FILES.length())).toPath());
            } else {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String appId = "";
                for (String field : form.split("&")) {
                    if (field.startsWith("app_id=")) {
                        appId = URLDecoder.decode(field.substring(7), StandardCharsets.UTF_8);
                    }
                }
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + FILES + appId + "/";
                body = new Gson().toJson(answer(path.substring(path.lastIndexOf('/') + 1), new File(ROOT, appId), url))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            code = 404;
            body = new byte[0];
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer to one endpoint for the app whose files are in dir; url is where those files are served. */
    static Map<String, Object> answer(String endpoint, File dir, String url) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        switch (endpoint) {
            case "appcontentlist":
                for (String name : new TreeSet<>(Arrays.asList(new File(dir, "wallpapers").list()))) {
                    list.add(Map.of("content_type", name.endsWith(".png") ? "image" : "text",
                            "description", url + "wallpapers/" + name));
                }
                return Map.of("content", list);
            case "generalSetting":
                Properties settings = load(new File(dir, "settings.properties"));
                for (String key : new TreeSet<>(settings.stringPropertyNames())) {
                    if (!key.equals("click_time")) {
                        list.add(Map.of("ad_key", key, "ad_value", settings.getProperty(key)));
                    }
                }
                return Map.of("content", Map.of("admob", list, "click_time", settings.getProperty("click_time")));
            case "moreApp":
                Properties apps = load(new File(dir, "apps.properties"));
                for (String name : new TreeSet<>(apps.stringPropertyNames())) {
                    list.add(Map.of("app_name", name, "app_icon", url + "apps/" + name + ".png",
                            "app_link", apps.getProperty(name)));
                }
                return Map.of("app", list);
            default:
                throw new FileNotFoundException(endpoint);
        }
    }

    static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        try (FileReader reader = new FileReader(file)) {
            properties.load(reader);
        }
        return properties;
    }
}
