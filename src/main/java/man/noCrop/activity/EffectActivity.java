package man.noCrop.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import man.noCrop.adapter.EffectGridAdapter;
import man.noCrop.utils.GPUImageFilterTools;
import man.nsoft.hair.R;

/**
 * Shows the image with the chosen effect. Row 0 of the grid is the unfiltered image, every other
 * row one filter of GPUImageFilterTools. Apply writes the image, with the chosen filter if any,
 * and opens AddTextActivity on it.
 */
public class EffectActivity extends StepActivity implements GPUImageFilterTools.OnGpuImageFilterChosenListener {
    static final String[] NAMES = {"Original", "Gray Scale", "Invert", "RGB", "Sepia", "Black & White",
            "Bright", "Vintage", "Kodachrome", "Technicolor", "Saturation"};

    GPUImageView gpuImageView;
    GridView grid;
    Bitmap original;
    /** The chosen filter; null while the unfiltered image is shown. */
    GPUImageFilter mFilter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_effect, "Effect");
        gpuImageView = findViewById(R.id.gpuimage);
        grid = findViewById(R.id.grid);

        // Row 0 has no filter, so filters carries a leading null beside names' "Original".
        List<GPUImageFilterTools.FilterType> filters = new ArrayList<>();
        filters.add(null);
        filters.addAll(Arrays.asList(GPUImageFilterTools.FilterType.values()));
        grid.setAdapter(new EffectGridAdapter(this, Arrays.asList(NAMES), filters, imgPath, this));
    }

    @Override
    void onImageLoaded(Bitmap bitmap) {
        original = bitmap;
        gpuImageView.setImage(bitmap);
    }

    @Override
    public void onGpuImageFilterChosenListener(GPUImageFilter filter) {
        mFilter = filter;
        gpuImageView.setFilter(filter);
    }

    public void setDefaultImage() {
        mFilter = null;
        gpuImageView.setFilter(new GPUImageFilter());
    }

    @Override
    Bitmap getResultImage() {
        // The unfiltered image is written as it is, without OpenGL.
        return mFilter == null ? original : gpuImageView.getGPUImage().getBitmapWithFilterApplied(original);
    }

    @Override
    Class<?> getNextStep() {
        return AddTextActivity.class;
    }
}
