/*
 * Shows each item of a list as one swipeable page holding a scrollable text view. Each page view
 * is inflated when the pager asks for it. It is added to the container and returned as its own
 * key. That view is then matched by identity in isViewFromObject and removed in destroyItem.
 */
package com.meltavik.joke;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class JokePagerAdapter extends PagerAdapter {

    Activity activity;
    List items;

    public JokePagerAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count comes from the raw list, with no type checks on its elements.
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.joke_pager_layou, container, false);

        TextView pagerTextView = rootView.findViewById(R.id.values);
        pagerTextView.setMovementMethod(new ScrollingMovementMethod());
        // Any element is shown through toString(), so the list can hold strings or any other
        // objects.
        pagerTextView.setText(items.get(position).toString());

        container.addView(rootView);

        // The view itself is the key object, which is why destroyItem can cast it back to View.
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
