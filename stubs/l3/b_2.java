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
        Context context = builder.context;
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
        header.setBackgroundColor(builder.headerColor);
        header.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(builder.icon);
        header.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad / 2);
        root.addView(title);

        TextView description = new TextView(context);
        description.setText(builder.description);
        description.setTextColor(Color.DKGRAY);
        description.setGravity(Gravity.CENTER);
        description.setPadding(pad, 0, pad, pad);
        root.addView(description);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad / 2, 0, pad / 2, pad / 2);
        Button negative = new Button(context);
        negative.setText(builder.negativeText);
        negative.setOnClickListener(v -> onButton(dialog, builder.onNegative, h2.b_2.NEGATIVE));
        buttons.addView(negative);
        Button positive = new Button(context);
        positive.setText(builder.positiveText);
        positive.setOnClickListener(v -> onButton(dialog, builder.onPositive, h2.b_2.POSITIVE));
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
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
    }

    public static class a_2 {

        public Context context;
        public boolean autoDismiss;
        public Drawable icon;
        public int headerColor;
        public String title;
        public String description;
        public String positiveText;
        public String negativeText;
        public g_2.d_2 onPositive;
        public g_2.d_2 onNegative;
        public boolean cancelable = true;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 setCancelable(Boolean cancelable) {
            this.cancelable = cancelable == null || cancelable;
            return this;
        }
    }
}
