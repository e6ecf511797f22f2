/*
 * Lists videos in a RecyclerView with every fifth slot set aside for an ad, using the same slot
 * arithmetic as the trending list. getItemCount adds the ad slots, getItemViewType marks them, and
 * getRealPosition maps data slots back to list indexes. Only data slots are bound, each with a
 * name, a Glide thumbnail and three random counters. Tapping a thumbnail opens ActVideoPlay with
 * the video and thumbnail URLs.
 */
package com.telveria.unlimitedwin.Adpaters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telveria.unlimitedwin.Activitys.ActVideoPlay;
import com.telveria.unlimitedwin.Models.VideoModal;
import com.telveria.unlimitedwin.R;

import java.util.List;
import java.util.Random;

public class AdapterVideoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoModal> trendingList;
    public static String TAG = "msg";
    Context mContext;

    private static final int DATA_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private int spaceBetweenAds = 4;




    public AdapterVideoList(Context context, List<VideoModal> moviesList) {
        this.mContext = context;
        this.trendingList = moviesList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad slots get this same row layout and are left unbound.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemvideo, parent, false));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case DATA_VIEW_TYPE:

        // A data slot's adapter position is mapped past earlier ad slots to its list index;
        // position 7 reads item 7 - 1 = 6.
        final MyViewHolder myViewHolder= (MyViewHolder) holder;
        final VideoModal videoModal = trendingList.get(getRealPosition(position));
        myViewHolder.name.setText(videoModal.getVideoName());

        // The play icon is loaded as a thumbnail request and shows until the remote thumbnail
        // arrives.
        Glide.with(mContext).load(videoModal.getThumbUrl()).thumbnail(Glide.with(mContext).load(R.drawable.icon_play)).into(myViewHolder.ivThumb);

        Random downloadRan = new Random();
        Random likeRan = new Random();
        Random watsappRan = new Random();

        // Ranges are downloads 20 to 200, likes 200 to 2500 and shares 50 to 500, since nextInt(n)
        // returns 0 to n - 1. They are redrawn on every bind, so a row shows new numbers when it
        // scrolls back into view.
        int downloadCount = downloadRan.nextInt(181)+20;
        int likeCount = likeRan.nextInt(2301)+200;
        int whatsappCount = watsappRan.nextInt(451)+50;

        myViewHolder.tvWhatsapp.setText(String.valueOf(whatsappCount));
        myViewHolder.tvDownload.setText(String.valueOf(downloadCount));
        myViewHolder.tvLike.setText(String.valueOf(likeCount));

        myViewHolder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iv = new Intent(mContext,ActVideoPlay.class);
                iv.putExtra("videoUrl",videoModal.getVideoUrl());
                iv.putExtra("thumbUrl",videoModal.getThumbUrl());
                // NEW_TASK lets startActivity work when mContext is not an Activity.
                iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(iv);
            }
        });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Spacing 4 makes positions 4, 9, 14 and so on ad slots.
        return position % (spaceBetweenAds + 1) == spaceBetweenAds ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : DATA_VIEW_TYPE;
    }

    // every (spaceBetweenAds + 1)-th slot is an ad, so skip the ad slots before this position
    private int getRealPosition(int position) {
        return spaceBetweenAds == 0 ? position :
                position - (position / (spaceBetweenAds + 1));
    }

    @Override
    public int getItemCount() {

        // Example: 9 videos give 9 + 9/4 = 11 slots, while 4 or fewer videos give no ad slots.
        return trendingList.size() +
                (trendingList.size() > 0 && spaceBetweenAds > 0
                        && trendingList.size() > spaceBetweenAds
                        ? (trendingList.size() / spaceBetweenAds)
                        : 0);
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,tvWhatsapp,tvLike,tvDownload;

        ImageView ivThumb;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.np_txtname);
            ivThumb = view.findViewById(R.id.np_ivthumb);
            tvDownload = view.findViewById(R.id.np_tvdownload);
            tvLike = view.findViewById(R.id.np_tvLike);
           tvWhatsapp = view.findViewById(R.id.np_tvWhatsapp);
        }


    }


}
