/*
 * Holds shared static values: integer codes, string category identifiers, and server URLs built by
 * joining a base address with paths and a folder name.
 */
package my.norbedor.utility;

public class Constant {

	/**
	 * All ten codes differ, ranging from 100 to 113.
	 */
	public static final int PICK_IMAGE_REQUEST = 100;
	public static final int CAPTURE_IMAGE_REQUEST = 102;
	public static final int REQ_FRAME_CODE = 104;
	public static final int EXIT_CODE = 105;
	public static final int REQ_ERASE_CODE = 106;
	public static final int REQ_EDITOR_CODE = 107;
	public static final int REQ_ADD_TEXT_CODE = 108;
	public static final int REQ_CROP_CODE = 109;
	public static final int REQ_ADJUST_CODE = 110;
	public static final int REQ_WALLPAPER_CODE =113;

	public static final String CAT_IMG = "4";
	public static final String CAT_BG = "6";
	public static final String CAT_STICKER = "7";

	/**
	 * Not final and starts at 0, so any class may overwrite it.
	 */
	public static int HEIGHT = 0;
	public static final String SERVER_NAME_NEW = "http://images.norbedor.example/myImage101/";
	public static final String IMG_PATH = "img_path";

	public static String STARTAPP = "YOUR_STARTAPP_APP_ID";
	public static String SERVER_NAME = "http://appserver.example/cdg/appmanager/";

	public static String FOLDER_NAME = "ManShirtNorbeDor";
	/**
	 * Built once during class initialization, so reassigning SERVER_NAME later leaves this and the
	 * other derived URLs unchanged.
	 */
	public static String ADS_API = SERVER_NAME + "new_api.php?api_key="
			+ "YOUR_API_KEY" + "&key="
			+ "applist&id="
			+ "78";
	/**
	 * Must stay below FOLDER_NAME, because reading a static field by simple name before its
	 * declaration does not compile.
	 */
	public static String APP_TEMPLATE_API = SERVER_NAME
			+ "photosuits/filelist.php?api_key=" + "YOUR_API_KEY"
			+ "&folder_name=" + FOLDER_NAME;
	public static String STICKER_IMAGE_URL = SERVER_NAME + "photosuits/Stickers/";

	public static String app_web_image_url = SERVER_NAME + "uploads/";
	public static String app_template_image_url = SERVER_NAME + "photosuits/" + FOLDER_NAME + "/";
	public static String WALLPAPER_IMAGE_URL = SERVER_NAME + "photosuits/Wallpapers/";
	public static boolean isDebug = true;

}
