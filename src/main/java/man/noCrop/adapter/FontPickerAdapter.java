/*
 * Renders a grid of font samples, where each entry in data is a file name under the assets folder
 * textfonts/ and its row's TextView takes that typeface. Views are reused through a ViewHolder
 * kept in the row's tag.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import man.nsoft.hair.R;

public class FontPickerAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Activity ctx;
    String[] data;

    public FontPickerAdapter(Activity ctx, String[] data) {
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
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as row ids.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_item_font, null);
            holder.tvFont = view.findViewById(R.id.tvFont);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }
        try {
            // The typeface is loaded from assets on every bind with no cache. If the file is
            // missing, the exception is swallowed and a reused row keeps its previous typeface.
            Typeface face = Typeface.createFromAsset(ctx.getAssets(),
                    "textfonts/" + data[position]);
            holder.tvFont.setTypeface(face);

        } catch (Exception e) {

        }
        return view;
    }

    class ViewHolder {
        TextView tvFont;
    }
}
