/*
 * Each public method builds one request and hands it to call, which runs it on a shared cached
 * thread pool and posts the outcome to the main looper. The server address is read from a system
 * property on every call, so changing the property affects later requests. Every request carries
 * the session user id. A zero code in the reply means success, and its data is decoded to the
 * method's type; any other code goes to onFail with the server's message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The signed-in user's album on the app's server. Requests run off the main thread; callbacks
 * run on it. A failure that never reached the server answers NETWORK_ERROR.
 */
public class PhotoService {
    /**
     * The setting that names the server; this machine unless set.
     */
    public static final String SERVER_PROPERTY = "michat.photo.server";
    public static final int NETWORK_ERROR = -1;
    /**
     * Cached pool: idle threads are reused and a new thread starts whenever none is free, so
     * requests never wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public void getPhotoList(ResultCallback<List<PhotoModel>> callback) {
        call("GET", "list", "", null, new TypeToken<List<PhotoModel>>() {
        }.getType(), callback);
    }

    public void uploadPhoto(String type, File file, ResultCallback<UploadPhotoResult> callback) {
        call("POST", "upload", "&type=" + encode(type), file, UploadPhotoResult.class, callback);
    }

    public void deletePhotos(List<String> photoIds, ResultCallback<String> callback) {
        // The ids are joined with commas before encoding, so [p1, p2] becomes ids=p1%2Cp2.
        call("POST", "delete", "&ids=" + encode(TextUtils.join(",", photoIds)), null, String.class, callback);
    }

    private static String encode(String value) {
        try {
            // String.valueOf turns a null value into the text null; UTF-8 is always supported, so
            // the catch does not run.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> void call(final String method, final String action, final String query, final File body,
                          final Type dataType, final ResultCallback<T> callback) {
        final String server = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");
        // For example, an upload of type N for user u1 gives /photos/upload?userid=u1&type=N.
        final String path = "/photos/" + action + "?userid=" + encode(UserSession.getUserid()) + query;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                T data = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
                    connection.setRequestMethod(method);
                    if (body != null) {
                        connection.setDoOutput(true);
                        InputStream in = new FileInputStream(body);
                        OutputStream out = connection.getOutputStream();
                        // The file is streamed as the raw request body; copy closes the file
                        // stream, and out is closed here.
                        FileUtil.copy(in, out);
                        out.close();
                    }
                    // An error HTTP status makes getInputStream throw, and a reply without code or
                    // message fails here too; both end in the catch as NETWORK_ERROR.
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
                    code = json.get("code").getAsInt();
                    message = json.get("message").getAsString();
                    if (code == 0) {
                        // Data is decoded only for code 0; a success reply without a data member
                        // gives the callback null.
                        data = new Gson().fromJson(json.get("data"), dataType);
                    }
                } catch (Exception e) {
                    code = NETWORK_ERROR;
                    message = e.toString();
                }
                // Copied into final locals so the main-thread Runnable can capture them.
                final int resultCode = code;
                final String resultMessage = message;
                final T result = data;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == 0) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(resultCode, resultMessage);
                        }
                    }
                });
            }
        });
    }
}
