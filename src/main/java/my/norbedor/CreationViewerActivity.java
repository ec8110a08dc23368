/*
 * Shows the saved images in a swipeable pager, one zoomable picture per page, and lets the user
 * delete, share, or set the shown picture as wallpaper. onCreate copies the static path list from
 * MyCreationActivity into data before setting the layout. It then binds the views, opens the pager
 * at the index passed in the "id" extra, and attaches the listeners. All actions share
 * currentPosition, a 1-based page number that each one turns back into a list index with
 * currentPosition - 1. Deleting removes both the file and the list entry and rebuilds the pager.
 * Back navigation starts MyCreationActivity again and finishes this screen.
 */
package my.norbedor;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvalia.janmashtamiphotosuit.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("InflateParams")
public class CreationViewerActivity extends AppCompatActivity implements
        View.OnClickListener {

    // 1-based index of the page currently shown
    int currentPosition = 1;
    /**
     * Holds the path of the image just deleted, so the media scan that follows the delete can name
     * it.
     */
    File file;
    OpenMyCreationAdapter imageAdapter;
    /**
     * A copy of MyCreationActivity.allImageList made in getAllImage; deletes remove entries from
     * this copy only, not from the static list.
     */
    ArrayList<String> data;
    ViewPager viewpager;
    private ImageView imgFbShare, imgWhatsAppShare, imgInstashare,
            imgMoreShare, iv_SetLWP;
    private Toolbar toolbar;
    private ImageView iv_twitter;
    /**
     * Stream used to decode the wallpaper image; it is set to null when the file cannot be opened,
     * which skips the wallpaper step.
     */
    private FileInputStream openInputStream;

    /**
     * Pager adapter over data: each page is a freshly inflated R.layout.photo view, and that view
     * is also the key object the pager tracks.
     */
    PagerAdapter mAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            // The page count follows data, so after a delete the shorter list takes effect when
            // the adapter is set again.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a plain identity check matches
            // views to keys.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

            // Called for pages that move beyond the offscreen limit; it detaches their views from
            // the pager.
            View view = (View) object;
            ((ViewPager) container).removeView(view);

        }

        @Override
        public Object instantiateItem(View container, int position) {

            LayoutInflater inflater = LayoutInflater.from(CreationViewerActivity.this);
            View view = inflater.inflate(R.layout.photo, null);

            // Tags the page with its file path so the view can be traced back to its entry in
            // data.
            view.setTag(data.get(position));
            ((ViewPager) container).addView(view);

            ImageViewTouch imageView = view.findViewById(R.id.photo);
            // Scales the image to fit the screen at first; the user can then zoom from there.
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

            // Glide loads the file path in the background and shows the loading drawable as a
            // thumbnail until the full image is ready.
            Glide.with(CreationViewerActivity.this)
                    .load(data.get(position))
                    .thumbnail(
                            Glide.with(CreationViewerActivity.this).load(
                                    R.drawable.loading)
                    ).into(imageView);


            return view;

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init sets the adapter, because getCount reads data; it needs no views,
        // so it can run before setContentView.
        getAllImage();
        setContentView(R.layout.view_pager);
        // Needs the adView from the layout, so it must follow setContentView.
        loadMyAd();
        bindview();
        // Relies on the viewpager and toolbar fields that bindview has just assigned.
        init();
        addlistener();
    }

    private void loadMyAd() {
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_preview, menu);
        return true;
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Delete is the only handled item; every selection still returns true, so it counts as
            // consumed.
            case R.id.action_delete:
                Deletedialog();
                break;

            default:
                break;

        }

        return true;
    }

    private void bindview() {

        toolbar = findViewById(R.id.toolbar_viewPager);
        imageAdapter = new OpenMyCreationAdapter(this,
                MyCreationActivity.allImageList);
        viewpager = findViewById(R.id.pager);
        imgFbShare = findViewById(R.id.imgFbShare);
        imgWhatsAppShare = findViewById(R.id.imgWhatsAppShare);
        imgInstashare = findViewById(R.id.imgInstashare);
        imgMoreShare = findViewById(R.id.imgMoreShare);
        iv_SetLWP = findViewById(R.id.iv_SetLWP);
        iv_twitter = findViewById(R.id.iv_twitter);

    }

    private void init() {

        // The launching intent must carry an int "id" holding the 0-based index of the tapped
        // image. For example, id 2 gives currentPosition 3, and setCurrentItem(2) opens the third
        // image.
        currentPosition = getIntent().getExtras().getInt("id") + 1;
        // Keeps two pages on each side of the current one alive, so nearby images are not reloaded
        // on every swipe.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(currentPosition - 1);
        toolbar.setTitle("Share Image");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(
                R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // Installing the configured toolbar as the action bar makes the options menu inflate into
        // it.
        setSupportActionBar(toolbar);

    }

    private void getAllImage() {

        data = new ArrayList<String>();
        for (int i = 0; i < MyCreationActivity.allImageList.size(); i++) {
            data.add(MyCreationActivity.allImageList.get(i));
        }
    }

    private void addlistener() {

        imgFbShare.setOnClickListener(this);
        imgInstashare.setOnClickListener(this);
        imgMoreShare.setOnClickListener(this);
        imgWhatsAppShare.setOnClickListener(this);
        iv_twitter.setOnClickListener(this);
        iv_SetLWP.setOnClickListener(this);

        viewpager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    public void onPageSelected(int position) {

                        // The pager reports a 0-based position; adding 1 keeps the 1-based rule,
                        // so position 4 is stored as 5.
                        currentPosition = position + 1;

                    }

                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    public void onPageScrollStateChanged(int arg0) {

                    }

                });

        // The toolbar's back arrow routes through the same onBackPressed logic as the device back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                onBackPressed();

            }

        });

    }

    private void Deletedialog() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(CreationViewerActivity.this, R.style.AppDialogMain);
        alertdialog.setTitle("Delete");
        alertdialog.setMessage("Are you sure you want to Delete this Photo?");
        alertdialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Trace with three images showing the third: index 2 is deleted and removed,
                // currentPosition becomes 2, and the pager shows the new last page. Deleting the
                // first of three gives currentPosition 0, which is clamped to 1 below, so the new
                // first page is shown.
                file = new File(data.get(currentPosition - 1));
                file.delete();
                data.remove(currentPosition - 1);
                // Setting the adapter again makes the pager rebuild every page from the shortened
                // list.
                viewpager.setAdapter(mAdapter);
                currentPosition = currentPosition - 1;

                // True only when the last remaining image was deleted; the screen then goes back
                // to MyCreationActivity.
                if (currentPosition == 0 && data.size() < 1) {

                    dialog.dismiss();

                    try {
                        Thread.sleep(50);
                        Intent intent = new Intent(CreationViewerActivity.this, MyCreationActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                // Handles deleting the first page while others remain: this keeps currentPosition
                // - 1 at index 0 rather than -1.
                if (currentPosition == 0) {

                    currentPosition = 1;
                }
                viewpager.setCurrentItem(currentPosition - 1);
                dialog.dismiss();

                // Asks the media scanner to re-scan the deleted path, so gallery indexes see that
                // the file is gone.
                MediaScannerConnection.scanFile(
                        CreationViewerActivity.this,
                        new String[] { file.getPath() },
                        new String[] { "image/jpeg" }, null);

                dialog.dismiss();
            }
        });

        alertdialog.setNegativeButton("Cancle",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

        alertdialog.create().show();
    }

    /**
     * Always starts MyCreationActivity again and finishes this one, instead of relying on the back
     * stack.
     */
    public void onBackPressed() {

        Intent intent = new Intent(CreationViewerActivity.this, MyCreationActivity.class);
        startActivity(intent);
        finish();
    }

    public void onClick(View v) {

        // Each app-specific button calls shareImage with a package name; any exception it throws
        // is caught and shown as a toast naming that app.
        switch (v.getId()) {

            case R.id.iv_twitter:

                try {

                    shareImage("com.twitter.android", "Twitter");

                } catch (Exception e) {

                    Toast.makeText(CreationViewerActivity.this, "Twitter doesn't installed", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.imgWhatsAppShare:

                try {
                    shareImage("com.whatsapp", "Whatsapp");

                } catch (Exception e) {

                    Toast.makeText(CreationViewerActivity.this, "whatsapp doesn't installed", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.imgInstashare:

                try {
                    shareImage("com.instagram.android", "Instagram");

                } catch (Exception e) {

                    Toast.makeText(CreationViewerActivity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.imgFbShare:

                try {
                    shareImage("com.facebook.katana", "Facebook");

                } catch (Exception e) {

                    Toast.makeText(CreationViewerActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.iv_SetLWP:

                try {
                    // Opens the file of the page currently shown, using the 1-based
                    // currentPosition converted to an index.
                    File mFile = new File(data.get(currentPosition - 1));
                    openInputStream = new FileInputStream(mFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image not found", Toast.LENGTH_SHORT).show();
                    openInputStream = null;
                }

                if (openInputStream != null) {
                    // Decodes the whole file into a bitmap and hands it to WallpaperManager; a
                    // toast confirms only when setBitmap does not throw.
                    Bitmap bitmap = BitmapFactory.decodeStream(openInputStream);
                    try {
                        openInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    WallpaperManager myWallpaperManager = WallpaperManager
                            .getInstance(getApplicationContext());
                    try {
                        myWallpaperManager.setBitmap(bitmap);

                        Toast.makeText(getApplicationContext(),
                                "Image set into WallPaper",
                                Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Wallpaper not set", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.imgMoreShare:

                // A generic share: the chooser lists every app that accepts the send intent, with
                // text holding the app name and a store address built from getPackageName().
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.app_name)
                                        + " Created By : "
                                        + "https://play.google.com/store/apps/details?id="
                                        + getPackageName());
                Uri screenshotUri = Uri.fromFile(new File(data
                        .get(currentPosition - 1)));
                sharingIntent.setType("image/jpg");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

                startActivity(Intent.createChooser(sharingIntent, "Share Image"));

                break;
        }

    }


    /**
     * Builds the same send intent as the generic share, with the current image as the stream. It
     * limits the intent to pkg when that package is installed, and otherwise shows a toast asking
     * the user to install appName.
     */
    public void shareImage(String pkg, String appName) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " Created By : "
                + "https://play.google.com/store/apps/details?id="
                + getPackageName());
        Uri screenshotUri = Uri.fromFile(new File(data
                .get(currentPosition - 1)));
        share.setType("image/jpg");
        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);

        if (isPackageInstalled(pkg, this)) {

            share.setPackage(pkg);
            startActivity(Intent.createChooser(share, "Share Image"));

        } else {

            Toast.makeText(getApplicationContext(),
                    "Please Install " + appName, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
     * the return true means it was found.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
