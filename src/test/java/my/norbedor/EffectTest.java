/*
 * Checks Effect and ShareActivity against a solid PNG of a known colour that Glob.shareuri points
 * to. Each effect button is expected to replace the shown bitmap with Effect.outputImage, and the
 * middle pixel is compared with a fixed colour per filter. Saving must keep the last filter,
 * replace the previous file and open ShareActivity, while a blocked save folder keeps the screen
 * open.
 */
package my.norbedor;

import static my.norbedor.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.ralvalia.janmashtamiphotosuit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import my.norbedor.subfile.Glob;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {

    /**
     * rgb(100, 140, 180) is the single colour of every test picture here.
     */
    static final int PHOTO = Color.rgb(100, 140, 180);

    static Effect effect() throws Exception {
        // Effect opens whatever Glob.shareuri names, so the path is set before the activity is
        // built.
        Glob.shareuri = png(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png", PHOTO).getAbsolutePath();
        return Robolectric.buildActivity(Effect.class).setup().get();
    }

    static int middleAfter(Effect effect, int button) {
        effect.findViewById(button).performClick();
        // The bottom view must show outputImage itself, not a copy.
        assertSame(effect.outputImage, shown(effect.bottom));
        return effect.outputImage.getPixel(60, 80);
    }

    @Test
    public void effectButtonsFilterAndSaveOpensShare() throws Exception {
        Effect effect = effect();
        assertEquals(PHOTO, shown(effect.bottom).getPixel(60, 80));
        // From (100, 140, 180), red rises to 170 and blue reaches 255 while green stays at 140.
        assertEquals(Color.rgb(170, 140, 255), middleAfter(effect, R.id.effect2));
        assertEquals(Color.rgb(130, 170, 210), middleAfter(effect, R.id.effect5));
        assertEquals(Color.rgb(159, 184, 209), middleAfter(effect, R.id.effect16));
        assertEquals(Color.rgb(200, 214, 228), middleAfter(effect, R.id.effect19));
        assertEquals(Color.rgb(94, 142, 190), middleAfter(effect, R.id.effect4));
        assertEquals(Color.rgb(58, 150, 242), middleAfter(effect, R.id.effect1));
        // effect15 keeps the centre unchanged but darkens the corner, with red falling below 100 /
        // 2 = 50.
        assertEquals(PHOTO, middleAfter(effect, R.id.effect15));
        assertTrue(Color.red(effect.outputImage.getPixel(0, 0)) < 100 / 2);
        // effect5 is applied last, so the saved file must hold its centre colour (130, 170, 210).
        middleAfter(effect, R.id.effect5);
        String before = Glob.shareuri;
        File folder = savedFolder();
        folder.delete();
        // A file where the folder should be makes the save fail: no screen starts, the old picture
        // stays and the screen stays open.
        assertTrue(folder.createNewFile());
        effect.findViewById(R.id.ivbtnSave).performClick();
        assertNull(shadowOf(effect).getNextStartedActivity());
        assertTrue(new File(before).exists() && !effect.isFinishing());
        assertTrue(folder.delete());
        effect.findViewById(R.id.ivbtnSave).performClick();
        Intent share = shadowOf(effect).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(effect.isFinishing());
        // The new path must exist, and either it is the old path or the old file is gone.
        assertTrue(new File(Glob.shareuri).exists() && (Glob.shareuri.equals(before) || !new File(before).exists()));
        Bitmap saved = BitmapFactory.decodeFile(Glob.shareuri);
        assertEquals(Color.rgb(130, 170, 210), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void backAsksFirst() throws Exception {
        Effect effect = effect();
        // Back only asks. Cancel keeps the screen, and confirm finishes it once the main looper
        // has been idled.
        effect.onBackPressed();
        assertFalse(effect.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(effect.isFinishing());
        effect.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(effect.isFinishing());
    }

    @Test
    public void shareShowsAndSendsTheSavedPicture() throws Exception {
        Glob.shareuri = png(savedFolder(), "saved.png", PHOTO).getAbsolutePath();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(PHOTO, shown(share.findViewById(R.id.shareImage)).getPixel(10, 10));
        // The picture is expected to take more than four times the button's height.
        assertTrue(share.findViewById(R.id.shareImage).getHeight() > 4 * share.findViewById(R.id.shareButton).getHeight());
        share.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and its stream must be the
        // file URI of Glob.shareuri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(Glob.shareuri)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
