/*
 * Builds list rows from the same saved font and size as CustomList, but getView inflates a fresh
 * row on every call and ignores the recycled view. Preferences are read once, in the constructor.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomList2 extends ArrayAdapter<String>{

    private final Activity context;
    private final List<String> names;
    private Typeface myFont;
    SharedPreferences sp;
    String font_name; float text_size;
    public CustomList2(Activity context, List<String> names, List<Integer> imageId) {
        super(context,R.layout.list_single, names);

        this.context = context;
        this.names = names;
        sp=context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        font_name=sp.getString("font","yeken.ttf");

        // The size defaults to 18 when none is saved. Only the font name "yeken.ttf", also the
        // default, picks the asset font; any other name gets the system default.
        text_size=sp.getFloat("size",18);
        if(font_name.equals("yeken.ttf"))
        {
            myFont = Typeface.createFromAsset(context.getAssets(), font_name);
        }
        else
        {
            myFont=Typeface.DEFAULT;
        }


    }



    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // The parent is null, so the attachToRoot flag has no effect and the row is returned
        // unattached.
        View rowView= inflater.inflate(R.layout.list_single, null,true);
        final TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);

        txtTitle.setText(names.get(position));
        if(myFont!=null) {
            txtTitle.setTypeface(myFont);
        }
        txtTitle.setTextSize(text_size);

        return rowView;
    }
}
