/*
 * Drives the onboarding pager screen under Robolectric. Each test builds a fresh, fully set-up
 * activity, clicks its buttons and checks the page position, the indicator drawables and the
 * button visibility. It also checks that leaving by Finish, Skip or Back starts the home activity
 * and finishes the pager.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalrinex.newafghankeyboard.activities.MayaHomeActivity;
import com.zalrinex.newafghankeyboard.activities.MayaPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PagerActivityTest extends AppTest {

    private MayaPagerActivity start() {
        return Robolectric.buildActivity(MayaPagerActivity.class).setup().get();
    }

    private static int indicator(MayaPagerActivity pager, int index) {
        // Reads back which drawable resource the indicator's background was inflated from, so a
        // selected dot can be told from an unselected one by resource id.
        return shadowOf(pager.indicators[index].getBackground()).getCreatedFromResId();
    }

    private static void assertOpensHome(MayaPagerActivity pager) {
        assertEquals(MayaHomeActivity.class.getName(),
                shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void nextMovesPageAndIndicatorAndTheLastPageShowsFinish() {
        MayaPagerActivity pager = start();
        ViewPager viewPager = pager.findViewById(R.id.container);
        assertEquals(R.drawable.indicator_selected, indicator(pager, 0));

        pager.mNextBtn.performClick();
        // Lets queued main-thread work run so the page change and its indicator update are applied
        // before the asserts read them.
        idleFor(1000);
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(R.drawable.indicator_unselected, indicator(pager, 0));
        assertEquals(R.drawable.indicator_selected, indicator(pager, 1));

        // Two clicks with no idling between them must still land on page 3, the last page, where
        // Next is hidden and Finish is shown.
        pager.mNextBtn.performClick();
        pager.mNextBtn.performClick();
        idleFor(1000);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(View.GONE, pager.mNextBtn.getVisibility());
        assertEquals(View.VISIBLE, pager.mFinishBtn.getVisibility());
        pager.mFinishBtn.performClick();
        assertOpensHome(pager);
    }

    @Test
    public void skipAndBackOpenHome() {
        MayaPagerActivity pager = start();
        pager.mSkipBtn.performClick();
        assertOpensHome(pager);

        // A second activity is built because the first one is already finishing after Skip.
        pager = start();
        pager.onBackPressed();
        assertOpensHome(pager);
    }
}
