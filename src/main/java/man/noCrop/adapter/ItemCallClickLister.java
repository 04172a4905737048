/*
 * Callback for a tapped list row with its view and position.
 */
package man.noCrop.adapter;

import android.view.View;

public interface ItemCallClickLister {
    void onCallClick(View view, int position);
}
