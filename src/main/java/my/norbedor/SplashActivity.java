/*
 * Wires the two start buttons and starts one background thread. That thread first downloads the
 * template JSON into preferences, then the app list. The list JSON is split into three parallel
 * lists of link, icon and name, which are handed to the RecyclerView adapter on the UI thread.
 */
package my.norbedor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvalia.janmashtamiphotosuit.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import my.norbedor.Adapter.AppList_Adapter_splash1;
import my.norbedor.utility.AppUtility;
import my.norbedor.utility.Constant;

/**
 * Start screen: opens the suit editor or My Creations, and lists other apps from Constant.ADS_API.
 * In the background it also keeps Constant.APP_TEMPLATE_API for AppUtility.getTemplateJson().
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);
        rvApps = findViewById(R.id.rvApps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        // AppUtility.download blocks on the network, which Android doesn't allow on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFromServer();
            }
        }).start();
    }

    /**
     * Each download fails on its own: offline, the screen keeps working with no list.
     */
    private void loadFromServer() {
        AppUtility appUtility = new AppUtility(this);
        try {
            // The template is saved before the app list is fetched, and a failure here doesn't
            // stop the list.
            appUtility.setTemplateJson(AppUtility.download(Constant.APP_TEMPLATE_API));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject(AppUtility.download(Constant.ADS_API));
            final ArrayList<String> links = new ArrayList<>();
            final ArrayList<String> icons = new ArrayList<>();
            final ArrayList<String> names = new ArrayList<>();
            // Any status other than the string true leaves the three lists empty, and an empty
            // adapter is still set.
            if (object.getString("status").equals("true")) {
                JSONArray array = object.getJSONArray("data");
                // Index i of links, icons and names always describes the same app.
                for (int i = 0; i < array.length(); i++) {
                    links.add(array.getJSONObject(i).getString("app_link"));
                    icons.add(array.getJSONObject(i).getString("app_icon"));
                    names.add(array.getJSONObject(i).getString("app_name"));
                }
            }
            // Views may only be touched on the UI thread, so setting the adapter is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rvApps.setAdapter(new AppList_Adapter_splash1(SplashActivity.this, links, icons, names));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStart:
                startActivity(new Intent(this, Function_Activity.class));
                break;
            case R.id.btnMyCreation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
        }
    }
}
