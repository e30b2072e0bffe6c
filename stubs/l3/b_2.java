// Stand-in for the styled dialog library's popup: a coloured header with an icon, a title,
// a description and positive/negative buttons, built in code and shown as an h2.g_2 dialog.
package l3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import h2.g_2;

public class b_2 {

    private final a_2 builder;

    public b_2(a_2 builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.a;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        g_2 dialog = new g_2(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        FrameLayout header = new FrameLayout(context);
        header.setBackgroundColor(builder.h);
        header.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(builder.f);
        header.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(builder.i);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad / 2);
        root.addView(title);

        TextView description = new TextView(context);
        description.setText(builder.j);
        description.setTextColor(Color.DKGRAY);
        description.setGravity(Gravity.CENTER);
        description.setPadding(pad, 0, pad, pad);
        root.addView(description);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad / 2, 0, pad / 2, pad / 2);
        Button negative = new Button(context);
        negative.setText(builder.m);
        negative.setOnClickListener(v -> onButton(dialog, builder.o, h2.b_2.NEGATIVE));
        buttons.addView(negative);
        Button positive = new Button(context);
        positive.setText(builder.l);
        positive.setOnClickListener(v -> onButton(dialog, builder.n, h2.b_2.POSITIVE));
        buttons.addView(positive);
        root.addView(buttons);

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.show();
    }

    private void onButton(g_2 dialog, g_2.d_2 callback, h2.b_2 which) {
        if (callback != null) {
            callback.onClick(dialog, which);
        }
        if (builder.c) {
            dialog.dismiss();
        }
    }

    public static class a_2 {

        public Context a;
        public boolean c;
        public Drawable f;
        public int h;
        public String i;
        public String j;
        public String l;
        public String m;
        public g_2.d_2 n;
        public g_2.d_2 o;
        public boolean cancelable = true;

        public a_2(Context context) {
            a = context;
        }

        public a_2 a(Boolean cancelable) {
            this.cancelable = cancelable == null || cancelable;
            return this;
        }
    }
}
