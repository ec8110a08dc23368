package my.norbedor.subfile;

import android.graphics.Bitmap;

/**
 * Values that the screens hand to each other.
 */
public class Glob {
    /** Index into Utils.AddCasualSuiteToArrayList() of the suit chosen in SelectSuitActivity. */
    public static int intCounterForFrameSelection = 0;
    /** The picture handed to EraseActivity and Image_Edit_Activity, and their result. */
    public static Bitmap bitmap1;
    /** The picture last saved. */
    public static Bitmap finalsaveBitmap;
    /** Path of the PNG last saved, which Effect and ShareActivity show. */
    public static String shareuri;
    /** Folder under external storage where the pictures are saved. */
    public static String Edit_Folder_name = "PhotoSuit";
}
