package man.noCrop.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

import man.nsoft.hair.R;

public class ShareGridAdapter extends RecyclerView.Adapter<ShareGridAdapter.ViewHolder> {

    Activity ctx;
    Integer[] data;
    /**
     * Matched against lowercased package and activity names, so an entry with uppercase letters
     * cannot match any app.
     */
    String[] dataText;
    /**
     * Absolute path of the image to share; it must lie in a directory exposed by the FileProvider,
     * or getUriForFile throws and the click handler shows the toast.
     */
    String imgPath;
    private AdView mAdView;


    public ShareGridAdapter(final Activity ctx,
                            final Integer[] data,
                            final String[] dataText,
                            final String imgpath) {
        this.ctx = ctx;
        this.data = data;
        this.dataText = dataText;
        this.imgPath = imgpath;

    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_share, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The icon is set as the background, so it is stretched to the tile's bounds.
        holder.ivimg.setBackgroundResource(data[position]);

        holder.lout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                System.out.println("======>>>CallShareButton===>");
                System.out.println("====>====>>--->>" + dataText[position] + " path :- " + imgPath);
                // Failures such as a missing activity are shown as a toast.
                try {
                    initShareIntent(dataText[position], imgPath);
                } catch (Exception e) {
                    Toast.makeText(ctx, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivimg;

        RelativeLayout lout_main;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivimg = itemView.findViewById(R.id.ivimg);
            this.lout_main = itemView.findViewById(R.id.lout_main);

        }
    }

    private void initShareIntent(final String type, String str_path) {
        boolean found = false;

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {

            // The first match in the order the package manager returns wins; for example, with
            // type "mail" the first app whose package or activity name contains "mail" is used,
            // and the loop stops there.
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) ||
                        info.activityInfo.name.toLowerCase().contains(type)) {

                    share.putExtra(Intent.EXTRA_SUBJECT, "subject");
                    share.putExtra(Intent.EXTRA_TEXT, "your text");

                    // A file:// Uri may not leave the app from Android 7 on, so the file goes through
                    // the app's FileProvider with read access granted.
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", new File(str_path)));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Binding the intent to that one package limits the chooser below to that
                    // app's matching activities.
                    share.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }

            // With no matching app, type is used as a package id and the store page for it is
            // opened instead of sharing, on the web when no store app is there.
            if (!found) {
                String str = "https://play.google.com/store/apps/details?id=" + type;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + type));

                // If the web fallback also finds no activity, that exception propagates to the
                // click handler, which shows the toast.
                try {
                    ctx.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                }
                return;
            }

            // Reached only after a match; the chooser wraps the package-bound intent that carries
            // the granted stream.
            ctx.startActivity(Intent.createChooser(share, "Select"));
        }
    }
}
