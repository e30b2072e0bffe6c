// Stand-in for the image slider library's indicator class: holds the indicator click listener interface.
package a8;

public class a_2 {

    public interface a_3 {
        void onIndicatorClicked(int position);
    }
}
