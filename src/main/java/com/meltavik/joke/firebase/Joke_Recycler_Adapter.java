/*
 * Binds a list of image entries into a RecyclerView. Each row shows the entry's name with a
 * blinking animation and loads its image from a URL with Picasso. Tapping the image first reports
 * the position to the RecyclerClick callback. It then opens the entry's app URL through an
 * ACTION_VIEW intent. onCreateViewHolder loads the blink animation into a shared field before
 * building each holder, because the holder's constructor starts that animation.
 */
package com.meltavik.joke.firebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class Joke_Recycler_Adapter extends RecyclerView.Adapter<Joke_Recycler_Adapter.ViewHolder> {

    /**
     * Stored by reference; getItemCount and onBindViewHolder both read it, so changes need a
     * matching notify call.
     */
    List<Joke_ImageUp_Info> mainCCImageUploadInfoList;
    Context context;
    RecyclerClick recyclerClick;

    public interface RecyclerClick {
        void onItemClick(int position);
    }

    public Joke_Recycler_Adapter(Context con, List<Joke_ImageUp_Info> imageUploadInfos, RecyclerClick recyclerClick) {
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

            // Reads the adapter's animBlink field, so it relies on onCreateViewHolder having
            // loaded the animation just before.
            imageNameTextView.startAnimation(animBlink);

        }
    }

    @Override
    public int getItemCount() {

        return mainCCImageUploadInfoList.size();
    }

    /**
     * Reloaded on every onCreateViewHolder call, so each new holder gets the most recently loaded
     * Animation instance.
     */
    Animation animBlink;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Joke_ImageUp_Info UploadInfo = mainCCImageUploadInfoList.get(position);

        holder.imageNameTextView.setText(UploadInfo.getImageName());

        // Picasso loads the image asynchronously into the row's ImageView.
        Picasso.with(context).load(UploadInfo.getImageURL()).into(holder.imageView);

        holder.imageNameTextView.setSelected(true);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback is told first, using the position captured when the row was bound,
                // and the browser intent follows.
                recyclerClick.onItemClick(position);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UploadInfo.getAppURL()));
                // NEW_TASK allows the start from a context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_items, parent, false);

        // Must run before the ViewHolder is constructed, since that constructor starts this
        // animation.
        animBlink = AnimationUtils.loadAnimation(parent.getContext(), R.anim.alpha);

        return new ViewHolder(view);
    }

}
