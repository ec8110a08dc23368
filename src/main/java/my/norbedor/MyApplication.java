package my.norbedor;

import android.app.Application;

/**
 * The manifest's application; getInstance() hands it to code that has no Context of its own.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
