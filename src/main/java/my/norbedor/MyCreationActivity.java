/*
 * Rebuilds the list of saved PNG paths from the save folder on each start and shows them in a
 * grid. A tap passes the tapped position to the viewer, which reads the same static list.
 */
package my.norbedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralvalia.janmashtamiphotosuit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import my.norbedor.subfile.Glob;

/**
 * Grid of the pictures saved in Glob.Edit_Folder_name; a tap opens CreationViewerActivity on it.
 */
public class MyCreationActivity extends Activity implements AdapterView.OnItemClickListener {

    /** Paths of the saved pictures, oldest first; CreationViewerActivity pages through them. */
    public static ArrayList<String> allImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // The list is static and outlives the screen, so it is emptied first; otherwise each visit
        // would append the files again.
        allImageList.clear();
        // listFiles gives null when the folder doesn't exist yet, which leaves an empty grid.
        File[] files = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name).listFiles();
        if (files != null) {
            // Files sort by path name, so the grid order follows the file names.
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".png")) allImageList.add(file.getAbsolutePath());
            }
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new OpenMyCreationAdapter(this, allImageList));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CreationViewerActivity.class);
        // The adapter shows allImageList itself, so the grid position is also the index into that
        // list.
        intent.putExtra("id", position);
        startActivity(intent);
    }
}
