/*
 * Supplies a grid of sticker images from drawable resource ids, reusing inflated cells through a
 * holder kept in each view's tag.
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

public class StickerGridAdapter extends BaseAdapter {
    Activity ctx;
    int[] data;
    LayoutInflater inflater;


    public StickerGridAdapter(Activity ctx, int[] data) {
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
    public Object getItem(int pos) {
        return data[pos];
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A cell is inflated and given its holder only when no recycled view is passed in;
        // recycled views reuse the cached ImageView lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.grid_item_sticker, null);
            holder.ivimg = convertView.findViewById(R.id.ivimg);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // A failure setting the drawable is ignored, leaving a recycled cell's previous image
            // in place.
            holder.ivimg.setImageResource(data[position]);

        } catch (Exception e) {
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivimg;
    }
}
