/*
 * Supplies mustache thumbnails to a list or grid widget, one cell per MushModel entry. getView
 * reuses a recycled cell when one is passed and inflates item_single otherwise, then decodes the
 * entry's thumbnail drawable resource into the cell's image_bg view.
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

import my.norbedor.Modual.MushModel;

public class MushAdapter extends BaseAdapter {

    private Context context;
    private ImageView image_bg;
    private LayoutInflater inflater;
    ArrayList<MushModel> mushbg;

    /**
     * The list is kept by reference, so the widget reflects edits to it only after
     * notifyDataSetChanged.
     */
    public MushAdapter(Context context, ArrayList<MushModel> bgs) {
        this.context = context;
        this.mushbg = bgs;
    }


    @Override
    public int getCount() {
        return mushbg.size();
    }

    @Override
    public Object getItem(int i) {
        return mushbg.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id stays bound to an entry only while the order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater)this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(view == null){
            view = inflater.inflate(R.layout.item_single,null);
        }
        ImageView image_bg = view.findViewById(R.id.image_bg);
        // The bitmap is decoded on the calling thread every time a cell is shown, reused or new.
        image_bg.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(),
                mushbg.get(i).getMush_thumbId()));

        return view;
    }
}
