/*
 * Shows a search form and, when the button is pressed, starts ListActivity with the typed text,
 * the checked radio button's position as the search type, and a favorite flag of "0". Blank input
 * gets a toast and nothing is started.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class SearchActivity extends Activity {
	
	/**
	 * Reassigned on each press to the radio button whose id is currently checked.
	 */
	RadioButton rbType ;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_form);
        
        final EditText txtSearch = (EditText)findViewById(R.id.txtSearch);
        Button btnSearch = (Button)findViewById(R.id.btnSearch);
        final RadioGroup rg1 = (RadioGroup)findViewById(R.id.radioGroup1);
        
        btnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only an empty field or one holding exactly one space is refused; longer
				// all-space text passes.
				if(txtSearch.length() < 1 || txtSearch.getText().toString().equals(" "))
				{
					Toast.makeText(getApplicationContext(),"عبارت مورد نظر را وارد کنید",Toast.LENGTH_SHORT).show();
	        		return;
				}
					// Four code points are rewritten to replacement code points, so either form of
					// those letters reaches ListActivity the same way.
					String searchText = txtSearch.getText().toString().replace("\u064a", "\u06cc").replace("\u0649", "\u06cc").replace("\u0643", "\u06a9").replace("\u0629", "\u0647");
				Intent i = new Intent(getApplicationContext(),ListActivity.class);
				i.putExtra("searchTitle",searchText);
				
				int selectedId = rg1.getCheckedRadioButtonId();
        		rbType = (RadioButton)findViewById(selectedId);
        		// The type is the button's position in the group, not its view id; for example,
        		// the second child gives 1.
        		i.putExtra("searchType",rg1.indexOfChild(rbType));
        		i.putExtra("favorite","0");
				startActivity(i);
			}
		});
	
	}
    
}
