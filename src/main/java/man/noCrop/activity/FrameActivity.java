package man.noCrop.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import man.noCrop.adapter.SingleFrameGridAdapter;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

/**
 * Lays the picked frame of Constant.singleImagesFrame over the image, stretched to it. Apply
 * writes the image with its frame and opens ShareActivity on it.
 */
public class FrameActivity extends StepActivity {
    ImageView ivimg, ivFrame;
    RecyclerView grid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_frame, "Frame");
        ivimg = findViewById(R.id.ivimg);
        ivFrame = findViewById(R.id.ivFrame);
        grid = findViewById(R.id.grid);
        grid.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        grid.setAdapter(new SingleFrameGridAdapter(this, Constant.previewImagesFrame));
    }

    @Override
    void onImageLoaded(Bitmap bitmap) {
        ivimg.setImageBitmap(bitmap);
    }

    public void setFrame(int position) {
        ivFrame.setImageResource(Constant.singleImagesFrame[position]);
    }

    public void removeFrame() {
        ivFrame.setImageDrawable(null);
    }

    @Override
    Bitmap getResultImage() {
        return drawView(findViewById(R.id.rl_content_root));
    }

    @Override
    Class<?> getNextStep() {
        return ShareActivity.class;
    }
}
