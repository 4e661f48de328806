/*
 * Checks the home screen and the screens it reaches by running them under Robolectric. Each test
 * starts the app's launcher activity, clicks a view, and reads the intent that the click queued.
 * It then builds the target activity from that intent with the Screens helpers. Within one test,
 * screens share the "settings" SharedPreferences, and the toast checks always read the most recent
 * toast.
 */
package pelreno.Amozesh_Simulink_Matlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelreno.Amozesh_Simulink_Matlab.Screens.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensEachScreenWithItsExtras() {
        Activity home = launcher();
        assertTrue(home instanceof HomeActivity);

        Intent list = tap(home, R.id.btnList);
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        // The plain list opens with no extras at all, which is what separates it from the
        // favourites list below.
        assertNull(list.getExtras());
        open(list);

        Intent favorites = tap(home, R.id.btnFavorite);
        assertEquals(ListActivity.class.getName(), favorites.getComponent().getClassName());
        // Favourites mode is passed as the string extras "1" and "no", not as a boolean.
        assertEquals("1", favorites.getStringExtra("favorite"));
        assertEquals("no", favorites.getStringExtra("searchTitle"));

        assertTrue(tapAndOpen(home, R.id.btnSearch) instanceof SearchActivity);
        assertTrue(tapAndOpen(home, R.id.btnSettings) instanceof SettingsActivity);
        assertTrue(tapAndOpen(home, R.id.btnAbout) instanceof AboutActivity);
    }

    @Test
    public void settingsSaveFontAndSizeAndHomePicksThemUp() {
        Activity home = launcher();
        Activity settings = tapAndOpen(home, R.id.btnSettings);
        ((Spinner) settings.findViewById(R.id.spFont)).setSelection(1);
        ((Spinner) settings.findViewById(R.id.spSize)).setSelection(2);
        // button1 is the save button. Its click writes the two spinner choices to the preferences.
        settings.findViewById(R.id.button1).performClick();

        SharedPreferences sp = home.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Spinner positions map to stored values: font position 1 is saved as "normal" and size
        // position 2 as 21f.
        assertEquals("normal", sp.getString("font", null));
        assertEquals(21f, sp.getFloat("size", 0), 0);
        assertEquals("تنظیمات ثبت شد!", ShadowToast.getTextOfLatestToast());
        // The preview text takes the new size at once, and a settings screen opened from home
        // stays open after saving.
        assertEquals(21f, ((android.widget.TextView) settings.findViewById(R.id.txtSize)).getTextSize(), 0);
        assertFalse(settings.isFinishing());

        // A second settings screen restores both spinner positions from the saved preferences.
        Activity again = tapAndOpen(home, R.id.btnSettings);
        assertEquals(1, ((Spinner) again.findViewById(R.id.spFont)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) again.findViewById(R.id.spSize)).getSelectedItemPosition());

        // A fresh home launch after the save is expected to show 20f text in the default typeface.
        Button list = launcher().findViewById(R.id.btnList);
        assertEquals(20f, list.getTextSize(), 0);
        assertEquals(Typeface.DEFAULT, list.getTypeface());
    }

    @Test
    public void aboutEmailTapStartsAChooserOrToastsWithoutAnEmailApp() {
        Activity about = tapAndOpen(launcher(), R.id.btnAbout);
        // The email tap queues a chooser that wraps the real email intent in EXTRA_INTENT.
        Intent chooser = tap(about, R.id.txtEmail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());

        // With checkActivities on, Robolectric throws when no activity can handle the intent.
        // Nothing is queued, so tap returns null and the app shows its fallback toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(about, R.id.txtEmail));
        assertEquals("هیچ برنامه ارسال ایمیلی وجود ندارد", ShadowToast.getTextOfLatestToast());
    }
}
