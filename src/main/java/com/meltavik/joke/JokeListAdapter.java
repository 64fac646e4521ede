/*
 * Feeds a list of title strings into a list view, one row per title, reusing row views through a
 * ViewHolder kept in each row's tag. Each time a row after the first is bound, a new Facebook
 * native banner ad is created and loaded for it. When that load finishes, the holder's ad view is
 * attached, filled by populateAd and given AdChoices. Tapping a row opens Joke_pager with the
 * row's title. On every fifth row it first shows the splash screen's interstitial, if one is
 * loaded.
 */
package com.meltavik.joke;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class JokeListAdapter extends BaseAdapter {

    /**
     * Used to get the inflater, to build ads and AdChoices views, and to start Joke_pager from row
     * clicks.
     */
    Context context;

    /**
     * Copies the loaded ad's text into the row's ad layout and registers that layout with the ad;
     * mContext is not read here.
     */
    private void populateAd(NativeBannerAd nativeAd, View view, Context mContext) {
        TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = view.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is passed as clickable; the icon view goes to the SDK
        // separately as the ad's icon.
        clickableViews.add(nativeAdCallToAction);

        // Register the ad view, icon and CTA button for interaction.
        nativeAd.registerViewForInteraction(view, nativeAdIconView, clickableViews);

    }

    List<Integer> imageIds;
    List<String> titles;

    public JokeListAdapter(Context context, List<String> titles, List<Integer> imageIds) {
        this.context = context;
        this.titles = titles;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        // Row count comes from titles alone, so getItem and the click handler index titles with
        // the same positions.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the titles list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh inflater lookup is made on every call, although it is only needed when no
        // recycled view is given.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new row and holder are
        // built and stored in the view's tag; otherwise the holder from the recycled row is
        // reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.joke_hindi_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //***********************************Start Ads*******************************************//

        if (position > 0 && position % 1 == 0) {

            // The row's earlier ad is destroyed before it is replaced, and any earlier request's
            // onAdLoaded fails the identity check below.
            if (holder.bannerAd != null) {
                holder.bannerAd.destroy();
            }
            // A new ad is requested on every bind of a row at position 1 or later, so scrolling a
            // row back into view loads it again; position 0 never requests one.
            holder.bannerAd = new NativeBannerAd(context, "YOUR_PLACEMENT_ID");
            holder.bannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore callbacks for an ad that is no longer this row's ad
                    if (holder.bannerAd == null || holder.bannerAd != ad) {
                        return;
                    }
                    // adView is created detached in the holder, so it is added to the container
                    // only on the first successful load for that holder; later loads reuse it in
                    // place.
                    if (holder.adView.getParent() == null) {
                        // Inflate Native Banner Ad into this row's Container
                        holder.adContainer.addView(holder.adView);
                    }

                    // Unregister views previously bound to the ad
                    holder.bannerAd.unregisterView();


                    // Each row shows the AdChoices of its own ad, in place of any earlier one.
                    AdChoicesView adChoicesView = new AdChoicesView(context, holder.bannerAd, true);
                    // Clearing the container first stops AdChoices views from stacking up when a
                    // recycled row loads another ad.
                    holder.adChoicesContainer.removeAllViews();
                    holder.adChoicesContainer.addView(adChoicesView, 0);

                    // Setting the Text.
                    populateAd(holder.bannerAd, holder.adView, context);

                    // Logs which part of the ad was pressed, chosen by view id: the CTA button,
                    // the icon, or anything else.
                    holder.bannerAd.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                String tag;
                                String message;
                                switch (view.getId()) {
                                    case R.id.native_ad_call_to_action:
                                        tag = "Call";
                                        message = "Call to action button clicked";
                                        break;
                                    case R.id.native_icon_view:
                                        tag = "Main";
                                        message = "Main image clicked";
                                        break;
                                    default:
                                        tag = "Other";
                                        message = "Other ad component clicked";
                                }
                                Log.d(tag, message);
                            }
                            // Returning false leaves the touch unconsumed, so the ad's normal
                            // click handling still runs.
                            return false;
                        }
                    });
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Request an ad
            holder.bannerAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }

        //***********************************End Ads*******************************************//


        holder.textView.setText(titles.get(position));

        // position is captured at bind time, so the listener opens the title this row showed when
        // it was last bound.
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rows 0, 5, 10 and so on show the interstitial when it exists and is loaded, e.g.
                // position 10 gives 10 % 5 == 0. Both branches then open Joke_pager with the title
                // under the "subvalue" extra.
                if (position % 5 == 0 && Joke_Splash.interstitialAd != null && Joke_Splash.interstitialAd.isAdLoaded()) {
                    Joke_Splash.interstitialAd.show();
                    Intent intent = new Intent(context, Joke_pager.class);
                    intent.putExtra("subvalue", titles.get(position));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, Joke_pager.class);
                    intent.putExtra("subvalue", titles.get(position));
                    context.startActivity(intent);

                }

            }
        });

        // The same view is returned whether it was inflated here or recycled, now carrying this
        // position's text and listeners.
        return convertView;
    }

    /**
     * Caches a row's views and its current banner ad so a recycled row can destroy its old ad
     * before loading a new one.
     */
    public class ViewHolder {

        TextView textView;
        LinearLayout categoryLayout;
        private LinearLayout adView;
        private NativeAdLayout adContainer;
        private RelativeLayout adChoicesContainer;
        /**
         * The row's current ad; onAdLoaded compares against it so only the newest request fills
         * the row.
         */
        NativeBannerAd bannerAd;

        public ViewHolder(View view) {

            // Inner class, so it can use the adapter's context to get an inflater.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.textView = view.findViewById(R.id.hindi_layout);
            this.categoryLayout = view.findViewById(R.id.linear_category);

            //**************************************************adapter native ad*****************************************************************//

            adContainer = view.findViewById(R.id.native_banner_ad_container_adapter);
            //Native AD
            adView = (LinearLayout) inflater.inflate(R.layout.native_banneradunit_layout, adContainer, false);
            // The AdChoices container is looked up inside the separately inflated ad layout, not
            // in the row view.
            adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        }
    }
}
