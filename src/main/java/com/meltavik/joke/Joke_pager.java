/*
 * Finds the position of the passed title in joke_titles and takes the string-array resource at
 * that same position in the jokes typed array. It then hands those strings to a ViewPager, one
 * joke per page.
 */
package com.meltavik.joke;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.Arrays;

/**
 * Shows the jokes of the title given as extra "subvalue", one per page.
 */
public class Joke_pager extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joke_pager);

        String title = getIntent().getStringExtra("subvalue");
        int index = Arrays.asList(getResources().getStringArray(R.array.joke_titles)).indexOf(title);
        TypedArray jokes = getResources().obtainTypedArray(R.array.jokes);
        String[] items = getResources().getStringArray(jokes.getResourceId(index, 0));
        // The id is read before this, because the typed array must not be touched after recycle.
        jokes.recycle();

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new JokePagerAdapter(this, Arrays.asList(items)));
    }
}
