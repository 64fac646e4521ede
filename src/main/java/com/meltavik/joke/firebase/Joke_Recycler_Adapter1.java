/*
 * Binds a list of image entries into a RecyclerView. Each row shows the entry's name with a
 * blinking animation and loads its image from its URL through Picasso. Tapping an image only
 * passes the row's bound position to the RecyclerClick callback, and the caller decides what
 * happens next. The blink animation is loaded into a shared field in onCreateViewHolder. It must
 * be loaded before the ViewHolder constructor runs, because the constructor starts it.
 */
package com.meltavik.joke.firebase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.joke.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Joke_Recycler_Adapter1 extends RecyclerView.Adapter<Joke_Recycler_Adapter1.ViewHolder> {

    List<Joke_ImageUp_Info> mainCCImageUploadInfoList;
    Context context;
    RecyclerClick recyclerClick;

    public interface RecyclerClick {
        void onItemClick(int position);
    }

    public Joke_Recycler_Adapter1(Context con, List<Joke_ImageUp_Info> imageUploadInfos, RecyclerClick recyclerClick) {

        this.mainCCImageUploadInfoList = imageUploadInfos;
        this.context = con;
        this.recyclerClick = recyclerClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView imageNameTextView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            imageNameTextView = itemView.findViewById(R.id.ImageNameTextView);

            // Depends on animBlink having been set by onCreateViewHolder just before this
            // constructor runs.
            imageNameTextView.startAnimation(animBlink);

        }
    }

    @Override
    public int getItemCount() {

        return mainCCImageUploadInfoList.size();
    }

    /**
     * Replaced on each onCreateViewHolder call and read by each new holder.
     */
    Animation animBlink;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Joke_ImageUp_Info UploadInfo = mainCCImageUploadInfoList.get(position);

        holder.imageNameTextView.setText(UploadInfo.getImageName());

        Picasso.with(context).load(UploadInfo.getImageURL()).into(holder.imageView);

        holder.imageNameTextView.setSelected(true);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time.
                recyclerClick.onItemClick(position);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_items, parent, false);

        // Loaded before the holder is built, because the holder's constructor starts it right
        // away.
        animBlink = AnimationUtils.loadAnimation(parent.getContext(), R.anim.alpha);

        return new ViewHolder(view);
    }

}
