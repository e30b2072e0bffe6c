// Stand-in for the styled toast library: b_2 shows a short toast with coloured text on a rounded background.
package q7;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class a_2 {

    public static class b_2 {

        public String text;
        public int textColor;
        public int backgroundColor;

        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public void show() {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            float density = context.getResources().getDisplayMetrics().density;
            int padH = Math.round(16 * density);
            int padV = Math.round(10 * density);
            TextView label = new TextView(context);
            label.setText(text);
            label.setTextColor(textColor);
            label.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(24 * density);
            label.setBackground(background);
            toast.setView(label);
            toast.show();
        }
    }
}
