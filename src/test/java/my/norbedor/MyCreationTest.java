/*
 * Drives the saved-pictures grid and its full-screen viewer under Robolectric. creations() empties
 * the saved folder and writes three one-colour pictures before starting the grid. viewerOnSecond()
 * clicks the second cell and starts the viewer with the intent that click fired, so both tests
 * open on the green picture.
 */
package my.norbedor;

import static my.norbedor.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import com.ralvalia.janmashtamiphotosuit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /** My Creations over three saved pictures, red, green and blue. */
    static MyCreationActivity creations() throws Exception {
        File folder = savedFolder();
        png(folder, "20260101_000001.png", 0xFFFF0000);
        png(folder, "20260101_000002.png", 0xFF00FF00);
        png(folder, "20260101_000003.png", 0xFF0000FF);
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    /**
     * The grid must list all three files. A click at position 1 must send id 1, which the viewer
     * takes as its starting page.
     */
    static CreationViewerActivity viewerOnSecond() throws Exception {
        MyCreationActivity creations = creations();
        GridView grid = creations.findViewById(R.id.grid);
        assertEquals(3, grid.getCount());
        assertEquals(3, MyCreationActivity.allImageList.size());
        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("id", -1));
        return Robolectric.buildActivity(CreationViewerActivity.class, open).setup().get();
    }

    @Test
    public void myCreationsOpensTheViewerWhichPagesAndDeletes() throws Exception {
        CreationViewerActivity viewer = viewerOnSecond();
        assertEquals(1, viewer.viewpager.getCurrentItem());
        // Going by the assertion, currentPosition holds the page index plus one: page 2 gives 3.
        viewer.viewpager.setCurrentItem(2);
        assertEquals(3, viewer.currentPosition);
        // This path is read before any delete, so each pass checks the same third picture's file.
        String third = MyCreationActivity.allImageList.get(2);
        // Each pass deletes the shown page through the confirm dialog. Pages go from 3 to 2, 1 and
        // 0, and the third picture's file must stay gone.
        for (int left = 2; left >= 0; left--) {
            shadowOf(viewer).clickMenuItem(R.id.action_delete);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs what the dialog's click posted to the main looper, so the count is read after
            // the delete.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, viewer.viewpager.getAdapter().getCount());
            assertFalse(new File(third).exists());
        }
        // Once the last picture goes, the folder is empty, and the viewer starts My Creations and
        // finishes.
        assertEquals(0, savedFolder().list().length);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerSharesAndSetsTheWallpaper() throws Exception {
        CreationViewerActivity viewer = viewerOnSecond();
        viewer.findViewById(R.id.imgFbShare).performClick();
        // No app that can take the share is installed under Robolectric, so the viewer shows its
        // install toast.
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.imgMoreShare).performClick();
        // The share button starts a chooser, and its wrapped send intent must carry the second
        // picture's file.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(MyCreationActivity.allImageList.get(1))), send.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.findViewById(R.id.iv_SetLWP).performClick();
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
        // The wallpaper must be the green picture the viewer opened on. One pixel is enough, since
        // the picture is one colour.
        assertEquals(0xFF00FF00, shadowOf(android.app.WallpaperManager.getInstance(viewer)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getPixel(5, 5));
    }
}
