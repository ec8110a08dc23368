/*
 * Supplies background thumbnails to a list or grid widget, one cell per BGModel entry. For each
 * cell, getView reuses the recycled view when one is passed in and otherwise inflates bg_single,
 * then decodes the entry's thumbnail drawable resource into the image_bg view.
 */
package my.norbedor.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvalia.janmashtamiphotosuit.R;

import java.util.ArrayList;

import my.norbedor.Modual.BGModel;

public class BGAdapter extends BaseAdapter {

    private Context context;
    private ImageView image_bg;
    private LayoutInflater inflater;
    ArrayList<BGModel> bgs;

    /**
     * The list is kept by reference, so after changing it the caller needs notifyDataSetChanged
     * for the widget to show the change.
     */
    public BGAdapter(Context context, ArrayList<BGModel> bgs) {
        this.context = context;
        this.bgs = bgs;
    }


    @Override
    public int getCount() {
        return bgs.size();
    }

    @Override
    public Object getItem(int i) {
        return bgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names an entry only while the list order stays
        // the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater)this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(view == null){
            view = inflater.inflate(R.layout.bg_single,null);
        }

        ImageView image_bg = view.findViewById(R.id.image_bg);
        // The bitmap is decoded on the calling thread each time a cell is shown, including when
        // the cell was reused.
        image_bg.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(),
                bgs.get(i).getBg_thumbId()));

        return view;
    }
}
