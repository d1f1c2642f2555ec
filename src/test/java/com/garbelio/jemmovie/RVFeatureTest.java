/*
 * Builds a 300x350 RecyclerView of four 100 px items in a bare activity and attaches
 * Amir_RVFeature to it. A B4A BA routes the feature's events to Subs. makeList runs before each
 * test; the tests then scroll and compare item heights and raised events. heights() reads the
 * heights the feature writes into the children's layout params.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

import com.sylavio.rvplugins.Amir_RVFeature;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Amir_RVFeature on a vertical list: items near the top grow towards the featured height as it scrolls. */
public class RVFeatureTest extends AppTest {
    /** The module whose subs receive the feature's events: "big" or "small", position, offset. */
    public static class Subs {
        /**
         * Events in the order they were raised, with each offset cut to an int.
         */
        final List<String> events = new ArrayList<>();

        /**
         * BA finds these subs by name after loadHtSubs, following B4A's _eventname_event naming;
         * the "_feat_" prefix matches the "Feat" name passed to Initialize.
         */
        public void _feat_onitembigresize(Object view, int position, float offset) {
            events.add("big " + position + " " + (int) offset);
        }

        public void _feat_onitemsmallresize(Object view, int position, float offset) {
            events.add("small " + position + " " + (int) offset);
        }
    }

    private RecyclerView rv;
    /**
     * Kept so the tests can check that the feature replaces it and hands this same object back
     * when disabled.
     */
    private LinearLayoutManager plain;
    private Subs subs;
    private Amir_RVFeature feature;

    @Before
    public void makeList() {
        Activity screen = start(Activity.class);
        FrameLayout root = new FrameLayout(screen);
        screen.setContentView(root);
        rv = new RecyclerView(screen);
        plain = new LinearLayoutManager(screen);
        rv.setLayoutManager(plain);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                // Every item starts at 100 px; the feature resizes items by changing this
                // layout-params height.
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(v) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 4;
            }
        });
        root.addView(rv, new FrameLayout.LayoutParams(300, 350));
        subs = new Subs();
        // The inner BA binds to the activity; the outer one makes subs the target its events are
        // raised on.
        BA ba = new BA(new BA(screen, null, null, "com.garbelio.jemmovie", "rvfeaturetest"), subs, null, "rvfeaturetest");
        ba.loadHtSubs(Subs.class);
        feature = new Amir_RVFeature();
        feature.Initialize(ba, rv, "Feat");
        // 100 px is the normal height and 200 px the featured height.
        feature.SetSize(100, 200);
        // Lets the first layout and the first resize pass run.
        run(100);
    }

    private int[] heights() {
        int[] h = new int[rv.getChildCount()];
        for (int i = 0; i < h.length; i++)
            h[i] = rv.getChildAt(i).getLayoutParams().height;
        return h;
    }

    /** The height is 200 - distance / 2 up to 200 px from the top, then 100; offsets are (laid-out height - 100)%. */
    @Test
    public void scrollingResizesByDistanceFromTheTop() {
        // The feature installs its own LinearLayoutManager in place of plain.
        assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager);
        assertFalse(rv.getLayoutManager() == plain);
        // the first layout: tops 0, 100, 200, 300, the top item featured
        assertArrayEquals(new int[] {200, 150, 100, 100}, heights());
        assertEquals("big 0 0", subs.events.get(0));

        subs.events.clear();
        feature.setPaddingLastItem(true);
        rv.scrollBy(0, 50);
        // tops -50, 150, 300, 400; scrolling down, the second child gets the big event; the last
        // item (all items on show) keeps the featured height
        assertArrayEquals(new int[] {175, 125, 100, 200}, heights());
        assertEquals(List.of("small 0 100", "big 1 50", "small 2 0", "small 3 0"), subs.events);

        subs.events.clear();
        rv.scrollBy(0, -10);
        // scrolling up: the first child gets the big event
        assertArrayEquals(new int[] {180, 120, 100}, heights());
        assertEquals(List.of("big 0 100", "small 1 50", "small 2 0"), subs.events);
    }

    @Test
    public void disabledGivesBackThePlainListAndRaisesNothing() {
        feature.setEnabled(false);
        // Disabling puts the original manager back.
        assertSame(plain, rv.getLayoutManager());
        run(100);
        subs.events.clear();
        int[] before = heights();
        rv.scrollBy(0, 50);
        assertTrue(subs.events.isEmpty());
        // Only the children on show before the scroll are compared, since the number of children
        // can change with scrolling.
        assertArrayEquals(before, java.util.Arrays.copyOf(heights(), before.length));
        feature.setEnabled(true);
        run(100);
        // After re-enabling, scrolling raises events again.
        rv.scrollBy(0, -20);
        assertFalse(subs.events.isEmpty());
        View v = rv.getChildAt(0);
        feature.SetViewAlpha(v, 50);
        // SetViewAlpha takes a percentage: 50 becomes an alpha of 0.5.
        assertEquals(0.5f, v.getAlpha(), 0.001f);
    }
}
