/*
 * Shows one topic, chosen by the "number" extra, as an asset HTML page in a WebView, and lets the
 * user mark it as a favourite. Favourites are kept in favoriteArray as 0/1 flags indexed by topic
 * number. Each toggle writes the whole array to the "settings" preferences as a comma-separated
 * string, and onResume parses that string back and restores the star icon. onResume also reapplies
 * the saved font and size, so changes made in the settings screen show on return. onBackPressed
 * reopens the favourites list when this screen was opened from it.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class DescriptionActivity extends Activity {

    TextView txtNames,txtCord,txtTitle,txt1,txt2;
    WebView wv;
    Intent intent;
    ImageView imgFavorite;
    /**
     * Holds one flag per topic index, where 1 means favourite. Its length of 150 fixes how many
     * tokens are written and later parsed, and ListActivity also reads exactly 150.
     */
    int [] favoriteArray=new int[150];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.description_form);
        final List<String> names = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.names)));
        final List<String> cord = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cord)));
        // Indexed by the same number as names and cord, so number must be below html.length, which
        // is 6.
        String[] html = {"a/a.html","b/b.html","c/c.html","d/d.html","e/e.html","f/f.html"};


        txtNames = (TextView) findViewById(R.id.txtName);
        txtCord = (TextView) findViewById(R.id.txtCord);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        ImageView imgShare = (ImageView) findViewById(R.id.imgShare);
        ImageView imgSettings = (ImageView) findViewById(R.id.imgSettings);
        ImageView imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgFavorite = (ImageView) findViewById(R.id.imgFavorite);

        intent=getIntent();
        // Index into names, cord and html; it is 1 when the extra is absent.
        final int number=intent.getIntExtra("number",1);

        txtNames.setText(names.get(number));
        txtCord.setText(cord.get(number));

        wv=(WebView)  findViewById(R.id.webView1);
        wv.setPadding(0, 0, 0, 0);
        // getScale returns a percentage that makes a 405-pixel-wide page span the display width.
        wv.setInitialScale(getScale());
        wv.loadUrl("file:///android_asset/"+html[number]);
        wv.setBackgroundColor(Color.TRANSPARENT);

        // All five text views are hidden, although onResume still styles them.
        txtNames.setVisibility(View.GONE);
        txtCord.setVisibility(View.GONE);
        txtTitle.setVisibility(View.GONE);
        txt1.setVisibility(View.GONE);
        txt2.setVisibility(View.GONE);

        imgFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A flag of 0 means the topic is not yet a favourite, so the icon switches on and
                // the flag becomes 1. Otherwise the icon switches off and the flag becomes 0.
                if(favoriteArray[number]==0)
                {   imgFavorite.setImageResource(R.drawable.fav_on);
                    Toast.makeText(getApplicationContext(), "به لیست علاقه مندی ها اضافه شد!", Toast.LENGTH_SHORT).show();
                    favoriteArray[number] = 1;
                }
                else
                {
                    imgFavorite.setImageResource(R.drawable.fav_off);
                    Toast.makeText(getApplicationContext(), "از لیست علاقه مندی ها خارج شد!", Toast.LENGTH_SHORT).show();
                    favoriteArray[number] = 0;
                }



                // Writes every flag followed by a comma, for example "0,1,0,...,0,".
                // StringTokenizer skips the trailing comma when the string is read back.
                StringBuilder str=new StringBuilder();
                for(int i=0;i<favoriteArray.length;i++)
                {
                    str.append(favoriteArray[i]).append(",");
                }

                SharedPreferences sp = getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("favorite", str.toString());
                // commit writes synchronously, so the new string is stored before onResume or
                // ListActivity reads it.
                editor.commit();



            }
        });



        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a subject is attached; no body text is set.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "آموزش سیمولینگ متلب");
                startActivity(Intent.createChooser(sharingIntent, "اشتراک با.."));
            }
        });


        imgSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(DescriptionActivity.this,SettingsActivity.class);
                intent.putExtra("fromDesc",true);
                startActivity(intent);
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(DescriptionActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });




    }

    @Override
    protected void onResume() {

        SharedPreferences sp=getSharedPreferences("settings",Context.MODE_PRIVATE);
        String font_name;float text_size;Typeface myFont;
        // The number is read again from the stored intent because the onCreate local is not in
        // scope here.
        final int number=intent.getIntExtra("number", 1);
        // "0" is the value when nothing has been saved yet. In that case favoriteArray keeps its
        // zeros and the icon stays as the layout sets it.
        String favorite=sp.getString("favorite","0");
        if(!(favorite.equals("0")))
        {
            StringTokenizer st=new StringTokenizer(favorite,",");

            for(int i=0;i<favoriteArray.length;i++)
            {
                // Expects at least favoriteArray.length tokens, as the click handler writes. Fewer
                // tokens make nextToken throw, and a non-numeric token makes parseInt throw.
                favoriteArray[i]=Integer.parseInt(st.nextToken());
            }
            // Only the on state is set here; the off icon is left as the layout default.
            if(favoriteArray[number]==1)
            {
                imgFavorite.setImageResource(R.drawable.fav_on);
            }

        }


        font_name=sp.getString("font","yeken.ttf");
        text_size=sp.getFloat("size",18);
        if(font_name.equals("yeken.ttf"))
        {
            myFont = Typeface.createFromAsset(getAssets(), font_name);
        }
        else
        {
            myFont=Typeface.DEFAULT;
        }
        txtNames.setTypeface(myFont);
        txtNames.setTextSize(text_size);
        txtCord.setTypeface(myFont);
        txtCord.setTextSize(text_size);
        txt1.setTypeface(myFont);
        txt1.setTextSize(text_size);
        txt2.setTypeface(myFont);
        txt2.setTextSize(text_size);
        txtTitle.setTypeface(myFont);
        txtTitle.setTextSize(text_size);
        // Activity requires super.onResume to be called, and here it runs after the styling.
        super.onResume();

    }


    /**
     * Returns the WebView zoom as the display width over 405, as a percentage. For example, a
     * 1080-pixel display gives 1080/405 = 2.666…, times 100 gives 266.66…, and intValue truncates
     * that to 266.
     */
    private int getScale(){
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width)/new Double(405);
        val = val*100d;
        return val.intValue();
    }

    @Override
    public void onBackPressed() {

        // Every caller must set the "favorite" extra, because equals is called on it directly.
        // When it is "1", the favourites list is started again, since ListActivity finishes itself
        // after opening this screen from favourites. The rebuilt list then reflects any toggle,
        // and super closes this screen.
        if((intent.getStringExtra("favorite")).equals("1"))
        {
            Intent i=new Intent(getApplicationContext(),ListActivity.class);
            i.putExtra("favorite","1");
            i.putExtra("searchTitle", "no");
            startActivity(i);

        }
        super.onBackPressed();
    }

}
