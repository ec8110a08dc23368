package my.norbedor.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Connection state, downloads, and the template JSON that the start screen last downloaded from
 * Constant.APP_TEMPLATE_API, kept in the app's preferences.
 */
public class AppUtility {

    private static final String PREFS = "app_utility";
    private static final String TEMPLATE_JSON = "template_json";
    private Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Empty until the first download, which Utils.AddCasualSuiteToArrayList then fails to parse
     * and so keeps to the bundled suits.
     */
    public String getTemplateJson() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TEMPLATE_JSON, "");
    }

    public void setTemplateJson(String json) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(TEMPLATE_JSON, json).apply();
    }

    /**
     * Reads the whole answer at url as UTF-8; it blocks, so it runs off the main thread.
     */
    public static String download(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
