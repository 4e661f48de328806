/*
 * Declares an activity with one ListView field and no lifecycle overrides.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.widget.ListView;

public class ListActivity2 extends Activity {


    ListView list;

}
