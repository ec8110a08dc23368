package my.norbedor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralvalia.janmashtamiphotosuit.R;

import my.norbedor.subfile.Glob;

/**
 * Shows Glob.bitmap1; finger strokes clear what they cross to transparent, and done hands the
 * result back in Glob.bitmap1.
 */
public class EraseActivity extends Activity implements View.OnTouchListener, View.OnClickListener {

    ImageView eraseImage;
    Bitmap bitmap;
    Canvas canvas;
    Paint eraser = new Paint();
    float[] last = new float[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        bitmap = Glob.bitmap1.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(40);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setAntiAlias(true);
        eraseImage = findViewById(R.id.eraseImage);
        eraseImage.setImageBitmap(bitmap);
        eraseImage.setOnTouchListener(this);
        findViewById(R.id.eraseDone).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touch points are mapped from the view into the bitmap through the inverse of the image
        // matrix, so the stroke lands where the finger is whatever the fit.
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        eraseImage.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last = point;
        }
        canvas.drawLine(last[0], last[1], point[0], point[1], eraser);
        last = point;
        eraseImage.invalidate();
        return true;
    }

    @Override
    public void onClick(View view) {
        Glob.bitmap1 = bitmap;
        setResult(RESULT_OK);
        finish();
    }
}
