/*
 * Acts as the main menu: each of five buttons starts another screen, and onResume styles all of
 * them with the font and size saved in the "settings" preferences. The preferences handle and the
 * last read font name and size are kept in public static fields, set in onCreate and onResume. The
 * favourites button sends favorite "1" with searchTitle "no", the pair ListActivity checks to show
 * only favourites.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HomeActivity extends Activity {

    Button btnList,btnSearch,btnSettings,btnAbout,btnFavorite;
    /**
     * Assigned in onCreate, before onResume reads it. Because it is static, it outlives this
     * instance.
     */
    public static SharedPreferences sp;
    public static String font_name; public static float text_size;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_form);

        btnList=(Button) findViewById(R.id.btnList);
        btnSearch=(Button) findViewById(R.id.btnSearch);
        btnSettings=(Button) findViewById(R.id.btnSettings);
        btnAbout=(Button) findViewById(R.id.btnAbout);
        btnFavorite=(Button) findViewById(R.id.btnFavorite);

         sp=getSharedPreferences("settings", Context.MODE_PRIVATE);

        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // searchTitle "no" is required because ListActivity checks it before favorite and
                // calls equals on it whenever extras exist.
                Intent i=new Intent(getApplicationContext(),ListActivity.class);
                i.putExtra("favorite","1");
                i.putExtra("searchTitle", "no");
                startActivity(i);
            }
        });



        btnList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no extras, ListActivity shows every name and passes row positions straight
                // through as topic numbers.
                Intent i=new Intent(getApplicationContext(),ListActivity.class);
                startActivity(i);
            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),SearchActivity.class);
                startActivity(i);
            }
        });


        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),SettingsActivity.class);
                startActivity(i);
            }
        });

        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),AboutActivity.class);
                startActivity(i);
            }
        });


    }

    @Override
    protected void onResume() {

        // Reading here rather than in onCreate lets a return from SettingsActivity pick up new
        // values.
        font_name=sp.getString("font","yeken.ttf");
        text_size=sp.getFloat("size", 18);
        if(font_name.equals("yeken.ttf"))
        {
            Typeface tf= Typeface.createFromAsset(getAssets(), font_name);
            btnList.setTypeface(tf);
            btnSearch.setTypeface(tf);
            btnAbout.setTypeface(tf);
            btnSettings.setTypeface(tf);
            btnFavorite.setTypeface(tf);

        }
        else
        {
            Typeface tf=Typeface.DEFAULT;
            btnList.setTypeface(tf);
            btnSearch.setTypeface(tf);
            btnAbout.setTypeface(tf);
            btnSettings.setTypeface(tf);
            btnFavorite.setTypeface(tf);

        }
        // Buttons use one unit less than the saved size, for example 17 with the default 18.
        btnList.setTextSize(text_size-1);
        btnSearch.setTextSize(text_size-1);
        btnAbout.setTextSize(text_size-1);
        btnSettings.setTextSize(text_size - 1);
        btnFavorite.setTextSize(text_size - 1);



        super.onResume();
    }
}
