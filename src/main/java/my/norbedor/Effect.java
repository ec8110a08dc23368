/*
 * Lets the user try colour filters on a photo and then save the result. onCreate reads the image
 * path from Glob.shareuri, shows that image in a square frame as wide as the screen, and wires up
 * the back and save buttons. Each filter button calls applyFilter, which reloads the untouched
 * file into inputImage and runs one photofilters Filter over it. Save either shows an interstitial
 * first and saves once it is closed, or saves at once. saveImages captures the frame as a PNG,
 * points Glob.shareuri at it and opens ShareActivity.
 */
package my.norbedor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralvalia.janmashtamiphotosuit.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import my.norbedor.subfile.Glob;

public class Effect extends Activity implements View.OnClickListener 
{
	Uri imageUri,saveImageUri,savedImageUri;
	/**
	 * URI of the source file, built once in onCreate from Glob.shareuri; GetOrizinalImage reloads
	 * from it before every filter, so each filter starts from the unfiltered image.
	 */
	Uri imageuri;
	
	Bitmap imageBitmap, bim;
	ImageView bottom;
	RelativeLayout rootRelative;
	
	HorizontalScrollView Effectscroll;
	ImageButton effect,Save,back;
	private InterstitialAd interstitial;
	/**
	 * Last action clicked, set in onClick before an interstitial is shown so onAdClosed knows
	 * which action to resume.
	 */
	private int id;
	/**
	 * inputImage is refilled from the file on each filter; outputImage only holds what is on
	 * screen, and saving captures the view rather than this bitmap.
	 */
	Bitmap inputImage,outputImage;
	
	static {
		// Filter.processFilter in applyFilter depends on this native library, so it is loaded once
		// when the class is first initialised, before any filter can run.
		System.loadLibrary("NativeImageProcessor");
	}
	
	public void GetOrizinalImage(){
		bottom.setImageURI(imageuri);
		final Drawable image = bottom.getDrawable();
		// Draws the drawable into a fresh ARGB_8888 bitmap of the drawable's minimum size, giving
		// the filters a mutable copy so the file on disk is never changed.
		inputImage = Bitmap.createBitmap(image.getMinimumWidth(), image.getMinimumHeight(), Bitmap.Config.ARGB_8888);
		image.draw(new Canvas(inputImage));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set first, because loadMyAd and bindviewAllId look up views in it.
		setContentView(R.layout.effect_activity);
		loadMyAd();
		initiate();
		bindviewAllId();
		addClickListener();
		
		
		imageuri = Uri.fromFile(new File(Glob.shareuri));
		bottom.setImageURI(imageuri);
	
		DisplayMetrics widthDep = getResources().getDisplayMetrics();
		int widthDevice = widthDep.widthPixels;
		// Makes the frame square: on a screen 1080 pixels wide it becomes 1080 by 1080, centred in
		// its parent, so the later screenshot is square too.
		RelativeLayout.LayoutParams lpView = new RelativeLayout.LayoutParams(widthDevice, widthDevice);
		lpView.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		rootRelative.setLayoutParams(lpView);
		
		InputStream inputStream = null;
		try {
			// If the file cannot be opened the stream stays null, decoding is skipped and
			// imageBitmap stays null.
			inputStream = getContentResolver().openInputStream(imageuri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (inputStream != null) 
			try (InputStream in = inputStream) {
				imageBitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		bottom.setImageBitmap(imageBitmap);
			Effectscroll = this.findViewById(R.id.effectsscroll);
			Effectscroll.setVisibility(View.VISIBLE);
		}
		
	private void initiate()		
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		System.gc();
	}
	
	private void bindviewAllId()	
	{
		bottom=this.findViewById(R.id.imageView1);
		Save=this.findViewById(R.id.ivbtnSave);
		rootRelative = findViewById(R.id.rootRelative1);
		back=this.findViewById(R.id.back1);
	}
	
	private void addClickListener()
	{
		back.setOnClickListener(this);
		Save.setOnClickListener(this);
	}
	
	private void loadMyAd()	
	{
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		interstitial = new InterstitialAd(Effect.this);
		interstitial.setAdUnitId(getString(R.string.mob_inter));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		// A shown interstitial cannot be shown again, so after it closes the deferred action runs
		// and a new ad is requested for the next save.
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed() {
				
				
				// Only the save button defers work to this point; any other id just leads to
				// reloading the ad.
				switch(id){
				case R.id.ivbtnSave:
					saveImages();
					break;
				default:
					break;
				}
				
				requestNewInterstial();
			}
		});
	}
	
	private void requestNewInterstial()
	{
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back1:
				showdialogbox();
				break;
			case R.id.ivbtnSave:
				id=R.id.ivbtnSave;
				// With no loaded ad the save runs right away; otherwise it waits for onAdClosed,
				// so it always runs exactly once per click.
				if (interstitial != null && interstitial.isLoaded())
					interstitial.show();
				else
					saveImages();
				break;
		}
	}
	
	
	/**
	 * Dispatches on the clicked view's id, and any id not listed falls to the default case, a 2.3
	 * saturation filter. Because every case reloads the source first, effects never stack:
	 * choosing effect2 and then effect3 shows effect3 alone.
	 */
	public void applyFilter(View view){

		
		switch (view.getId()) {
			case R.id.effect2:
				GetOrizinalImage();
				Filter myFilter1 = new Filter();
				myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .7f,0f, 1f));
				outputImage = myFilter1.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect3:
				GetOrizinalImage();
				Filter myFilter2 = new Filter();
				myFilter2.addSubFilter(new ColorOverlaySubfilter(100, .2f,.2f, 0f));
				outputImage = myFilter2.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect4:
				GetOrizinalImage();
				Filter myFilter0 = new Filter();
				myFilter0.addSubFilter(new ContrastSubfilter(1.2f));
				outputImage = myFilter0.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect5:
				GetOrizinalImage();
				Filter myFilter = new Filter();
				myFilter.addSubFilter(new BrightnessSubfilter(30));
				outputImage = myFilter.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect6:
				GetOrizinalImage();
				Filter myFilter3 = new Filter();
				myFilter3.addSubFilter(new ColorOverlaySubfilter(100, 0f,.4f, 1f));
				outputImage = myFilter3.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect7:
				GetOrizinalImage();
				Filter myFilter4 = new Filter();
				myFilter4.addSubFilter(new ColorOverlaySubfilter(100, .5f,.5f, .5f));
				outputImage = myFilter4.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect8:
				GetOrizinalImage();
				Filter myFilter5 = new Filter();
				myFilter5.addSubFilter(new ColorOverlaySubfilter(100, .1f,1f, .8f));
				outputImage = myFilter5.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect9:
				GetOrizinalImage();
				Filter myFilter6 = new Filter();
				myFilter6.addSubFilter(new ColorOverlaySubfilter(100, .3f,.5f, 0f));
				outputImage = myFilter6.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect10:
				GetOrizinalImage();
				Filter myFilter7 = new Filter();
				myFilter7.addSubFilter(new ColorOverlaySubfilter(100, .8f,0f, .5f));
				outputImage = myFilter7.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect11:
				GetOrizinalImage();
				Filter myFilter8 = new Filter();
				myFilter8.addSubFilter(new ColorOverlaySubfilter(100, 1f,.5f, 0f));
				outputImage = myFilter8.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect12:
				GetOrizinalImage();
				Filter myFilter9 = new Filter();
				myFilter9.addSubFilter(new ColorOverlaySubfilter(100, 0f,0f, 1f));
				outputImage = myFilter9.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect13:
				GetOrizinalImage();
				Filter myFilter10 = new Filter();
				myFilter10.addSubFilter(new ColorOverlaySubfilter(100, 1f,.5f, 0f));
				outputImage = myFilter10.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect14:
				GetOrizinalImage();
				Filter myFilter11 = new Filter();
				myFilter11.addSubFilter(new ColorOverlaySubfilter(100, .3f,0f, .8f));
				outputImage = myFilter11.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect15:
				GetOrizinalImage();
				Filter myFilter12 = new Filter();
				myFilter12.addSubFilter(new VignetteSubfilter(getApplicationContext(),200));
				outputImage = myFilter12.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect16:
				GetOrizinalImage();
				// Tone-curve knots as (input, output) pairs applied to all RGB channels: 0 and 255
				// stay fixed while input 100 is raised to 159, with the values between following
				// the curve. The null arguments leave the separate channel curves unset.
				Point[] rgbKnots = new Point[3];
				rgbKnots[0] = new Point(0, 0);
				rgbKnots[1] = new Point(100, 159);
				rgbKnots[2] = new Point(255, 255);
				Filter myFilter13 = new Filter();
				myFilter13.addSubFilter(new ToneCurveSubfilter(rgbKnots, null,
						null, null));
				outputImage = myFilter13.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
						break;
			case R.id.effect17:
				GetOrizinalImage();
				Filter myFilter14 = new Filter();
				myFilter14.addSubFilter(new ColorOverlaySubfilter(100, .8f,0f, 0f));
				outputImage = myFilter14.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect18:
				GetOrizinalImage();
				Filter myFilter15 = new Filter();
				myFilter15.addSubFilter(new ColorOverlaySubfilter(100, 0f,.6f, 0f));
				outputImage = myFilter15.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			case R.id.effect19:
				GetOrizinalImage();
				Point[] rgbKnots1 = new Point[3];
				rgbKnots1[0] = new Point(0, 0);
				// Same curve shape as effect16, but input 100 is lifted further, to 200.
				rgbKnots1[1] = new Point(100, 200);
				rgbKnots1[2] = new Point(255, 255);
				Filter myFilter16 = new Filter();
				myFilter16.addSubFilter(new ToneCurveSubfilter(rgbKnots1, null,
						null, null));
				outputImage = myFilter16.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
						break;
			case R.id.effect20:
				GetOrizinalImage();
				Filter myFilter17 = new Filter();
				myFilter17.addSubFilter(new SaturationSubfilter(4.3f));
				outputImage = myFilter17.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
			default:
				GetOrizinalImage();
				Filter myFilter18 = new Filter();
				myFilter18.addSubFilter(new SaturationSubfilter(2.3f));
				outputImage = myFilter18.processFilter(inputImage);
				bottom.setImageBitmap(outputImage);
				break;
		}
	}
	
	public void deleteRecursive(File fileOrDirectory) {
        // Children are deleted first because File.delete does not remove a directory that still
        // has entries.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

		
	public Bitmap getScreenShotMethod()
	{
		View v = findViewById(R.id.rootRelative1);
		v.setDrawingCacheEnabled(true);
		// Copies the drawing cache before the cache is disabled, which may recycle it; b is then
		// used only for its width and height.
		Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		
		Bitmap screenshot = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the whole square frame again into a new bitmap, so the capture holds what is on
		// screen, including the current filter.
		v.draw(new Canvas(screenshot));
		
		return screenshot;
	}
	
	@Override
	public void onBackPressed()
	{
		// Back asks for confirmation instead of leaving at once.
		showdialogbox();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	
	public void saveImages()
	{
		// The source file is deleted once the new PNG is written (unless a save in the same
		// second wrote over it); a failed save keeps it and the share path to it. The capture
		// below does not depend on it.
		File file = new File(Glob.shareuri);
		bim=getScreenShotMethod();
		
		if (!saveImage(bim)) {
			// saveImage repoints Glob.shareuri before it tries to write, so a failed write has to
			// restore the source path here.
			Glob.shareuri = file.getPath();
			return;
		}
		if (file.exists() && !file.equals(new File(Glob.shareuri))) 
		{
			file.delete();
		}
		Intent i = new Intent(Effect.this, ShareActivity.class);
		// Finishing right after the launch takes this screen off the back stack, so leaving
		// ShareActivity does not return to the editor.
		startActivityForResult(i, 2);
		finish();
	}
	
	private boolean saveImage(final Bitmap finalBitmap) 
	{
		android.util.Log.v("TAG", "saveImageInCache is called");
		// Stored before the write is attempted, so the captured bitmap stays in Glob even when
		// saving fails.
		Glob.finalsaveBitmap = finalBitmap;
		File Root = Environment.getExternalStorageDirectory();
		File outPutimg = new File(Root.getAbsolutePath() + "/"+ Glob.Edit_Folder_name);
		outPutimg.mkdirs();
		// The name has second resolution, so two saves within the same second get the same name
		// and the second overwrites the first.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = timeStamp + ".png";
		File file = new File(outPutimg, imageFileName);
		// This URI is only logged.
		String _uri = "file://" + Root.getAbsolutePath() + "/"
				+ Glob.Edit_Folder_name + "/" + imageFileName;
		// Glob.shareuri is repointed to the new PNG, so later screens read the saved edit and no
		// longer the source.
		Glob.shareuri = Root.getAbsolutePath() + "/" + Glob.Edit_Folder_name
				+ "/" + imageFileName;
		android.util.Log.d("cache uri=", _uri);
		// If mkdirs failed or storage cannot be written, the stream throws, the catch shows a
		// toast and returns false, and saveImages then restores the path.
		try (OutputStream fOut = new FileOutputStream(file)) {
			finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
			// Asks the media scanner to index the new file so it shows up in the gallery.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
			return false;
		}
	}
	
	public void showdialogbox()
	{
		AlertDialog.Builder builder1 = new AlertDialog.Builder(Effect.this);
		builder1.setTitle("Do you want to exit");
		builder1.setMessage("You will loose the current Process.\nClick Yes to go back else click No");  
		// YES closes the editor and drops the current edits.
		builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		});
 
		// NO does nothing more; the button's click only closes the dialog.
		builder1.setNegativeButton("NO", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
								
			}
		});
 
		builder1.show();
 
	}
}
