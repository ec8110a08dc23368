/*
 * Binds a list of strings to grid cells and lets Glide load each one into the cell's image. The
 * same adapter therefore takes file paths as well as the URLs and android.resource URIs that
 * SelectSuitActivity passes.
 */
package my.norbedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvalia.janmashtamiphotosuit.R;

import java.util.ArrayList;

/**
 * Grid adapter that shows the picture at each path, one per cell.
 */
public class OpenMyCreationAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> paths;

    public OpenMyCreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        // Keeps the caller's list itself; MyCreationActivity hands it its static list.
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused and only given a new image; a layout is inflated just for new
        // cells.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_single, null);
        }
        Glide.with(context).load(paths.get(i)).into((ImageView) view.findViewById(R.id.image_bg));
        return view;
    }
}
