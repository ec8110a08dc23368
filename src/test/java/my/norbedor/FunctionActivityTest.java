/*
 * Exercises the suit editor screen: picking and moving the photo, stepping through the suits with
 * the arrows, the suit list, the online suits and erasing. The tests expect an editor built with
 * colour 0 to have no photo yet, and one built with BLUE to show a solid blue picture. Suit
 * changes load asynchronously. Each check therefore waits until the suit view's bottom colour
 * matches a reference pixel instead of reading it at once.
 */
package my.norbedor;

import static my.norbedor.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalia.janmashtamiphotosuit.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import my.norbedor.subfile.Glob;
import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {

    static final int BLUE = 0xFF3366CC;

    @Test
    public void pickedPhotoShowsUnderTheSuitAndMovesAndScales() throws Exception {
        Function_Activity activity = editorWithPhoto(0);
        activity.findViewById(R.id.gallery).performClick();
        // Without a photo, the gallery button asks for a picture from the external MediaStore
        // images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity).getNextStartedActivity().getData());
        activity = editorWithPhoto(BLUE);
        ImageView photo = activity.ivCameraGalleryImage;
        assertEquals(BLUE, shown(photo).getPixel(5, 5));
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // Moving from (100, 100) to (130, 90) should shift the photo 30 right and 10 up.
        touch(photo, MotionEvent.ACTION_MOVE, 130, 90);
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(-10, photo.getTranslationY(), 0.01);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[1].x = 100;
        // Pointer index 1 goes into the action's index bits, above the low byte; the two fingers
        // start 100 apart on x.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = 200;
        // Moving the second finger to x 200 doubles the spacing, so the scale becomes 200 / 100 =
        // 2.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2, photo.getScaleX(), 0.01);
    }

    @Test
    public void arrowsStepThroughTheSuitsWithToastsAtTheEnds() throws Exception {
        Function_Activity activity = editorWithPhoto(0);
        // At index 0 the previous arrow only shows a toast.
        activity.findViewById(R.id.ivPreviousSuite).performClick();
        assertEquals("Please Select From Next Frames", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivNextSuite).performClick();
        assertEquals(1, Glob.intCounterForFrameSelection);
        int f2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.f2).getPixel(120, 300);
        // Index 1 should show f2; the wait lasts until the loaded suit's bottom colour equals f2's
        // sample pixel.
        waitFor(() -> bottomColour(activity.ivSelectedCasualSuite) == f2);
        // Thirty more taps reach index 31, and the next one toasts and stays, so there are 32
        // suits without the server's.
        for (int i = 1; i < 31; i++) activity.findViewById(R.id.ivNextSuite).performClick();
        activity.findViewById(R.id.ivNextSuite).performClick();
        assertEquals(31, Glob.intCounterForFrameSelection);
        assertEquals("Please Select From Previous Frames", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheLastSuitAsksForAConnection() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check reports offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Function_Activity activity = editorWithPhoto(0);
        // The first 31 taps reach the last suit, and the 32nd asks for a connection in a dialog
        // instead of toasting.
        for (int i = 0; i < 32; i++) activity.findViewById(R.id.ivNextSuite).performClick();
        assertEquals(31, Glob.intCounterForFrameSelection);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("internet connection"));
    }

    @Test
    public void theNextArrowGoesOnToTheServersSuits() throws Exception {
        // Serves the files under stubs/appserver; the splash screen's download is expected to
        // reach it and store the template JSON.
        HttpServer server = AppServer.start(new File("stubs/appserver"));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> new my.norbedor.utility.AppUtility(RuntimeEnvironment.getApplication()).getTemplateJson().contains("suit_silver"));
            Function_Activity activity = editorWithPhoto(0);
            for (int i = 0; i < 32; i++) activity.findViewById(R.id.ivNextSuite).performClick();
            // Thirty-two taps pass the 32 suits onto the first suit from the template, and this
            // colour and the next one are fixed by the stub files.
            waitFor(() -> bottomColour(activity.ivSelectedCasualSuite) == 0xFFFFC107);
            activity.findViewById(R.id.ivNextSuite).performClick();
            waitFor(() -> bottomColour(activity.ivSelectedCasualSuite) == 0xFF90A4AE);
        } finally {
            // The server is stopped in finally so its port is freed even when a wait fails.
            server.stop(0);
        }
    }

    @Test
    public void theSuitListPicksTheSuitShown() throws Exception {
        Function_Activity activity = editorWithPhoto(0);
        activity.findViewById(R.id.addSuit).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The suit list is started for a result with request code 505.
        assertEquals(505, request.requestCode);
        SelectSuitActivity list = Robolectric.buildActivity(SelectSuitActivity.class, request.intent).setup().get();
        android.widget.GridView grid = list.findViewById(R.id.grid);
        assertEquals(32, grid.getCount());
        // Index 5 should show f6, as index 1 showed f2.
        grid.performItemClick(null, 5, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        int f6 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.f6).getPixel(120, 300);
        waitFor(() -> bottomColour(activity.ivSelectedCasualSuite) == f6);
    }

    @Test
    public void eraseClearsAStrokeAndComesBackInPlace() throws Exception {
        Function_Activity activity = editorWithPhoto(0);
        activity.findViewById(R.id.erase).performClick();
        assertEquals("Please Select Image First", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.edit).performClick();
        assertEquals("Please Select Image First", ShadowToast.getTextOfLatestToast());
        Function_Activity editor = editorWithPhoto(BLUE);
        ImageView photo = editor.ivCameraGalleryImage;
        // Drags the photo 20 pixels right before erasing.
        touch(photo, MotionEvent.ACTION_DOWN, 0, 0);
        touch(photo, MotionEvent.ACTION_MOVE, 20, 0);
        editor.findViewById(R.id.erase).performClick();
        Intent erase = shadowOf(editor).getNextStartedActivityForResult().intent;
        int width = Glob.bitmap1.getWidth(), height = Glob.bitmap1.getHeight();
        // The picture handed to the eraser has BLUE 20 pixels right of its centre.
        int middle = Glob.bitmap1.getPixel(width / 2 + 20, height / 2);
        assertEquals(BLUE, middle);
        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class, erase).setup().get();
        ImageView view = eraser.findViewById(R.id.eraseImage);
        assertTrue(view.getHeight() > 4 * eraser.findViewById(R.id.eraseDone).getHeight());
        // Draws a stroke across the middle 40% of the view's width at half height, which the
        // eraser's inverse image matrix is expected to land on the bitmap's centre.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.3f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * 0.7f, view.getHeight() / 2f);
        eraser.findViewById(R.id.eraseDone).performClick();
        assertTrue(eraser.isFinishing());
        // CLEAR leaves the centre pixel at 0, fully transparent, while a point a quarter of the
        // height down stays blue, outside the 40-pixel stroke.
        assertEquals(0, Glob.bitmap1.getPixel(width / 2, height / 2));
        assertEquals(BLUE, Glob.bitmap1.getPixel(width / 2 + 20, height / 4));
        shadowOf(editor).receiveResult(erase, Activity.RESULT_OK, null);
        // After the result, the photo view shows the erased bitmap with its translation back at 0.
        assertSame(Glob.bitmap1, shown(photo));
        assertEquals(0, photo.getTranslationX(), 0);
    }
}
