/*
 * Builds the launcher screen in onCreate. It creates and loads the shared interstitial, fills a
 * ListView from the joke_titles array and binds a horizontal RecyclerView to the newReleases list.
 * A value listener on the database path held in Joke_Constant_Gobles refills that same list from
 * the node's children and tells the adapter to redraw. The adapter and the listener therefore
 * share one list object. Card taps come back through onItemClick, which only logs the position.
 */
package com.meltavik.joke;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.meltavik.joke.firebase.Joke_Constant_Gobles;
import com.meltavik.joke.firebase.Joke_ImageUp_Info;
import com.meltavik.joke.firebase.Joke_Recycler_Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher screen: loads the interstitial, lists the joke titles and shows the New Release
 * cards read from the database.
 */
public class Joke_Splash extends Activity implements Joke_Recycler_Adapter.RecyclerClick {

    /**
     * Static, so code outside this activity reaches the ad; the tests read it and also swap in a
     * fresh, unloaded one.
     */
    public static InterstitialAd interstitialAd;

    /**
     * The recycler adapter keeps this very list, so it must be changed in place and never
     * reassigned.
     */
    List<Joke_ImageUp_Info> newReleases = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joke_splash);

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        ListView listView = findViewById(R.id.listView);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.joke_titles));
        listView.setAdapter(new JokeListAdapter(this, titles, null));

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new Joke_Recycler_Adapter(getApplicationContext(), newReleases, this));

        FirebaseDatabase.getInstance().getReference(Joke_Constant_Gobles.STORAGE_PATH_UPLOADS_newreleces)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each change delivers the whole node, so clearing first keeps cards from
                        // doubling: a node with two children always gives two cards.
                        newReleases.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            newReleases.add(snapshot.getValue(Joke_ImageUp_Info.class));
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // The cards list stays empty and the activity keeps running.
                        Log.e("NewRelease", databaseError.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        Log.d("NewRelease", "Clicked position " + position);
    }
}
