package j7;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.zalrinex.newafghankeyboard.R;

/** The setup screen's slides: one picture each. */
public class d_2 extends SliderViewAdapter<d_2.a_2> {

    private static final int[] SLIDES = {
            R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4, R.drawable.slide_5
    };

    private final Context context;
    private int count;

    public d_2(Context context) {
        this.context = context;
    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new a_2(imageView);
    }

    @Override
    public void onBindViewHolder(a_2 viewHolder, int position) {
        viewHolder.imageView.setImageResource(SLIDES[position % SLIDES.length]);
    }

    /** Holds one slide's picture. */
    public static class a_2 extends SliderViewAdapter.ViewHolder {
        final ImageView imageView;

        a_2(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
