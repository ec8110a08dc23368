/*
 * Drives the whole edit path under Robolectric. An editor with a picked photo sends Glob.bitmap1
 * to Image_Edit_Activity, the test adds a background and two stickers, and the composed bitmap
 * comes back. The tests then check what save and the gallery button do with it. Activity results
 * are delivered by hand through the shadow, and save failures are forced by putting a plain file
 * where the save folder goes.
 */
package my.norbedor;

import static my.norbedor.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.ralvalia.janmashtamiphotosuit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import my.norbedor.Adapter.BGAdapter;
import my.norbedor.Adapter.BeardAdapter;
import my.norbedor.Adapter.CapAdapter;
import my.norbedor.Adapter.HairAdapter;
import my.norbedor.Adapter.MushAdapter;
import my.norbedor.subfile.Glob;

@RunWith(RobolectricTestRunner.class)
public class EditAndSaveTest {

    /** Edits a picked photo: background bg_3, a cap and a beard; returns the editor after it. */
    static Function_Activity edited() throws Exception {
        // This is the colour FunctionActivityTest calls BLUE, so the photo is opaque and known.
        Function_Activity editor = editorWithPhoto(0xFF3366CC);
        editor.findViewById(R.id.save).performClick();
        // Saving before any edit only shows this toast.
        assertEquals("Please Select Image First & Edit", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        Image_Edit_Activity activity = Robolectric.buildActivity(Image_Edit_Activity.class, edit).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        // The loop ends on the background button, so the grid shows backgrounds when position 2 is
        // clicked below.
        int[] buttons = {R.id.editCap, R.id.editHair, R.id.editMush, R.id.editBeard, R.id.editBg};
        Class<?>[] adapters = {CapAdapter.class, HairAdapter.class, MushAdapter.class, BeardAdapter.class, BGAdapter.class};
        // These are the expected list lengths in button order: 11 for editCap, 11 for editHair,
        // then 19, 15 and 10.
        int[] counts = {11, 11, 19, 15, 10};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(adapters[i], grid.getAdapter().getClass());
            assertEquals(counts[i], grid.getCount());
        }
        // Picks the third background, which the corner pixel check expects to be bg_3.
        grid.performItemClick(null, 2, 2);
        activity.findViewById(R.id.editCap).performClick();
        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.editBeard).performClick();
        grid.performItemClick(null, 0, 0);
        FrameLayout frame = activity.findViewById(R.id.editFrame);
        // Background and picture plus the two stickers; picking a background adds no view.
        assertEquals(4, frame.getChildCount());
        // Runs the pending layout so the frame has a size before done draws it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.editDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing() && Image_Edit_Activity.finaldone && Function_Activity.edits);
        Bitmap result = Glob.bitmap1;
        int bg3 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_3).getPixel(0, 0);
        // Expects the background to fill the frame's top-left corner with bg_3's own corner
        // colour.
        assertEquals(bg3, result.getPixel(0, 0));
        int cap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.st_1).getPixel(48, 50);
        int beard = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_1).getPixel(48, 10);
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // Both stickers are centred, so the centre pixel must come from one of them.
        assertTrue(middle == cap || middle == beard);
        // Delivers the edit result by hand; the editor is then expected to show the very bitmap
        // that done produced.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, null);
        assertSame(result, shown(editor.finalimage));
        return editor;
    }

    @Test
    public void editAddsBackgroundAndStickersAndSaveOpensEffects() throws Exception {
        File folder = savedFolder();
        Function_Activity editor = edited();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(editor).clearNextStartedActivities();
        // A plain file in place of the save folder makes saving fail: no screen opens and the
        // toast says so.
        folder.delete();
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // With the file gone the save goes through, opens Effect and leaves exactly one PNG, whose
        // path is Glob.shareuri.
        assertTrue(folder.delete());
        editor.findViewById(R.id.save).performClick();
        assertEquals(Effect.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(Glob.shareuri, saved[0].getAbsolutePath());
        Bitmap png = BitmapFactory.decodeFile(Glob.shareuri);
        assertEquals(Glob.finalsaveBitmap.getWidth(), png.getWidth());
        // Shifting by 24 keeps only the alpha byte, so 0xFF3366CC gives 255; both corners must be
        // at least partly opaque.
        assertTrue(png.getPixel(0, 0) >>> 24 > 0 && png.getPixel(png.getWidth() - 1, png.getHeight() - 1) >>> 24 > 0);
    }

    @Test
    public void galleryAfterAnEditAsksToSave() throws Exception {
        File folder = savedFolder();
        Function_Activity editor = edited();
        editor.findViewById(R.id.gallery).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog, and the editor stays open.
        dialog.findViewById(R.id.saveno).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.gallery).performClick();
        // Yes saves once and moves on to ShareActivity, finishing the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveyes).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
        assertEquals(1, folder.listFiles().length);
        // A new editor must still start the edit screen after the earlier edit.
        Function_Activity again = editorWithPhoto(0xFF3366CC);
        again.findViewById(R.id.edit).performClick();
        assertNotNull(shadowOf(again).getNextStartedActivityForResult());
    }
}
