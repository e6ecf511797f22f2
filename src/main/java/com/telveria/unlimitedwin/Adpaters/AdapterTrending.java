/*
 * Lists trending videos in a RecyclerView where every fifth slot is reserved for an ad, so adapter
 * positions and list indexes differ. getItemCount adds one ad slot per four items, getItemViewType
 * marks those slots, and getRealPosition maps the rest back to list indexes before binding. Only
 * data slots are filled, each with a title, language, Glide thumbnail and random view count, and a
 * thumbnail tap opens ActVideoPlay. add and removeLoadingFooter report inserted or removed slot
 * ranges, ad slots included, so the view stays in step with the list.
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
import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Utils.TrendingData;

import java.util.List;

public class AdapterTrending extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TrendingData> earnTrendingData;
    public Context context;
    private static final int DATA_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private int spaceBetweenAds = 4;



    public AdapterTrending(List<TrendingData> data , Context context) {
        this.earnTrendingData = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every slot, ad slots included, gets the video row layout; onBindViewHolder leaves ad
        // slots as inflated.
        return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case DATA_VIEW_TYPE:
                final MovieViewHolder movieHolder = (MovieViewHolder) holder;
                final TrendingData frontDataModal = earnTrendingData.get(getRealPosition(position));
                movieHolder.movieTitle.setText(frontDataModal.getTitle());
                movieHolder.ivThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent iv = new Intent(context,ActVideoPlay.class);
                        iv.putExtra("videoUrl",earnTrendingData.get(getRealPosition(position)).getVideopath());
                        iv.putExtra("thumbUrl",earnTrendingData.get(getRealPosition(position)).getThumb());
                        context.startActivity(iv);
                    }
                });
                // rand is an int from 10 to 79, so the label runs from 1.0k to 7.9k; rand 34 gives
                // "3.4k". A new value is drawn on every bind.
                int rand = (int) (Math.random()*70+10);
                double trandom = rand;
                trandom = trandom / 10;
                movieHolder.tvRandom.setText(trandom + "k");
                Glide.with(context).load(earnTrendingData.get(getRealPosition(position)).getThumb()).placeholder(R.drawable.icon_play).into(movieHolder.ivThumb);
                movieHolder.tvLang.setText(earnTrendingData.get(getRealPosition(position)).getLang());

                break;

        }
    }

    @Override
    public int getItemCount() {
        // One ad slot per full group of four items, and none at four or fewer: 10 items give 10 +
        // 2 = 12 slots, while 4 items give 4.
        return earnTrendingData.size() +
                (earnTrendingData.size() > 0 && spaceBetweenAds > 0
                 && earnTrendingData.size() > spaceBetweenAds
                ? (earnTrendingData.size() / spaceBetweenAds)
                : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With spacing 4, positions 4, 9, 14 and so on are ad slots.
        return position % (spaceBetweenAds + 1) == spaceBetweenAds ? NATIVE_EXPRESS_AD_VIEW_TYPE
                : DATA_VIEW_TYPE;
    }

    // every (spaceBetweenAds + 1)-th slot is an ad, so skip the ad slots before this position
    public int getRealPosition(int position) {
        // Position 6 gives 6 - 6/5 = 5, the sixth list item, since one ad slot (position 4) comes
        // before it.
        return spaceBetweenAds == 0 ? position :
                position - (position / (spaceBetweenAds + 1));
    }

    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView movieTitle, tvRandom, tvLang;
        ImageView ivThumb;

        public MovieViewHolder(View itemView) {
            super(itemView);
            movieTitle = itemView.findViewById(R.id.np_video_title);
            ivThumb = itemView.findViewById(R.id.np_ivthumb);
            tvLang = itemView.findViewById(R.id.np_txtLang);
            tvRandom = itemView.findViewById(R.id.np_txtrandom);
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);

        }
    }

    public void add(TrendingData result) {
        // Example: 4 items fill 4 slots; a fifth item makes 6, so slots 4 and 5 are reported as
        // inserted.
        int slots = getItemCount();
        earnTrendingData.add(result);
        // The new item, and an ad slot that it brings, come after the slots already there.
        notifyItemRangeInserted(slots, getItemCount() - slots);
    }

    public void addAll(List<TrendingData> results) {
        for (TrendingData result : results) {
            add(result);
        }
    }

    public void addLoadingFooter() {
       // A blank TrendingData appended at the end serves as the loading row.
       add(new TrendingData());
    }

    public void removeLoadingFooter() {
        // Removes whatever entry is last, not only a footer; on an empty list get(-1) throws
        // IndexOutOfBoundsException.
        int position = earnTrendingData.size() - 1;
        TrendingData item = getItem(position);
        if (item != null) {
            int slots = getItemCount();
            // Example: 5 items in 6 slots drop to 4 items in 4 slots, so slots 4 and 5 are
            // reported as removed.
            earnTrendingData.remove(position);
            // The last item goes with any ad slot after it or that it alone brought.
            notifyItemRangeRemoved(getItemCount(), slots - getItemCount());
        }
    }

    public TrendingData getItem(int position) {
        return earnTrendingData.get(position);
    }
}
