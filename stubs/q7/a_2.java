// Stand-in for the styled toast library: b_2 shows a short toast with coloured text on a rounded background.
package q7;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class a_2 {

    public static class b_2 {

        public String c;
        public int b;
        public int a;

        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public void a() {
            Toast toast = Toast.makeText(context, c, Toast.LENGTH_SHORT);
            float density = context.getResources().getDisplayMetrics().density;
            int padH = Math.round(16 * density);
            int padV = Math.round(10 * density);
            TextView text = new TextView(context);
            text.setText(c);
            text.setTextColor(b);
            text.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(a);
            background.setCornerRadius(24 * density);
            text.setBackground(background);
            toast.setView(text);
            toast.show();
        }
    }
}
