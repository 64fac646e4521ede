/*
 * Robolectric tests of both activities. start builds Joke_Splash and drains the main looper, tap
 * clicks a row's category view and returns the intent it started, and assertOpensPager checks that
 * the intent names Joke_pager with the row's title. Database tests point the firebase.database
 * property at a temporary JSON file, which is cleared after each test. Ad shows and clicks are
 * seen through log tags.
 */
package com.meltavik.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JokeAppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.joke_titles);

    @After
    public void clearDatabase() {
        // Otherwise a file set by one test would stay set for later tests in the same JVM.
        System.clearProperty("firebase.database");
    }

    private Joke_Splash start() {
        Joke_Splash activity = Robolectric.buildActivity(Joke_Splash.class).setup().get();
        // NativeBannerAd's loadAd posts onAdLoaded to the main looper, so idling here fills the ad
        // rows before any assert.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent tap(ListView list, int position) {
        list.getChildAt(position).findViewById(R.id.linear_category).performClick();
        // getNextStartedActivity removes what it returns, so each tap's intent is read once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertOpensPager(Intent intent, int position) {
        assertEquals(Joke_pager.class.getName(), intent.getComponent().getClassName());
        assertEquals(titles[position], intent.getStringExtra("subvalue"));
    }

    @Test
    public void startListsTitlesAndTapOpensPager() {
        ListView list = start().findViewById(R.id.listView);

        assertTrue(Joke_Splash.interstitialAd.isAdLoaded());
        assertEquals(titles.length, list.getAdapter().getCount());
        assertEquals(titles[1], ((TextView) list.getChildAt(1).findViewById(R.id.hindi_layout)).getText().toString());
        assertOpensPager(tap(list, 1), 1);
    }

    @Test
    public void interstitialShowsAtPositionZeroOnlyWhenLoaded() {
        Joke_Splash activity = start();
        ListView list = activity.findViewById(R.id.listView);

        assertOpensPager(tap(list, 0), 0);
        // One log means the loaded ad was shown on the row 0 tap.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertOpensPager(tap(list, 1), 1);
        // A fresh ad that was never loaded, so the next row 0 tap must still open the pager but
        // show nothing.
        Joke_Splash.interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
        assertOpensPager(tap(list, 0), 0);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void everyRowAfterTheFirstShowsItsOwnAd() {
        ListView list = start().findViewById(R.id.listView);

        // Row 0 gets no native ad; rows 1 and 2 each get one, with its own AdChoices view.
        assertEquals(0, ((ViewGroup) list.getChildAt(0).findViewById(R.id.native_banner_ad_container_adapter)).getChildCount());
        View[] choices = new View[3];
        for (int row = 1; row <= 2; row++) {
            ViewGroup container = list.getChildAt(row).findViewById(R.id.native_banner_ad_container_adapter);
            assertEquals(1, container.getChildCount());
            View adView = container.getChildAt(0);
            assertFalse(((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
            assertEquals(View.VISIBLE, adView.findViewById(R.id.native_ad_call_to_action).getVisibility());
            ViewGroup adChoices = adView.findViewById(R.id.ad_choices_container);
            assertEquals(1, adChoices.getChildCount());
            choices[row] = adChoices.getChildAt(0);
            assertTrue(choices[row] instanceof AdChoicesView);
        }
        assertNotSame(choices[1], choices[2]);

        // Kept across the rebind below, which passes row 2 back as convertView; the later asserts
        // need this to stay row 2's button.
        View callToAction = list.getChildAt(2).findViewById(R.id.native_ad_call_to_action);
        // The stub hands touches of registered views to the ad's touch listener, which the test
        // expects to log under tag Call.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        callToAction.dispatchTouchEvent(down);
        assertEquals("Call to action button clicked", ShadowLog.getLogsForTag("Call").get(0).msg);

        // Rebinding the row releases its old ad before the new one loads.
        list.getAdapter().getView(2, list.getChildAt(2), list);
        // The new ad has not loaded yet and the old one dropped its views, so this touch adds no
        // log.
        callToAction.dispatchTouchEvent(down);
        assertEquals(1, ShadowLog.getLogsForTag("Call").size());
        // Runs the posted load; the button is registered again and the next touch logs.
        shadowOf(Looper.getMainLooper()).idle();
        callToAction.dispatchTouchEvent(down);
        assertEquals(2, ShadowLog.getLogsForTag("Call").size());
    }

    @Test
    public void pagerShowsTheJokesOfTheTitle() {
        // The test pairs titles[1] with jokes_teacher, the array Joke_pager should pick at that
        // index.
        String[] jokes = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.jokes_teacher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Joke_pager.class).putExtra("subvalue", titles[1]);
        ViewPager pager = Robolectric.buildActivity(Joke_pager.class, intent).setup().get().findViewById(R.id.viewPager);

        assertEquals(jokes.length, pager.getAdapter().getCount());
        for (int page = 0; page < jokes.length; page++) {
            // ViewPager keeps only nearby pages as children, in no set order, so each page is made
            // current and any child may hold its text.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            boolean shown = false;
            for (int child = 0; child < pager.getChildCount(); child++) {
                TextView text = pager.getChildAt(child).findViewById(R.id.values);
                shown |= text.getText().toString().equals(jokes[page]);
            }
            assertTrue(jokes[page], shown);
        }
    }

    @Test
    public void newReleaseCardsOpenTheirApp() throws Exception {
        File database = folder.newFile("database.json");
        // Gson's JsonObject keeps key order, so child b becomes the second card, at position 1.
        Files.write(database.toPath(), ("{\"root\":{\"Example Studio\":{\"New Release\":{"
                + "\"a\":{\"imageName\":\"First\",\"imageURL\":\"file:///none/first.png\",\"appURL\":\"https://example.com/first\"},"
                + "\"b\":{\"imageName\":\"Second\",\"imageURL\":\"file:///none/second.png\",\"appURL\":\"https://example.com/second\"}}}}}").getBytes());
        System.setProperty("firebase.database", database.getPath());
        RecyclerView cards = start().findViewById(R.id.recyclerView);

        assertEquals(2, cards.getChildCount());
        assertEquals("Second", ((TextView) cards.getChildAt(1).findViewById(R.id.ImageNameTextView)).getText().toString());
        cards.getChildAt(1).findViewById(R.id.imageView).performClick();
        // onItemClick logs the position, and the card also starts a view intent for its appURL.
        assertEquals("Clicked position 1", ShadowLog.getLogsForTag("NewRelease").get(0).msg);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/second", view.getDataString());
    }

    @Test
    public void unreadableDatabaseLeavesNoCards() {
        // A missing file makes the reference call onCancelled, so no card is added and the
        // activity keeps running.
        System.setProperty("firebase.database", new File(folder.getRoot(), "missing.json").getPath());
        Joke_Splash activity = start();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
