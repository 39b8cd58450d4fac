package fun.app.whats.textstyle.chatstyle.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fun.app.whats.textstyle.chatstyle.R;

/**
 * Chooses the app that the tools share to, then opens the tool menu.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * The chosen app: "1" Message (SMS), "2" Whatsapp, "3" Facebook (Messenger), "4" Instagram.
     */
    public static String selectedApp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_activity_home);
    }

    /**
     * A choice of the layout; its tag is the app's code.
     */
    public void onClick(View v) {
        selectedApp = (String) v.getTag();
        startActivity(new Intent(this, I_MainActivity_srisri.class));
    }
}
