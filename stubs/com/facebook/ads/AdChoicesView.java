// Stand-in for the ad network's AdChoicesView: a label that belongs to one ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        // Ad and expandable are ignored here.
        setText("AdChoices");
    }
}
