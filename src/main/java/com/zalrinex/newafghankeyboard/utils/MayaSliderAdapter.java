/*
 * Feeds the slider one full-size, center-cropped ImageView per slide, with its picture taken from
 * five drawables. The count is set from outside through setCount and starts at zero, so no slide
 * shows until it is called. Positions past the fifth wrap around to the start.
 */
package com.zalrinex.newafghankeyboard.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.zalrinex.newafghankeyboard.R;

/** The setup screen's slides: one picture each. */
public class MayaSliderAdapter extends SliderViewAdapter<MayaSliderAdapter.SlideViewHolder> {

    private static final int[] SLIDES = {
            R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4, R.drawable.slide_5
    };

    private final Context context;
    private int count;

    public MayaSliderAdapter(Context context) {
        this.context = context;
    }

    public void setCount(int count) {
        this.count = count;
        // Tells the slider to rebuild its pages for the new count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SlideViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SlideViewHolder viewHolder, int position) {
        // Wraps by modulo: with a count of 7, position 5 shows slide_1 and position 6 shows
        // slide_2.
        viewHolder.imageView.setImageResource(SLIDES[position % SLIDES.length]);
    }

    /** Holds one slide's picture. */
    public static class SlideViewHolder extends SliderViewAdapter.ViewHolder {
        final ImageView imageView;

        SlideViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
