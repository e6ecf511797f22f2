/*
 * Shows downloaded videos from local file paths as square thumbnail tiles in a RecyclerView.
 * Binding loads each thumbnail with Glide, sizes the tile from the screen width and wires taps:
 * the tile or play icon opens ActDownloadPlay with the path, and the more icon opens a popup to
 * share or delete. Deleting asks for confirmation, removes the file and then the list entry.
 * Sharing first runs the media scanner so a content Uri can be attached. The context given to the
 * constructor must be an Activity, since binding casts it to read display metrics.
 */
package com.telveria.unlimitedwin.Adpaters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telveria.unlimitedwin.Activitys.ActDownloadPlay;
import com.telveria.unlimitedwin.Models.CreationModal;
import com.telveria.unlimitedwin.R;

import java.io.File;
import java.util.ArrayList;

public class AdapterDownload extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<CreationModal> dRecyclerViewItems;
    public Context dContext;

    public AdapterDownload(ArrayList<CreationModal> recyclerViewItems, Context context) {
        dRecyclerViewItems = recyclerViewItems;
        dContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder theHolder = (ViewHolder) holder;

        final CreationModal creationModal = dRecyclerViewItems.get(position);

        Glide.with(dContext)
                .load(new File(creationModal.getStrVideoDownloadPath()))
                .into(theHolder.ivMyDownloadItem);


        // The tile side is half the screen width and is used for both width and height, so a 1080
        // px wide screen gives 540 by 540 tiles. The cast to Activity throws if dContext is any
        // other kind of context.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) dContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.widthPixels / 2;

        theHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(dContext, view);
                popupMenu.getMenuInflater().inflate(R.menu.capp_menu_creation, popupMenu.getMenu());
                popupMenu.show();

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning true marks the menu item as handled; any other id falls
                        // through to false so the popup treats it as unhandled.
                        switch (item.getItemId()) {
                            case R.id.menu_share:
                                shareVideo(new File(creationModal.getStrVideoDownloadPath()).getName(),creationModal.getStrVideoDownloadPath());
                                return true;
                            case R.id.menu_delete:
                                // position is the value captured when this row was bound, and
                                // deleteFile removes the list entry at that index.
                                deleteFile(creationModal.getStrVideoDownloadPath(), position);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
            }
        });

        theHolder.llMyDownloadItemContainer.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        // Tapping the tile and tapping the play icon both start the same player screen, with the
        // file path under the "video_path" extra.
        theHolder.llMyDownloadItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dContext.startActivity(new Intent(dContext, ActDownloadPlay.class).putExtra("video_path", creationModal.getStrVideoDownloadPath()));
            }
        });
        theHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dContext.startActivity(new Intent(dContext, ActDownloadPlay.class).putExtra("video_path", creationModal.getStrVideoDownloadPath()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dRecyclerViewItems.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView ivMyDownloadItem,ivMore;
        public LinearLayout llMyDownloadItemContainer;

        public ImageView ivPlay;
        public ViewHolder(View itemView) {
            super(itemView);
            llMyDownloadItemContainer = itemView.findViewById(R.id.lin_onldownloaditemcontainer);
            ivMyDownloadItem = itemView.findViewById(R.id.np_downloaditem);
            ivPlay = itemView.findViewById(R.id.np_Play);
            ivMore = itemView.findViewById(R.id.np_More);
        }
    }
    /**
     * Asks before deleting; setCancelable(false) stops back presses and outside taps from closing
     * the dialog, so one of the two buttons must close it.
     */
    public void deleteFile(final String path, final int index)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(dContext);

        // Setting Dialog Title
        builder.setTitle("Confirmation !");
        builder.setMessage("Are you sure you want to delete this file ?");
        builder.setCancelable(false);
        // On pressing Yes button
        builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // The list entry is dropped only when the file existed and was actually deleted;
                // otherwise the dialog just closes and the row stays.
                File file = new File(path);
                if (file.exists()) {
                    if (file.delete()) {
                        try
                        {
                            // A bad index is caught and printed, and notifyDataSetChanged still
                            // runs to redraw the whole list.
                            dRecyclerViewItems.remove(index);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                }
                dialog.dismiss();
            }
        });

        // on pressing No button
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();
    }

    public void shareVideo(String title, String videoPath) {
        // Scanning hands the file to the media store. The completion callback receives the file's
        // path and content Uri, which become the text and stream of an ACTION_SEND intent opened
        // through a chooser.
        MediaScannerConnection.scanFile(dContext, new String[]{videoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, path);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                dContext.startActivity(Intent.createChooser(share, "Share Video"));
            }
        });
    }

}
