// Stand-in for the image slider library's SliderViewAdapter: view-holder style slides bridged to a PagerAdapter.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Unlike the library's SliderViewAdapter, which is itself a PagerAdapter, this one wraps a
 * separate PagerAdapter that SliderView sets on its pager.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    SliderView sliderView;

    final PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return SliderViewAdapter.this.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ViewHolder) object).itemView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VH holder = onCreateViewHolder(container);
            onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((ViewHolder) object).itemView);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        pagerAdapter.notifyDataSetChanged();
        if (sliderView != null) {
            sliderView.rebuildIndicators();
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
