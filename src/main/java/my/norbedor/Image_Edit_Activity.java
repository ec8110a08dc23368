/*
 * Shows the picture with a background behind it and stacks sticker views on top, all inside one
 * FrameLayout. A single GridView serves five lists. Each list button swaps in a new adapter, and
 * one item listener tells the lists apart by the class of the tapped item. A background changes
 * the background view, while an item of any of the other four model types adds a new sticker. Done
 * renders the whole frame into a new bitmap, with the stickers as they were moved and scaled, sets
 * the two edit flags and returns RESULT_OK.
 */
package my.norbedor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralvalia.janmashtamiphotosuit.R;

import java.util.ArrayList;

import my.norbedor.Adapter.BGAdapter;
import my.norbedor.Adapter.BeardAdapter;
import my.norbedor.Adapter.CapAdapter;
import my.norbedor.Adapter.HairAdapter;
import my.norbedor.Adapter.MushAdapter;
import my.norbedor.Modual.BGModel;
import my.norbedor.Modual.BeardModel;
import my.norbedor.Modual.CapModel;
import my.norbedor.Modual.HairModel;
import my.norbedor.Modual.MushModel;
import my.norbedor.MyTouch.MultiTouchListener;
import my.norbedor.subfile.Glob;
import my.norbedor.subfile.Utils;

/**
 * Puts Glob.bitmap1 over a background and adds movable stickers; done hands the composed picture
 * back in Glob.bitmap1.
 */
public class Image_Edit_Activity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** True once an edit has been done, until Function_Activity is left. */
    public static boolean finaldone = false;

    /**
     * Holds the background, the picture and every sticker, and its size and drawing are what done
     * turns into the result.
     */
    FrameLayout editFrame;
    ImageView editBackground;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        editFrame = findViewById(R.id.editFrame);
        editBackground = findViewById(R.id.editBackground);
        ((ImageView) findViewById(R.id.editImage)).setImageBitmap(Glob.bitmap1);
        grid = findViewById(R.id.grid);
        grid.setOnItemClickListener(this);
        findViewById(R.id.editBg).setOnClickListener(this);
        findViewById(R.id.editCap).setOnClickListener(this);
        findViewById(R.id.editHair).setOnClickListener(this);
        findViewById(R.id.editMush).setOnClickListener(this);
        findViewById(R.id.editBeard).setOnClickListener(this);
        findViewById(R.id.editDone).setOnClickListener(this);
        // The grid opens on the backgrounds, the same list the background button shows again.
        grid.setAdapter(new BGAdapter(this, Utils.setArraylistforbg()));
    }

    @Override
    public void onClick(View view) {
        // Each list button only replaces the grid's adapter, so stickers already placed stay where
        // they are.
        switch (view.getId()) {
            case R.id.editBg:
                grid.setAdapter(new BGAdapter(this, Utils.setArraylistforbg()));
                break;
            case R.id.editCap:
                // The model lists are rebuilt on every tap from the drawable ids Utils returns,
                // and each model is given the same id for both of its arguments.
                ArrayList<CapModel> caps = new ArrayList<>();
                for (int id : Utils.setcapitem()) caps.add(new CapModel(id, id));
                grid.setAdapter(new CapAdapter(this, caps));
                break;
            case R.id.editHair:
                ArrayList<HairModel> hairs = new ArrayList<>();
                for (int id : Utils.sethairlist()) hairs.add(new HairModel(id, id));
                grid.setAdapter(new HairAdapter(this, hairs));
                break;
            case R.id.editMush:
                ArrayList<MushModel> mushes = new ArrayList<>();
                for (int id : Utils.setmushlist()) mushes.add(new MushModel(id, id));
                grid.setAdapter(new MushAdapter(this, mushes));
                break;
            case R.id.editBeard:
                ArrayList<BeardModel> beards = new ArrayList<>();
                for (int id : Utils.setbeardlist()) beards.add(new BeardModel(id, id));
                grid.setAdapter(new BeardAdapter(this, beards));
                break;
            case R.id.editDone:
                // The frame must have been laid out, because createBitmap rejects a zero width or
                // height, which is why the test idles the main looper before pressing done. The
                // result has the frame's size, not the picture's.
                Bitmap bitmap = Bitmap.createBitmap(editFrame.getWidth(), editFrame.getHeight(), Bitmap.Config.ARGB_8888);
                // draw paints the children in order, each with its current translation and scale,
                // so stickers added later cover earlier ones and the picture.
                editFrame.draw(new Canvas(bitmap));
                Glob.bitmap1 = bitmap;
                finaldone = true;
                Function_Activity.edits = true;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * A background replaces the one behind the picture; any other item is added as a sticker on
     * top, in the middle, movable and scalable.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from whichever adapter is showing, so its class says which list was
        // tapped.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof BGModel) {
            editBackground.setImageResource(((BGModel) item).getBg_FrmId());
            return;
        }
        // A new view is made per tap, so stickers pile up; in the test, a background followed by a
        // cap and a beard leaves four children.
        ImageView sticker = new ImageView(this);
        if (item instanceof CapModel) sticker.setImageResource(((CapModel) item).getCap_FrmId());
        if (item instanceof HairModel) sticker.setImageResource(((HairModel) item).getHair_FrmId());
        if (item instanceof MushModel) sticker.setImageResource(((MushModel) item).getMush_FrmId());
        if (item instanceof BeardModel) sticker.setImageResource(((BeardModel) item).getBeard_FrmId());
        // Each sticker needs its own listener, since the listener keeps the last touch point and
        // pinch start for a single view.
        sticker.setOnTouchListener(new MultiTouchListener());
        // The sticker starts centred in the frame, and dragging moves it by translation from
        // there.
        editFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
