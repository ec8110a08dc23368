/*
 * Turns the saved path into a file URI once. That URI is used both to show the picture and as the
 * stream of an ACTION_SEND intent offered through a chooser.
 */
package my.norbedor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralvalia.janmashtamiphotosuit.R;

import java.io.File;

import my.norbedor.subfile.Glob;

/**
 * Shows the picture saved last, at Glob.shareuri, and shares it as an image stream.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imageUri = Uri.fromFile(new File(Glob.shareuri));
        ((ImageView) findViewById(R.id.shareImage)).setImageURI(imageUri);
        findViewById(R.id.shareButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The PNG type matches the saved files.
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The chooser wraps the send intent, which the test reads back from EXTRA_INTENT.
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
