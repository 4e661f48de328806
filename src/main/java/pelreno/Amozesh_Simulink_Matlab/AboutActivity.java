/*
 * Shows the about screen. It applies the bundled asset font to one text view and makes the email
 * text view open a mail composer when tapped. The send intent uses the message/rfc822 type so mail
 * apps can handle it, and it comes prefilled with a recipient, a subject and an empty body.
 */
package pelreno.Amozesh_Simulink_Matlab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_form);

         TextView txt4=(TextView) findViewById(R.id.txt4);
         TextView txtEmail=(TextView) findViewById(R.id.txtEmail);
         // The typeface is loaded from the assets folder on every create, so the named file must
         // exist there.
         Typeface tp=Typeface.createFromAsset(getAssets(), "yeken.ttf");
        txt4.setTypeface(tp);

        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "آموزش سیمولینک متلب");
                i.putExtra(Intent.EXTRA_TEXT,   "");
                try {
                    // The chooser lets the user pick an app each time. If no activity can take the
                    // intent, the catch shows a short toast instead of letting the exception
                    // escape.
                    startActivity(Intent.createChooser(i, "ارسال ایمیل.."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(AboutActivity.this, "هیچ برنامه ارسال ایمیلی وجود ندارد", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
