/*
 * Binds a list of strings to rows of the list_single layout and styles each row's text view with
 * the font and text size saved in the "settings" preferences. The constructor reads those
 * preferences only once, so a change shows only after a new adapter is built. getView reuses
 * recycled rows by keeping a ViewHolder in each row's tag.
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

public class CustomList extends ArrayAdapter<String>{
    /**
     * Holds the row being bound. Every getView call overwrites it, and it is only read within that
     * call.
     */
    ViewHolder viewHolder=null;
    private final Activity context;
    private final List<String> names;
    private Typeface myFont;
    SharedPreferences sp;
    String font_name; float text_size;
    public CustomList(Activity context, List<String> names) {
        super(context,R.layout.list_single, names);
        this.context = context;
        this.names = names;
        sp=context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Only "yeken.ttf", which is also the default when nothing is saved, selects the asset
        // font. Any other saved name falls back to the system default typeface.
        font_name=sp.getString("font","yeken.ttf");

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

    /**
     * Caches the row's text view so a recycled row skips findViewById.
     */
    static class ViewHolder{
        protected TextView txtTitle;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {


        View rowView=view;
        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // stored as the tag. Otherwise the holder stored earlier is read back from the tag.
        if(rowView==null)
        {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView= inflater.inflate(R.layout.list_single, null);

            viewHolder=new ViewHolder();
            viewHolder.txtTitle=(TextView) rowView.findViewById(R.id.txt);

            rowView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(ViewHolder)rowView.getTag();
        }



        viewHolder.txtTitle.setText(names.get(position));
        if(myFont!=null) {
            viewHolder.txtTitle.setTypeface(myFont);
        }
        // The size is in scaled pixels and is 18 when no value is saved.
        viewHolder.txtTitle.setTextSize(text_size);
        return rowView;
    }
}
