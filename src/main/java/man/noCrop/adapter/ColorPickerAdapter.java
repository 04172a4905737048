/*
 * Feeds a grid or list with plain colour swatches, where each row is an ImageView whose background
 * is the colour int at that position. Rows are recycled through a tagged ViewHolder, and clicks
 * are left to whoever owns the AdapterView.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import man.nsoft.hair.R;

public class ColorPickerAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Activity ctx;
    int[] data;

    public ColorPickerAdapter(Activity ctx, int[] data) {
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the colour boxed as an Integer, and the row id is simply its position.
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A fresh view is built only when none is offered for reuse; otherwise the holder stored
        // in its tag saves repeated findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_item_textcolor, null);
            holder.ivColor = view.findViewById(R.id.ivColor);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }
        try {

            holder.ivColor.setBackgroundColor(data[position]);

        } catch (Exception e) {

        }
        return view;
    }

    class ViewHolder {
        ImageView ivColor;
    }
}
