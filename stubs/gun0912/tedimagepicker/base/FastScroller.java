// Stand-in for TedImagePicker's FastScroller (gun0912.tedimagepicker.base): only the
// layout_ted_image_picker_content layout and its binding name it, and no code reads it, so it is a plain View.
package gun0912.tedimagepicker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastScroller extends View {

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
