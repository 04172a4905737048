package man.noCrop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import man.Advertize.LoadAds;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.FileUtils;

/**
 * A step of the chain after the editor, on the image whose full path comes in "img": a toolbar
 * with the step's title and a back arrow that finishes, and the apply item, which writes the
 * step's picture as a PNG over that file while img_save_loader shows, then opens the next step on
 * it for request 2. An OK result from the next step closes this one with OK too, so the chain
 * closes back to the editor.
 */
public abstract class StepActivity extends AppCompatActivity {
    String imgPath;
    Toolbar toolbar;
    AVLoadingIndicatorView img_save_loader;
    LoadAds loadAds;

    /** The step's picture, as it is to be written over the file. */
    abstract Bitmap getResultImage() throws Exception;

    abstract Class<?> getNextStep();

    /** Receives the image at imgPath once it is decoded. */
    abstract void onImageLoaded(Bitmap bitmap);

    void init(int layout, String title) {
        setContentView(layout);
        loadAds = new LoadAds(getApplicationContext());
        imgPath = getIntent().getStringExtra("img");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_save_loader = findViewById(R.id.img_save_loader);

        // The file is rewritten at every step, so no cached copy may be shown.
        Glide.with(this).load(imgPath)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                onImageLoaded(bitmap);
            }
        });
    }

    /** Draws a laid-out view, with its children, into a bitmap of its size. */
    static Bitmap drawView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.iv_apply) {
            new SaveImageTask().execute();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public class SaveImageTask extends AsyncTask<String, Integer, Bitmap> {
        Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            img_save_loader.show();
            // The picture is taken here, on the UI thread, as it may draw views.
            try {
                bitmap = getResultImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // As on the text screen, a failed write cancels the task, so the step stays and says so.
            try {
                FileUtils.writePng(bitmap, new File(imgPath));
                MediaScannerConnection.scanFile(StepActivity.this, new String[]{imgPath}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                cancel(false);
            }
            return null;
        }

        @Override
        protected void onCancelled(Bitmap result) {
            img_save_loader.hide();
            Toast.makeText(StepActivity.this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            img_save_loader.hide();
            Intent in = new Intent(StepActivity.this, getNextStep());
            in.putExtra("img", imgPath);
            startActivityForResult(in, 2);
        }
    }
}
