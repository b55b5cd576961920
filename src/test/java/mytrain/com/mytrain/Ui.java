package mytrain.com.mytrain;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Drives the screens as a user does: typing, reading the station popup and lists. */
public final class Ui {

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types the letters one at a time, as a keyboard does. */
    public static void type(EditText field, String letters) {
        for (char c : letters.toCharArray()) {
            field.getText().append(c);
            idle(50);
        }
    }

    /** The list in the station popup that shows now, or null when none shows. */
    public static RecyclerView popupList(Activity activity) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            RecyclerView list = find(windows.get(i), RecyclerView.class);
            if (list != null && windows.get(i) != activity.getWindow().getDecorView()) {
                return list;
            }
        }
        return null;
    }

    /** The texts of the view with the given id in each row that the list shows. */
    public static List<String> column(RecyclerView list, int id) {
        idle(50);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    /** Types into the field and picks the popup row of the station with that name. */
    public static void pickStation(Activity activity, EditText field, String letters, String name) {
        type(field, letters);
        RecyclerView list = popupList(activity);
        list.getChildAt(column(list, R.id.stationName).indexOf(name)).performClick();
        idle(300);
    }

    /** The rows that a train list shows: section titles, and trains as "name | number, travel time". */
    public static List<String> trainRows(RecyclerView list) {
        idle(400);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.stationNumber), name = row.findViewById(R.id.tvTrainName);
            rows.add(name == null ? title.getText().toString()
                    : name.getText() + " | " + ((TextView) row.findViewById(R.id.tvTrainNumber)).getText());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
