/*
 * Lets the user place a gallery photo behind a selectable suit frame, move and scale it by touch,
 * pass the composed frame to erase and edit screens, and save the result as a PNG. Frames come
 * from Utils.AddCasualSuiteToArrayList and are browsed by a static index that is copied into
 * Glob.intCounterForFrameSelection. Images travel between screens through static Glob fields
 * (bitmap1, finalsaveBitmap, shareuri), and results are read back in onActivityResult. After
 * saving, the activity either shows an interstitial ad or opens Effect directly, and the ad's
 * close handler opens Effect when id is 151.
 */
package my.norbedor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvalia.janmashtamiphotosuit.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import my.norbedor.Modual.FrameModelClass;
import my.norbedor.MyTouch.MultiTouchListener;
import my.norbedor.subfile.Glob;
import my.norbedor.subfile.Utils;
import my.norbedor.utility.AppUtility;

/**
 * Every clickable view is registered in addClickListener with this activity as its listener, so
 * all button handling is in onClick, which branches on the view id.
 */
public class Function_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static holder for the content Uri of the last photo picked from the gallery, set only in the
     * RE_GALLERY result.
     */
    public static Uri uri;
    /**
     * Static switch that chooses which container edit captures: true means mainFrame, false means
     * finalframe. Because it is static it outlives this instance, and onBackPressed and
     * create_Save_Images set it back to true.
     */
    public static boolean flagerase = true;
    /**
     * Static and only read in this class: save shows a toast instead of saving unless it is true.
     */
    public static Boolean edits = false;

    /**
     * Starts false for each new instance and becomes true only after a gallery pick; erase and
     * edit refuse to run until then.
     */
    public Boolean imagePicked = false;
    FrameLayout arrows;
    ImageView finalimage;
    /**
     * Holds the movable photo under the selected suit overlay; it is the source of the erase
     * capture and, while flagerase is true, of the edit capture.
     */
    FrameLayout mainFrame;
    ImageView ivBack, ivCameraGalleryImage;
    ImageView ivNextSuite;
    ImageView ivPreviousSuite;
    ImageView ivSelectedCasualSuite;
    LinearLayout gallery, edit, save, erase, addSuit;
    /**
     * Holds finalimage, which shows the edited bitmap and replaces mainFrame and the arrows once
     * edit is pressed.
     */
    FrameLayout finalframe;
    /**
     * Created and loaded in loadMyAd, then reloaded after each close so later saves can show an ad
     * again.
     */
    private InterstitialAd interstitial;


    /**
     * Request codes for startActivityForResult. The suit picker uses a literal 505, and
     * onActivityResult also handles 1105.
     */
    private static final int RE_GALLERY = 100;
    private static final int ERASER_CALL = 1;
    private static final int EDIT_CALL = 2;
    private ArrayList<FrameModelClass> arrayListFrameModelClass;
    /**
     * Static index into arrayListFrameModelClass, so the chosen frame survives into new instances
     * of the activity; it starts at 0.
     */
    private static int intCounterForFrameSelection = 0;


    /**
     * The order matters: views must be bound before listeners are attached, or addClickListener
     * would call methods on null fields. loadMyAd looks up its own view, so it can run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_);

        loadMyAd();

        bindviewAllId();
        addClickListener();
        AddMySuiteToArrayList();
    }

    /**
     * Replaces the whole list on each call. It is called from onCreate, onResume and the 1105
     * result, so the list always reflects the latest suits.
     */
    private void AddMySuiteToArrayList() {
        arrayListFrameModelClass = Utils.AddCasualSuiteToArrayList();


    }

    private void bindviewAllId() {
        ivBack = findViewById(R.id.ivBack);
        mainFrame = findViewById(R.id.mainFrame);
        arrows = findViewById(R.id.arrows);
        finalframe = findViewById(R.id.finalframe);
        finalimage = findViewById(R.id.finalimage);
        ivCameraGalleryImage = findViewById(R.id.ivCameraGalleryImage);
        ivSelectedCasualSuite = findViewById(R.id.ivSelectedCasualSuite);
        ivPreviousSuite = findViewById(R.id.ivPreviousSuite);
        ivNextSuite = findViewById(R.id.ivNextSuite);
        gallery = findViewById(R.id.gallery);
        erase = findViewById(R.id.erase);
        edit = findViewById(R.id.edit);
        save = findViewById(R.id.save);
        addSuit = findViewById(R.id.addSuit);
    }

    private void addClickListener() {
        ivBack.setOnClickListener(this);
        ivPreviousSuite.setOnClickListener(this);
        ivNextSuite.setOnClickListener(this);
        gallery.setOnClickListener(this);
        erase.setOnClickListener(this);
        edit.setOnClickListener(this);
        save.setOnClickListener(this);
        addSuit.setOnClickListener(this);
    }

    /**
     * Loads the banner into adView and prepares one interstitial whose close handler may open
     * Effect and then requests a new ad.
     */
    private void loadMyAd() {

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(Function_Activity.this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.mob_inter));

        // Request for Ads
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest1);

        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

                // id is set to 151 only in create_Save_Image, just before the ad is shown, so
                // closing that ad continues to the Effect screen.
                switch (id) {
                    case 151:
                        loadEffect();
                        break;
                }
                requestNewInterstial();
            }
        });
    }

    private void requestNewInterstial() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
    }

    /**
     * Records why the interstitial was shown, so onAdClosed knows what to do next.
     */
    private int id;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
                Image_Edit_Activity.finaldone = false;
                finish();
                break;
            case R.id.ivPreviousSuite:
                // The first frame does not wrap around to the last; the user only gets a hint.
                if (intCounterForFrameSelection == 0) {
                    Toast.makeText(getApplicationContext(), "Please Select From Next Frames", Toast.LENGTH_LONG).show();
                } else {
                    intCounterForFrameSelection--;
                    // Copying the index into Glob lets the 505 result read back an index chosen in
                    // the same shared field.
                    Glob.intCounterForFrameSelection = intCounterForFrameSelection;
                    FrameModelClass frameModelClass = arrayListFrameModelClass.get(intCounterForFrameSelection);
                    // A resource id of 0 marks a frame stored as a file, which is loaded by its
                    // full path. Any other value is a drawable resource. Glide shows the animated
                    // placeholder until the image arrives.
                    if (frameModelClass.getIntFrameImageID() == 0) {
                        Glide.with(this).load(frameModelClass.getFullPath())
                                .placeholder(R.drawable.progress_animation_big)
                                .into(ivSelectedCasualSuite);
                    } else {
                        Glide.with(this).load(frameModelClass.getIntFrameImageID())
                                .placeholder(R.drawable.progress_animation_big)
                                .into(ivSelectedCasualSuite);
                    }
                }
                break;
            case R.id.ivNextSuite:
                // At the last index, for example 9 of a 10-item list, nothing advances. Offline, a
                // dialog offers the data usage settings; online, only a toast is shown.
                if (intCounterForFrameSelection == arrayListFrameModelClass.size() - 1) {
                    AppUtility appUtility=new AppUtility(MyApplication.getInstance());
                       if(!appUtility.isConnectingToInternet()){
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setMessage("You need internet connection for this app. Please turn on mobile network or Wi-Fi in Settings.").setTitle("Unable to connect")
                                .setCancelable(false)
                                .setPositiveButton("Settings",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                try {
                                                    Intent dialogIntent = new Intent();
                                                    // Opens the data usage settings screen by its
                                                    // explicit component name. Any exception, such as
                                                    // the screen not existing on a device, is swallowed,
                                                    // so the button then does nothing.
                                                    dialogIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                                                    startActivity(dialogIntent);
                                                } catch (Exception e) {

                                                }
                                            }
                                        })
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = dialogBuilder.create();
                        alert.show();
                       }
                       else{
                           Toast.makeText(getApplicationContext(), "Please Select From Previous Frames", Toast.LENGTH_LONG).show();
                           break;
                       }
                } else {
                    // Example: with 10 frames, index 3 moves to 4 and frame 4 is loaded into the
                    // overlay.
                    intCounterForFrameSelection++;
                    Glob.intCounterForFrameSelection = intCounterForFrameSelection;
                    FrameModelClass frameModelClass = arrayListFrameModelClass.get(intCounterForFrameSelection);
                    if (frameModelClass.getIntFrameImageID() == 0) {
                        Glide.with(this).load(frameModelClass.getFullPath())
                                .placeholder(R.drawable.progress_animation_big)
                                .into(ivSelectedCasualSuite);
                    } else {
                        Glide.with(this).load(frameModelClass.getIntFrameImageID())
                                .placeholder(R.drawable.progress_animation_big)
                                .into(ivSelectedCasualSuite);


                    }
                }
                break;
            case R.id.gallery:
                // While Image_Edit_Activity.finaldone is true, a full-screen dialog offering to
                // save the current result appears instead of the photo picker.
                if (Image_Edit_Activity.finaldone == true) {
                    opennotificationdialog();
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        openGallery();
                    } else {
                        openGallery();
                    }
                }
                break;
            case R.id.addSuit:
                Intent intent = new Intent(this, SelectSuitActivity.class);
                // The result comes back as request 505, where the picked index is read from
                // Glob.intCounterForFrameSelection.
                startActivityForResult(intent, 505);
                break;
            case R.id.erase:

                if (imagePicked.equals(true)) {

                    // The suit overlay is hidden just for the capture, so the erase bitmap holds
                    // only the photo layer, and it is made visible again right after. The capture
                    // is not cropped, so it matches mainFrame's size, which is why the ERASER_CALL
                    // result resets translation and scale.
                    if (flagerase == true) {
                        ivSelectedCasualSuite.setVisibility(View.INVISIBLE);
                        Glob.bitmap1 = getMainFrameBitmapErase(mainFrame);
                        ivSelectedCasualSuite.setVisibility(View.VISIBLE);
                        flagerase = true;

                    } else {
                        Glob.bitmap1 = getMainFrameBitmapErase(mainFrame);
                    }
                    Intent intent1 = new Intent(Function_Activity.this, EraseActivity.class);
                    startActivityForResult(intent1, ERASER_CALL);

                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.edit:

                if (imagePicked.equals(true)) {

                    // Switches the layout to finalframe, where the EDIT_CALL result appears, and
                    // hides the navigation arrows.
                    mainFrame.setVisibility(View.GONE);
                    arrows.setVisibility(View.GONE);
                    finalframe.setVisibility(View.VISIBLE);

                    // True captures mainFrame, photo plus suit; false captures finalframe. Both
                    // are cropped to their non-transparent area before Image_Edit_Activity
                    // receives them through Glob.bitmap1.
                    if (flagerase == true) {
                        Glob.bitmap1 = getMainFrameBitmap(mainFrame);
                    } else {
                        Glob.bitmap1 = getMainFrameBitmap(finalframe);
                    }
                    Intent editIntent = new Intent(Function_Activity.this, Image_Edit_Activity.class);
                    startActivityForResult(editIntent, EDIT_CALL);

                } else {
                    Toast.makeText(this, "Please Select Image First", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.save:
                // Saving needs both an edit (the static edits flag) and a picked image (imagePicked).
                // Without an edit, only a toast is shown.
                if (edits.equals(true)) {
                    if (imagePicked.equals(true)) {
                        create_Save_Image();
                    }
                } else {
                    Toast.makeText(this, "Please Select Image First & Edit", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Shows a full-screen, non-cancelable confirmation. Multiplying by 1.0 keeps the display's
     * exact pixel size, so the dialog covers the whole screen.
     */
    private void opennotificationdialog() {

        final Dialog declineDialog = new Dialog(Function_Activity.this, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = (int) (displaymetrics.heightPixels * 1.0);
        int width = (int) (displaymetrics.widthPixels * 1.0);


        declineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        declineDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        declineDialog.setCancelable(false);
        declineDialog.setContentView(R.layout.notification_dialog);
        declineDialog.getWindow().setLayout(width, height);

        LinearLayout saveyes = declineDialog.findViewById(R.id.saveyes);
        saveyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is not dismissed here. On success create_Save_Images finishes the
                // activity; if saving fails, the dialog stays open after the toast.
                create_Save_Images();
            }
        });
        LinearLayout saveno = declineDialog.findViewById(R.id.saveno);
        saveno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                declineDialog.dismiss();
            }
        });
        declineDialog.show();
    }

    /**
     * Unlike create_Save_Image, this path shows no ad. It opens ShareActivity and finishes this
     * activity, and only after a successful save.
     */
    private void create_Save_Images() {

        // flagerase is forced to false here, so this path always captures finalframe. The flag
        // is set back to true after the capture, as back does, for later erase and edit actions.
        flagerase = false;
        if (flagerase == true) {
            Glob.finalsaveBitmap = getbitmap(mainFrame);
        } else {
            Glob.finalsaveBitmap = getbitmap(finalframe);
        }
        flagerase = true;

        if (!saveImage(Glob.finalsaveBitmap)) return;
        Intent intent = new Intent(Function_Activity.this, ShareActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Draws the view at its full size without cropping. The view must already be laid out, because
     * Bitmap.createBitmap throws on a zero width or height.
     */
    private Bitmap getMainFrameBitmapErase(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Same capture as getMainFrameBitmapErase, then trimmed to the bounding box of non-transparent
     * pixels. Returns null if nothing is drawn.
     */
    private Bitmap getMainFrameBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return CropBitmapTransparency(bitmap);
    }

    /**
     * Scans every pixel with getPixel, so the cost grows with width times height. Min starts at
     * the size and max at -1, so any visible pixel updates both bounds. Example: on 100x100,
     * visible pixels only at x 10..19 and y 5..9 give a 10x5 crop starting at (10,5).
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The alpha channel is the top byte of the ARGB int. The mask removes the sign
                // bits left by the arithmetic shift, so 0x80FF0000 gives 128, not a negative
                // number.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

    }

    /**
     * Asks a picker for one image from external media; the chosen Uri comes back under RE_GALLERY.
     */
    private void openGallery() {
        Intent fromGallery = new Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(fromGallery, RE_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ERASER_CALL and EDIT_CALL apply Glob.bitmap1 whatever resultCode is. RE_GALLERY and 505
        // act only on RESULT_OK.
        switch (requestCode) {

            case 1105:
                if (resultCode == Activity.RESULT_OK) {
                    AddMySuiteToArrayList();
                }
                // falls through to refresh the gallery image
            case ERASER_CALL:
                // After erasing, EraseActivity's result comes back through Glob.bitmap1, not
                // through the Intent. It is a capture of the whole frame, already moved and
                // scaled, so the view's own move and scale are undone. The touch listener is
                // reattached so the new bitmap can still be moved and scaled.
                ivCameraGalleryImage.setImageBitmap(Glob.bitmap1);
                ivCameraGalleryImage.setTranslationX(0);
                ivCameraGalleryImage.setTranslationY(0);
                ivCameraGalleryImage.setScaleX(1);
                ivCameraGalleryImage.setScaleY(1);
                ivCameraGalleryImage.setOnTouchListener(new MultiTouchListener());
                break;
            case EDIT_CALL:
                // The edited bitmap is shown fixed in place: touch handling is removed, and the
                // view fills finalframe, centered in both directions.
                finalimage.setImageBitmap(Glob.bitmap1);
                finalimage.setOnTouchListener(null);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL | Gravity.FILL_VERTICAL;
                finalimage.setLayoutParams(param);
                break;
            case RE_GALLERY:

                if (resultCode == Activity.RESULT_OK) {

                    // The picked image is shown straight from its content Uri. imagePicked becomes
                    // true only here, and erase, edit and save all require it.
                    uri = data.getData();
                    ivCameraGalleryImage.setImageURI(uri);
                    imagePicked = true;
                    ivCameraGalleryImage.setOnTouchListener(new MultiTouchListener());
                }
                break;
            case 505:
                if (resultCode == Activity.RESULT_OK) {
                    // Takes the index the picker wrote into Glob, then loads that frame the same
                    // way the arrow buttons do.
                    intCounterForFrameSelection = Glob.intCounterForFrameSelection;
                    FrameModelClass frameModelClass = arrayListFrameModelClass.get(intCounterForFrameSelection);
                    if (frameModelClass.getIntFrameImageID() == 0) {
                        Glide.with(this).load(frameModelClass.getFullPath())
                                .placeholder(R.drawable.progress_animation_big)
                                .into(ivSelectedCasualSuite);
                    } else {
                        Glide.with(this).load(frameModelClass.getIntFrameImageID())
                                .placeholder(R.drawable.progress_animation_big)
                                .into(ivSelectedCasualSuite);
                    }
                }
                break;
        }
    }

    /**
     * Captures whichever container is on screen: mainFrame before any edit, or finalframe after
     * edit has hidden mainFrame.
     */
    private void create_Save_Image() {

        if (mainFrame.getVisibility() == View.VISIBLE) {
            Glob.finalsaveBitmap = getbitmap(mainFrame);
        } else {
            Glob.finalsaveBitmap = getbitmap(finalframe);
        }

        if (!saveImage(Glob.finalsaveBitmap)) return;

        // id is set before show so onAdClosed opens Effect after the ad. If no ad has loaded yet,
        // Effect opens at once instead.
        id = 151;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            loadEffect();
        }
    }

    /**
     * This activity is not finished here, so going back from Effect returns to it.
     */
    private void loadEffect() {
        Intent showEffectIntent = new Intent(Function_Activity.this, Effect.class);
        startActivity(showEffectIntent);
    }


    /**
     * Full-size capture cropped to its non-transparent area. It returns null if the view draws
     * nothing visible.
     */
    private Bitmap getbitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return CropBitmapTransparency(bitmap);
    }

    /**
     * Writes the bitmap as a lossless PNG named by a yyyyMMdd_HHmmss timestamp in
     * Glob.Edit_Folder_name under external storage. Two saves in the same second get the same
     * name, so the second overwrites the first.
     */
    @SuppressLint("SimpleDateFormat")
    private boolean saveImage(Bitmap image) {
        android.util.Log.v("TAG", "saveImageInCache is called");

        String saveLocation = "";
        File root = Environment.getExternalStorageDirectory();
        File filePath = new File(root.getAbsolutePath() + "/" + Glob.Edit_Folder_name);
        // The mkdirs result is ignored. If the folder is missing, opening the stream throws, and
        // the catch below reports it.
        filePath.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + ".png";
        File dest = new File(filePath, imageFileName);

        saveLocation = "file://" + root.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + imageFileName;
        // The share path is set before the write is attempted, so it is set even if writing fails.
        // A write error shows a toast and returns false, so the caller opens no next screen.
        Glob.shareuri = root.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + imageFileName;
        android.util.Log.d("cache uri=", saveLocation);


        try (FileOutputStream out = new FileOutputStream(dest)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            // The media scanner broadcast makes the new file show up in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest));
            sendBroadcast(intent);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
            return false;
        }

    }


    /**
     * Reloads the suit list so suits added on other screens appear. The static index is kept as it
     * was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AddMySuiteToArrayList();
    }

    /**
     * Resets the static flags shared with other screens, so the next instance starts with a fresh
     * state for picking and erasing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Image_Edit_Activity.finaldone = false;
        flagerase = true;
        finish();
    }
}
