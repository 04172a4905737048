package man.noCrop.AddSticker;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image of a picked overlay, laid over the photo in the editor's sticker frame.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
    }
}
