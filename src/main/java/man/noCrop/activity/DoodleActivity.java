package man.noCrop.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import man.noCrop.adapter.ColorPallateAdapter;
import man.noCrop.adapter.NormalColorPallateAdapter;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;
import man.wordpress.priyankvex.paintapp.DrawingView;

/**
 * Draws on the image with a finger, in a colour of Constant.Color_effect, or erases with the brush
 * of Constant.gridBrush. Apply writes the image with the drawing and opens AddTextActivity on it.
 */
public class DoodleActivity extends StepActivity {
    ImageView ivimg;
    DrawingView drawingView;
    RecyclerView gridColor, gridBrush;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_doodle, "Doodle");
        ivimg = findViewById(R.id.ivimg);
        drawingView = findViewById(R.id.drawing);
        gridColor = findViewById(R.id.gridColor);
        gridBrush = findViewById(R.id.gridBrush);

        // Color_effect holds colour resource ids as decimal strings.
        int[] colors = new int[Constant.Color_effect.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(this, Integer.parseInt(Constant.Color_effect[i]));
        }
        gridColor.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        gridColor.setAdapter(new NormalColorPallateAdapter(this, colors, drawingView));
        gridBrush.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        gridBrush.setAdapter(new ColorPallateAdapter(this, Constant.gridBrush));
    }

    @Override
    void onImageLoaded(Bitmap bitmap) {
        ivimg.setImageBitmap(bitmap);
    }

    /** Position 0, the only brush, is the eraser, twice as wide as the brush it replaces. */
    public void changeBrush(int position) {
        if (position == 0) {
            drawingView.setErase(true, false);
            drawingView.setBrushSize(drawingView.getLastBrushSize() * 2);
        }
    }

    @Override
    Bitmap getResultImage() {
        return drawView(findViewById(R.id.rl_content_root));
    }

    @Override
    Class<?> getNextStep() {
        return AddTextActivity.class;
    }
}
