package my.norbedor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // Remote suits have no bundled drawable (id 0) and load from their URL, bundled ones
        // from their resource.
        ArrayList<String> suits = new ArrayList<>();
        for (FrameModelClass frameModelClass : Utils.AddCasualSuiteToArrayList()) {
            suits.add(frameModelClass.getIntFrameImageID() == 0 ? frameModelClass.getFullPath()
                    : "android.resource://" + getPackageName() + "/" + frameModelClass.getIntFrameImageID());
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new OpenMyCreationAdapter(this, suits));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Glob.intCounterForFrameSelection = position;
        setResult(RESULT_OK);
        finish();
    }
}
