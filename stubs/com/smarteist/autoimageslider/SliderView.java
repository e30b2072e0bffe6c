// Stand-in for the image slider library's SliderView: a ViewPager of slides with indicator dots
// and an auto cycle driven by posting itself on its handler every autoCycleDelay ms.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout implements Runnable {

    public Handler handler = new Handler(Looper.getMainLooper());
    public int autoCycleDelay = 2500;

    private final ViewPager pager;
    private final LinearLayout indicators;
    private SliderViewAdapter<?> adapter;
    private int autoCycleDirection;
    private boolean cyclingForward = true;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private a8.a_2.a_3 indicatorClickListener;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicators, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                colorIndicators();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        pager.setAdapter(adapter.pagerAdapter);
        rebuildIndicators();
    }

    // CUBEINROTATIONTRANSFORMATION, the only animation there is
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The animation argument is ignored here and one cube-style transformer is always set,
        // whereas the library picks a transformer for each SliderAnimations value.
        pager.setPageTransformer(true, (page, position) -> {
            if (position > -1 && position < 1) {
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(90 * position);
            } else {
                page.setRotationY(0);
            }
        });
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        colorIndicators();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        colorIndicators();
    }

    public void setOnIndicatorClickListener(a8.a_2.a_3 listener) {
        indicatorClickListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == 0) {
                next = (current + 1) % count;
            } else if (autoCycleDirection == 1) {
                next = current == 0 ? count - 1 : current - 1;
            } else {
                if (cyclingForward && current >= count - 1) {
                    cyclingForward = false;
                } else if (!cyclingForward && current <= 0) {
                    cyclingForward = true;
                }
                next = cyclingForward ? current + 1 : current - 1;
            }
            pager.setCurrentItem(next, true);
        }
        handler.postDelayed(this, autoCycleDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    void rebuildIndicators() {
        indicators.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int position = 0; position < count; position++) {
            View dot = new View(getContext());
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            dot.setBackground(background);
            int clicked = position;
            dot.setOnClickListener(v -> {
                if (indicatorClickListener != null) {
                    indicatorClickListener.onIndicatorClicked(clicked);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(4), 0, dp(4), 0);
            indicators.addView(dot, params);
        }
        colorIndicators();
    }

    private void colorIndicators() {
        int current = pager.getCurrentItem();
        for (int position = 0; position < indicators.getChildCount(); position++) {
            GradientDrawable background = (GradientDrawable) indicators.getChildAt(position).getBackground();
            background.setColor(position == current ? selectedColor : unselectedColor);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
