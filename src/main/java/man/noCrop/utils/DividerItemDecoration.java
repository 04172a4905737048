package man.noCrop.utils;

import android.content.Context;

/**
 * The support library's list divider, drawn between the rows of the pickers.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
