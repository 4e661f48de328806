/*
 * Stands in for the system's part of starting screens: it pops each intent recorded by the shadow
 * application and builds its activity through Robolectric.
 */
package pelreno.Amozesh_Simulink_Matlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: taps a view and opens the screen it started, as the system would. */
class Screens {

    static Activity launcher() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pelreno.Amozesh_Simulink_Matlab");
        // The package manager's launch intent targets whatever activity the manifest marks as the
        // launcher.
        return open(start);
    }

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each call pops one recorded intent, or returns null when nothing was started.
        return started();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // Only explicit intents can be opened here, because a chooser has no component, so
            // tests inspect choosers and never open them.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError, so callers fail the test
            // without declaring it.
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T tapAndOpen(Activity activity, int id) {
        return open(tap(activity, id));
    }
}
