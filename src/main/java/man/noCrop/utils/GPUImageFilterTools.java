package man.noCrop.utils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * The effects of the effect screen, in the order of Constant.filterImages, and the GPUImage filter
 * that renders each.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        GRAY_SCALE, INVERT, RGB, SEPIA, BLACK_WHITE, BRIGHT, VINTAGE, KODACHROME, TECHNICOLOR, SATURATION
    }

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case GRAY_SCALE:
                return new GPUImageGrayscaleFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case RGB:
                return new GPUImageRGBFilter(1.2f, 0.9f, 0.9f);
            case SEPIA:
                return new GPUImageSepiaFilter();
            case BLACK_WHITE:
                GPUImageFilterGroup blackWhite = new GPUImageFilterGroup();
                blackWhite.addFilter(new GPUImageGrayscaleFilter());
                blackWhite.addFilter(new GPUImageContrastFilter(2.5f));
                return blackWhite;
            case BRIGHT:
                return new GPUImageBrightnessFilter(0.25f);
            case VINTAGE:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        0.60f, 0.35f, 0.10f, 0.0f,
                        0.25f, 0.60f, 0.10f, 0.0f,
                        0.20f, 0.25f, 0.45f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case KODACHROME:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        1.15f, -0.10f, -0.05f, 0.0f,
                        -0.05f, 1.10f, -0.05f, 0.0f,
                        -0.10f, -0.10f, 1.00f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case TECHNICOLOR:
                return new GPUImageColorMatrixFilter(1.0f, new float[]{
                        1.30f, -0.20f, -0.10f, 0.0f,
                        -0.10f, 1.20f, -0.10f, 0.0f,
                        -0.10f, -0.10f, 1.20f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f});
            case SATURATION:
                return new GPUImageSaturationFilter(1.8f);
            default:
                throw new IllegalStateException("No filter of type " + type);
        }
    }
}
