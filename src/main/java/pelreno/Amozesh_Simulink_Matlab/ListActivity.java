/*
 * Chooses one of three row sources from the intent. A search runs when searchTitle is present and
 * not "no"; favourites are shown when favorite is "1"; otherwise every name is shown. Search mode
 * matches the text against names when searchType is 1, and against the cord array otherwise.
 * Favourites mode parses the 150 comma-separated flags saved by DescriptionActivity. Each row
 * click passes DescriptionActivity the topic index and the favorite extra, which it uses on back
 * to reopen this list.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Shows the full list, search results or favourites, depending on the extras. itemNumbers maps
 * each shown row to its index in names.
 */
public class ListActivity extends Activity {


    ListView list;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageView imgSearch = (ImageView) findViewById(R.id.imgSearch);

        // Every mode looks up displayed text by topic index in this list.
        final List<String> names =new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.names)));
        final Intent intent=getIntent();


        final ArrayList<Integer>itemNumbers=new ArrayList<>();
        List<String>result=new ArrayList<>();
        CustomList adapter = null;


        // When extras exist, searchTitle must be among them, since equals is called on it. The
        // home favourites button sends "no" to skip this branch.
        if (intent.getExtras() != null && !(intent.getStringExtra("searchTitle").equals("no"))) {


            String searchText=intent.getStringExtra("searchTitle");
            int searchType=intent.getIntExtra("searchType",0);

            if(searchType==1)
            {
                for(int i=0;i<names.size();i++)
                {
                    // A case-sensitive substring test, so an empty search text matches every
                    // entry.
                    if((names.get(i).contains(searchText)))
                    {
                        result.add(names.get(i));
                        itemNumbers.add(i);
                    }
                }
            }
            else
            {
                // cord is indexed like names, so a match at i shows names.get(i) and records i.
                final List<String> cord = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cord)));
                for(int i=0;i<cord.size();i++)
                {
                    if((cord.get(i).contains(searchText)))
                    {
                        result.add(names.get(i));
                        itemNumbers.add(i);
                    }
                }
            }


            if(result.size()<1)
            {
                Toast.makeText(getApplicationContext(),"چیزی یافت نشد!", Toast.LENGTH_SHORT).show();

                // finish only schedules the close. The rest of onCreate still runs and sets the
                // still-null adapter on the list.
                this.finish();
            }
            else
            {
                adapter = new CustomList(this, result);

            }
        }

        else if(intent.getExtras() != null && (intent.getStringExtra("favorite").equals("1")))
        {
            SharedPreferences sp=getSharedPreferences("settings", Context.MODE_PRIVATE);
            String favorite=sp.getString("favorite","0");
            List<Integer> favoriteArray=new ArrayList<>();
            if(!(favorite.equals("0")))
            {
                StringTokenizer st=new StringTokenizer(favorite,",");

                // Reads exactly 150 tokens, matching the length of DescriptionActivity's
                // favoriteArray; flag i belongs to topic i.
                for(int i=0;i<150;i++)
                {   favoriteArray.add(Integer.parseInt(st.nextToken()));
                    if (favoriteArray.get(i) == 1) {
                        result.add(names.get(i));
                        itemNumbers.add(i);

                    }

                }
            }
            if(result.size()<1)
            {
                // Unlike the search branch, the adapter below is still built, from the empty
                // result.
                this.finish();
                Toast.makeText(getApplicationContext(),"لیست علاقه مندی ها خالی می باشد!", Toast.LENGTH_SHORT).show();

            }
            adapter = new CustomList(this, result);

        }
        else {


            adapter = new CustomList(this, names);
        }



        list=(ListView)findViewById(R.id.list);


        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {


                Intent i=new Intent(getApplicationContext(),DescriptionActivity.class);

                // Requests with extras must also carry "favorite". For "0" or "1", the row
                // position is translated through itemNumbers; otherwise position is used
                // directly, which is correct only for the full list.
                if(intent.getExtras() != null && intent.getStringExtra("favorite").equals("0")) {
                    i.putExtra("number", itemNumbers.get(position));
                    i.putExtra("favorite", "0");
                    startActivity(i);
                }

                else
                if(intent.getExtras() != null &&  (intent.getStringExtra("favorite").equals("1"))) {

                    i.putExtra("number", itemNumbers.get(position));
                    i.putExtra("favorite", "1");
                    startActivity(i);
                    // The favourites list closes itself because DescriptionActivity restarts it on
                    // back.
                    finish();
                }
                else {

                    // With no extras (the home list button), the row position equals the topic
                    // index, since all names are shown in order.
                    i.putExtra("number",position);
                    i.putExtra("favorite", "0");
                    startActivity(i);
                }

            }
        });



        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(ListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {

        super.onResume();


    }




}
