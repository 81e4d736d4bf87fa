// Stand-in for the TSProgressBar library, which no registry serves: a plain indeterminate spinner
// that a layout can declare.
package cloud.techstar.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TSProgressBar extends ProgressBar {
    public TSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
