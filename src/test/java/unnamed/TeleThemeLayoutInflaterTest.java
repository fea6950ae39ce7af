/*
 * Checks that TeleThemeLayoutInflater, wrapping the activity's inflater, applies the
 * tele_ui_textColor and tele_ui_background attributes to views it creates. This includes views
 * made by a Factory2 set on it later. A clone made with cloneInContext stays a
 * TeleThemeLayoutInflater and returns the view of the factory set on the original.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.rimet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The meeting's inflater gives each view it makes the TeleTheme colours of its attributes. */
@RunWith(RobolectricTestRunner.class)
public class TeleThemeLayoutInflaterTest {

    @Test
    public void viewsItMakesOrItsFactoryMakesTakeTheThemeColours() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TeleThemeLayoutInflater inflater = new TeleThemeLayoutInflater(LayoutInflater.from(activity), activity);
        // Red text and a green background as ARGB; the asserts below compare against these same
        // values.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tele_ui_textColor, "#ffff0000")
                .addAttribute(R.attr.tele_ui_background, "#ff00ff00")
                .build();

        // No factory is set yet, so the view is created by name and themed: red text and a green
        // ColorDrawable background.
        TextView text = (TextView) inflater.onCreateView(null, "TextView", activity, attrs);
        assertEquals(0xffff0000, text.getCurrentTextColor());
        assertEquals(0xff00ff00, ((ColorDrawable) text.getBackground()).getColor());

        // A factory set later is asked first, and what it makes is themed too.
        TextView made = new TextView(activity);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, android.content.Context context, AttributeSet attributes) {
                return made;
            }

            @Override
            public View onCreateView(String name, android.content.Context context, AttributeSet attributes) {
                return made;
            }
        });
        // The factory's view comes back as the same instance, and it is given the red text colour
        // from attrs.
        assertSame(made, inflater.onCreateView(null, "TextView", activity, attrs));
        assertEquals(0xffff0000, made.getCurrentTextColor());
        // Cloning keeps the class, so a clone also applies the theme attributes.
        assertSame(TeleThemeLayoutInflater.class, inflater.cloneInContext(activity).getClass());
    }

    @Test
    public void aCloneAsksTheFactorySetOnTheOriginal() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TeleThemeLayoutInflater inflater = new TeleThemeLayoutInflater(LayoutInflater.from(activity), activity);
        TextView made = new TextView(activity);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, android.content.Context context, AttributeSet attributes) {
                return made;
            }

            @Override
            public View onCreateView(String name, android.content.Context context, AttributeSet attributes) {
                return made;
            }
        });
        LayoutInflater clone = inflater.cloneInContext(activity);
        // The clone's own factory returns the view made by the factory set on the original
        // inflater.
        assertSame(made, clone.getFactory2().onCreateView(null, "TextView", activity, Robolectric.buildAttributeSet().build()));
    }
}
