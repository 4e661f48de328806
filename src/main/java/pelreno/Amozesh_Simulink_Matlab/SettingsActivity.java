/*
 * Lets the user pick a font and a text size from two spinners and saves the choices to
 * HomeActivity.sp. Font positions map to "yeken.ttf" or "normal", and size positions map to 15, 18
 * or 21. setFontSize restyles three labels from the stored values when the screen opens and again
 * after each save. Launch extras decide how the screen exits: "fromDesc" closes it after saving,
 * and "fromList" makes back start ListActivity.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class SettingsActivity extends Activity {
	
	/**
	 * These labels are looked up inside setFontSize, so they stay null until it first runs.
	 */
	TextView txtSize ;
	TextView txtFont ;
	TextView txtSettings ;
	
	Intent intent ;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_form);
        
        
        // The launch intent is kept for the save button and onBackPressed.
        intent = getIntent();
        
         
        
        // Entries are in position order, and the code maps the position, not the text, to a stored
        // value.
        ArrayList<String> fonts = new ArrayList<String>();
        
        fonts.add("\u06cc\u06a9\u0646");
        fonts.add("\u067e\u06cc\u0634 \u0641\u0631\u0636 \u0622\u0646\u062f\u0631\u0648\u06cc\u062f");
        
        ArrayList<String> sizes = new ArrayList<String>();
        
        sizes.add("کوچک");
        sizes.add("متوسط");
        sizes.add("بزرگ");
        
        final Spinner spFont = (Spinner)findViewById(R.id.spFont);
        final Spinner spSize = (Spinner)findViewById(R.id.spSize);
        final Button btn = (Button)findViewById(R.id.button1);
       
        setFontSize();
        
        ArrayAdapter<String> adapterFont = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fonts); 
        adapterFont.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
        spFont.setAdapter(adapterFont);
        
        // Only the two known font values pick a position; any other stored value leaves the first
        // entry selected.
        if(HomeActivity.sp.getString("font", "yeken.ttf").equals("yeken.ttf"))
        	spFont.setSelection(0);
        else if(HomeActivity.sp.getString("font", "yeken.ttf").equals("normal"))
        	spFont.setSelection(1);
        
        
        
        ArrayAdapter<String> adapterSize = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sizes); 
        adapterSize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
        spSize.setAdapter(adapterSize);
        spSize.setSelection((int) HomeActivity.sp.getFloat("size", 1));
        
        // Exact float comparisons choose the position: 15 gives 0, 18 gives 1, and 21 gives 2.
        // With no size stored, the default 18 selects 1.
        if(HomeActivity.sp.getFloat("size",18) == 15)
        	spSize.setSelection(0);
        else if(HomeActivity.sp.getFloat("size",18) == 18)
        	spSize.setSelection(1);
        else if(HomeActivity.sp.getFloat("size",18) == 21)
        	spSize.setSelection(2);
        
        
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				SharedPreferences.Editor editor = HomeActivity.sp.edit(); 
				
				if(spFont.getSelectedItemPosition() == 0)
					editor.putString("font","yeken.ttf");
				else if(spFont.getSelectedItemPosition() == 1)
					editor.putString("font","normal");
				
				
				if(spSize.getSelectedItemPosition() == 0)
					editor.putFloat("size",15);
				else if(spSize.getSelectedItemPosition() == 1)
					editor.putFloat("size",18);
				else if(spSize.getSelectedItemPosition() == 2)
					editor.putFloat("size",21);
				
				// commit stores the choices synchronously before the toast and the label refresh
				// run.
				editor.commit();
				
				Toast.makeText(getApplicationContext(), "تنظیمات ثبت شد!", Toast.LENGTH_SHORT).show();
				
				setFontSize();
				
				// The screen closes after saving only when it was opened with "fromDesc" set to
				// true.
				if(intent.getExtras() != null)
					if(intent.getBooleanExtra("fromDesc",false) == true)
						finish();
			}
		});
        
        
        
        
    }
    
    private void setFontSize()
    {
        
        
SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE); 
		
		String font_name = sp.getString("font", "yeken.ttf") ;
		float text_size = sp.getFloat("size", 18) ;
		
		
		txtFont = (TextView)findViewById(R.id.txtFont);
		txtSettings = (TextView)findViewById(R.id.txtSettings);
		txtSize = (TextView)findViewById(R.id.txtSize);
        
        Typeface tf ;
		
		// The asset font is loaded only for "yeken.ttf"; any other value, including "normal", uses
		// Typeface.DEFAULT.
		if(font_name.equals("yeken.ttf"))
		{
			
        	tf = Typeface.createFromAsset(getAssets(),font_name);
        	txtFont.setTypeface(tf);
        	txtSettings.setTypeface(tf);
        	txtSize.setTypeface(tf);
		}
        else
        {
        	tf = Typeface.DEFAULT;
        	txtFont.setTypeface(tf);
        	txtSettings.setTypeface(tf);
        	txtSize.setTypeface(tf);
        }
        
        // setTextSize with a single float uses scaled-pixel units, so the stored 15, 18 or 21 are
        // sp values.
        txtFont.setTextSize(text_size);
        txtSettings.setTextSize(text_size);
        txtSize.setTextSize(text_size);
        
        
    }
    
    @Override
    public void onBackPressed() {
    	
    
    	// When "fromList" is true, back starts a new ListActivity and finishes this one before the
    	// default back handling runs.
    	if(intent.getExtras() != null)
    	if(intent.getBooleanExtra("fromList",false) == true)
    	{
    		Intent i = new Intent(getApplicationContext(),ListActivity.class);
			startActivity(i);
			finish();
    	}
    	
    	super.onBackPressed();
    	
    }
   
    
	
	
}
