/*
 * Runs a four-page introduction carousel. A ViewPager backed by SectionsPagerAdapter creates one
 * PlaceholderFragment per page, and each fragment inflates its own layout from a 1-based section
 * number. A page-change listener keeps the shared `page` field, the indicator dots, the background
 * colour and the next/finish button visibility in step with the visible page. The next button
 * advances by incrementing `page`. Skip, finish, back and the toolbar up arrow all start
 * MayaHomeActivity and close this screen.
 */
package com.zalrinex.newafghankeyboard.activities;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrinex.newafghankeyboard.R;

public class MayaPagerActivity extends AppCompatActivity {


    public SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    public ImageButton mNextBtn;
    public Button mSkipBtn, mFinishBtn;
    public ImageView zero, one, two, three, four;
    /**
     * Dots ordered by page position, so an array index doubles as a page index in
     * updateIndicators.
     */
    public ImageView[] indicators;
    /**
     * Index of the visible page, 0 to 3. It is written by onPageSelected and incremented by the
     * next button, so a swipe and a button press continue from the same value.
     */
    public int page = 0;
    public CoordinatorLayout mCoordinator;

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it opens the home screen and finishes this
        // one, so the carousel is not left on the stack.
        Intent main = new Intent(MayaPagerActivity.this, MayaHomeActivity.class);
        MayaPagerActivity.this.startActivity(main);
        MayaPagerActivity.this.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_pager);

        // The adapter is built from the support fragment manager so the pager can host and restore
        // the page fragments.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Fetching the next, skip and finish button
        mNextBtn = findViewById(R.id.intro_btn_next);
        mSkipBtn = findViewById(R.id.intro_btn_skip);
        mFinishBtn = findViewById(R.id.intro_btn_finish);
        zero = findViewById(R.id.intro_indicator_0);
        one = findViewById(R.id.intro_indicator_1);
        two = findViewById(R.id.intro_indicator_2);
        three = findViewById(R.id.intro_indicator_3);

        mCoordinator = findViewById(R.id.main_content);

        // Order must match page positions 0 to 3, because updateIndicators compares each index
        // with the page number.
        indicators = new ImageView[]{zero, one, two, three,};

        // Set an adapter onto the ViewPager
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The change listener is attached only further down, so it does not fire for this initial
        // item; the first dot is highlighted directly instead.
        mViewPager.setCurrentItem(page);
        updateIndicators(page);

        // All four colours resolve to the same resource, so the scroll blend and the per-page
        // switch currently produce one constant background; the separate values let each page be
        // tinted independently.
        final int color1 = ContextCompat.getColor(this, R.color.positive_color);
        final int color2 = ContextCompat.getColor(this, R.color.positive_color);
        final int color3 = ContextCompat.getColor(this, R.color.positive_color);
        final int color4 = ContextCompat.getColor(this, R.color.positive_color);

        final int[] colorList = new int[]{color1, color2, color3, color4};
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /*
                This method will be invoked when the current page is scrolled
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Blend the background between the current and the next page colour
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colorList[position], colorList[position == 3 ? position : position + 1]);
                // positionOffset runs from 0 to 1 while moving from `position` toward `position +
                // 1`; on the last page the end colour is clamped to index 3 to stay inside the
                // 4-entry array. Example: position 1 with offset 0.5 gives the colour halfway
                // between colorList[1] and colorList[2].
                mViewPager.setBackgroundColor(colorUpdate);
            }

            @Override
            public void onPageSelected(int position) {

                // Stored so that the next button continues from a page reached by swiping.
                page = position;

                updateIndicators(page);

                // Once a page settles, its exact colour replaces any partial blend left by
                // onPageScrolled.
                switch (position) {
                    case 0:
                        mViewPager.setBackgroundColor(color1);
                        break;
                    case 1:
                        mViewPager.setBackgroundColor(color2);
                        break;
                    case 2:
                        mViewPager.setBackgroundColor(color3);
                        break;
                    case 3:
                        mViewPager.setBackgroundColor(color4);
                        break;
                }


                // On the last page (3) next is replaced by finish; on pages 0 to 2 next shows and
                // finish hides.
                mNextBtn.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                mFinishBtn.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Viewpager on next button click
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While next is visible the page is at most 2, because onPageSelected hides the
                // button on page 3, so the new index stays within 0 to 3.
                page += 1;
                mViewPager.setCurrentItem(page, true);

            }
        });
        // Skip button opens the home screen
        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main = new Intent(MayaPagerActivity.this, MayaHomeActivity.class);
                MayaPagerActivity.this.startActivity(main);
                MayaPagerActivity.this.finish();
                // finishAffinity also closes the activities below this one in the task, so
                // pressing back from home does not return to earlier screens.
                MayaPagerActivity.this.finishAffinity();
            }
        });
        // Finish button opens the home screen
        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main = new Intent(MayaPagerActivity.this, MayaHomeActivity.class);
                MayaPagerActivity.this.startActivity(main);
                MayaPagerActivity.this.finish();
                MayaPagerActivity.this.finishAffinity();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dot at index `page` gets the selected drawable and every other dot gets the unselected
     * one; a page outside 0 to 3 leaves all of them unselected.
     */
    public void updateIndicators(int page) {

        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(
                    i == page ? R.drawable.indicator_selected : R.drawable.indicator_unselected
            );
        }
    }

    public static class PlaceholderFragment extends Fragment {

        /**
         * Key under which the 1-based section number is kept in the fragment's arguments bundle,
         * which the framework retains when it recreates the fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Sections 1 to 4 each return their own layout at once, and the adapter only passes 1
            // to 4. Any other number falls through to the code below, which reuses the first
            // layout and writes the number into section_label.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
                View rootView = inflater.inflate(R.layout.maya_fragment_pager1, container, false);
                return rootView;
            }else if (getArguments().getInt(ARG_SECTION_NUMBER) == 2) {
                View rootView = inflater.inflate(R.layout.maya_fragment_pager2, container, false);
                return rootView;
            }else if (getArguments().getInt(ARG_SECTION_NUMBER) == 3) {
                View rootView = inflater.inflate(R.layout.maya_fragment_pager3, container, false);
                return rootView;
            }else if (getArguments().getInt(ARG_SECTION_NUMBER) == 4) {
                View rootView = inflater.inflate(R.layout.maya_fragment_pager4, container, false);
                return rootView;
            }
            View rootView = inflater.inflate(R.layout.maya_fragment_pager1, container, false);

            TextView textView = rootView.findViewById(R.id.section_label);
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));

            return rootView;
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {


        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pager positions are 0-based but sections are 1-based. For example, position 2
            // becomes section 3 and inflates maya_fragment_pager3.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must stay in agreement with the four dots, the four-entry colour list and the
            // `position == 3` checks in the listener.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // One title per position 0 to 3; any other position gets null.
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
                case 3:
                    return "SECTION 4";
            }
            return null;
        }


    }
}
