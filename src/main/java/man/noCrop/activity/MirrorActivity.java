package man.noCrop.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.ArrayList;

import man.noCrop.adapter.MirrorGridAdapter;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

/**
 * Joins the image with its mirror image in the mode picked from Constant.mirrorImages. Apply
 * writes the shown image and opens FrameActivity on it.
 */
public class MirrorActivity extends StepActivity {
    ImageView ivimg;
    RecyclerView grid;
    MirrorGridAdapter mirrorGridAdapter;
    Bitmap original, shown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_mirror, "Mirror");
        ivimg = findViewById(R.id.ivimg);
        grid = findViewById(R.id.grid);
        grid.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        ArrayList<Boolean> data = new ArrayList<>();
        for (int i = 0; i < Constant.mirrorImages.length; i++) {
            data.add(false);
        }
        mirrorGridAdapter = new MirrorGridAdapter(this, data, imgPath);
        grid.setAdapter(mirrorGridAdapter);
    }

    @Override
    void onImageLoaded(Bitmap bitmap) {
        original = bitmap;
        setImage(0);
    }

    /**
     * 0 shows the original; 1 and 2 join it with a copy flipped upside down below it, 3 and 4 with
     * one flipped sideways beside it; 5 with a rippled reflection below it.
     */
    public void setImage(int position) {
        if (position == 0) {
            shown = original;
        } else if (position <= 4) {
            shown = mirrorGridAdapter.getReflectedImg(original, position, position <= 2);
        } else {
            shown = mirrorGridAdapter.Reflection(original);
        }
        ivimg.setImageBitmap(shown);
    }

    @Override
    Bitmap getResultImage() {
        return shown;
    }

    @Override
    Class<?> getNextStep() {
        return FrameActivity.class;
    }
}
