package my.norbedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import my.norbedor.subfile.Glob;

/** Helpers that the job tests share. */
class Jobs {

    /** Lets the main looper and the clock run until value gives something other than null or false. */
    static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError("waited in vain " + value.call());
    }

    /** Writes a solid picture of the colour as a PNG and returns its file. */
    static File png(File folder, String name, int color) throws Exception {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The folder of the saved pictures, emptied. */
    static File savedFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
        return folder;
    }

    /** The picture an ImageView shows (the end of a cross-fade), or null when it shows none. */
    static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) drawable = ((TransitionDrawable) drawable).getDrawable(1);
        if (drawable != null) drawable = drawable.getCurrent();
        if (drawable instanceof GlideBitmapDrawable) return ((GlideBitmapDrawable) drawable).getBitmap();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The colour in the middle of the bottom of what the view shows, 0 when it shows nothing. */
    static int bottomColour(ImageView view) {
        Bitmap bitmap = shown(view);
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * 9 / 10);
    }

    /** A fresh suit editor, with the statics it keeps between visits reset, and a photo picked. */
    static Function_Activity editorWithPhoto(int colour) throws Exception {
        Function_Activity.edits = false;
        Image_Edit_Activity.finaldone = false;
        java.lang.reflect.Field counter = Function_Activity.class.getDeclaredField("intCounterForFrameSelection");
        counter.setAccessible(true);
        counter.setInt(null, 0);
        Function_Activity activity = Robolectric.buildActivity(Function_Activity.class).setup().get();
        if (colour != 0) {
            activity.findViewById(com.ralvalia.janmashtamiphotosuit.R.id.gallery).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            File photo = png(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png", colour);
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
