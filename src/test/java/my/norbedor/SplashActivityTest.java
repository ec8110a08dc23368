package my.norbedor;

import static my.norbedor.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvalia.janmashtamiphotosuit.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import my.norbedor.utility.AppUtility;
import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startScreenListsTheServersAppsAndOpensTheEditorAndMyCreations() throws Exception {
        HttpServer server = AppServer.start(new File("stubs/appserver"));
        try {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            RecyclerView apps = activity.findViewById(R.id.rvApps);
            // Waits until the list lays out the two apps the server answers.
            waitFor(() -> apps.getChildCount() == 2);
            assertEquals("Festival Greetings", ((TextView) apps.getChildAt(1).findViewById(R.id.txtname)).getText());
            // bottomColour gives 0 until the logo is loaded, so this waits for the second app's
            // logo to show its colour.
            waitFor(() -> bottomColour(apps.getChildAt(1).findViewById(R.id.imglogo)) == 0xFFEF6C00);
            apps.getChildAt(1).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(Uri.parse("market://details?id=com.example.festivalgreetings"), open.getData());
            // From here, Robolectric throws when no activity resolves an intent. So the first
            // app's store link finds no handler, and the screen must answer with its toast.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            apps.getChildAt(0).performClick();
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
            // Loading the start screen also stores the suit template built from the server's file
            // list. That template must name a picture served under stubs/appserver.
            assertTrue(new AppUtility(activity).getTemplateJson().contains("suit_gold.png"));
            activity.findViewById(R.id.btnStart).performClick();
            assertEquals(Function_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.findViewById(R.id.btnMyCreation).performClick();
            assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutTheServerTheStartScreenStillWorks() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives the screen's background requests time to end without an answer.
        Thread.sleep(500);
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(Function_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no answer, no template is stored.
        assertEquals("", new AppUtility(activity).getTemplateJson());
    }
}
