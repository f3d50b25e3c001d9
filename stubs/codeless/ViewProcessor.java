// Stand-in for the Facebook SDK's codeless view processor: notes the text fields it was given.
package codeless;

import android.view.View;

import com.facebook.i_2;

import java.util.ArrayList;
import java.util.List;

public final class ViewProcessor {
    public static i_2 instance;
    public final List<View> processed = new ArrayList<>();

    public void process(View view) {
        processed.add(view);
    }
}
