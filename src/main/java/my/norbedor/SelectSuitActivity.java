package my.norbedor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvalia.janmashtamiphotosuit.R;

import java.util.ArrayList;

import my.norbedor.Modual.FrameModelClass;
import my.norbedor.subfile.Glob;
import my.norbedor.subfile.Utils;

/**
 * Grid of the suits; a tap stores its index in Glob.intCounterForFrameSelection and returns
 * RESULT_OK to Function_Activity (request 505).
 */
public class SelectSuitActivity extends Activity implements AdapterView.OnItemClickListener {

    ArrayList<FrameModelClass> arrayListFrameModelClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        arrayListFrameModelClass = Utils.AddCasualSuiteToArrayList();
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return arrayListFrameModelClass.size();
            }

            @Override
            public Object getItem(int i) {
                return arrayListFrameModelClass.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(SelectSuitActivity.this).inflate(R.layout.item_single, null);
                }
                ImageView image = (ImageView) view.findViewById(R.id.image_bg);
                FrameModelClass frameModelClass = arrayListFrameModelClass.get(i);
                // Remote suits have no bundled drawable (id 0) and load from their URL.
                if (frameModelClass.getIntFrameImageID() == 0) {
                    Glide.with(SelectSuitActivity.this).load(frameModelClass.getFullPath()).into(image);
                } else {
                    Glide.with(SelectSuitActivity.this).load(frameModelClass.getIntFrameImageID()).into(image);
                }
                return view;
            }
        });
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Glob.intCounterForFrameSelection = position;
        setResult(RESULT_OK);
        finish();
    }
}
