package fun.app.whats.textstyle.chatstyle.splashexit.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import fun.app.whats.textstyle.chatstyle.R;

/**
 * Opened when the user leaves through the exit screen: a thank-you message, then it closes.
 */
public class I_ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_activity_thankyou);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
