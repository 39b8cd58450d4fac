/*
 * Robolectric tests of the path from the target chooser through the tool menu to sharing. The
 * chooser stores its code in HomeActivity.selectedApp. Each menu button starts its tool screen and
 * raises I_SecondSplashActivity.clickCount. The share popup sends to the package that matches the
 * chosen code.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.ToolScreens;
import fun.app.whats.textstyle.chatstyle.repeater.fragments.I_fragment_emojiText;
import fun.app.whats.textstyle.chatstyle.repeater.fragments.I_fragment_textRepeater;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SecondSplashActivity;

/**
 * Job 8: choosing the share target, the tool menu, and sharing to the chosen target.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolMenuTest {

    @Test
    public void choosingATargetOpensTheToolMenu() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The chooser view is found by its tag, the same value that onClick stores.
        home.getWindow().getDecorView().findViewWithTag("2").performClick();

        assertEquals("2", HomeActivity.selectedApp);
        assertEquals(I_MainActivity_srisri.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachToolButtonOpensItsScreenOnTheSharedCounter() {
        I_MainActivity_srisri menu = Robolectric.buildActivity(I_MainActivity_srisri.class).setup().get();
        // Reset to zero so that each button press can be checked to raise the counter to i + 1.
        I_SecondSplashActivity.clickCount = 0;
        // Buttons and expected screens are paired by index; each screen is checked by the class
        // name of the started component.
        int[] buttons = {R.id.txtTextId, R.id.txtNameId, R.id.txtEmoticonId, R.id.txtArtPicId,
                R.id.txtNumberId, R.id.txtEmojiletter, R.id.txtRepeater};
        Class<?>[] screens = {I_TextActivity_srisri.class, I_NameActivity_srisri.class, I_EmojiActivity_srisri.class,
                I_ArtDetailActivity_srisri.class, I_NumberActivity_srisri.class, I_fragment_emojiText.class,
                I_fragment_textRepeater.class};

        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertEquals(i + 1, I_SecondSplashActivity.clickCount);
        }
    }

    @Test
    public void sharePopupSendsToTheChosenTargetOrToastsWhenMissing() {
        // Code "3" decides the popup label, and the ll_whatsapp action then sends to that target's
        // package.
        HomeActivity.selectedApp = "3";
        Activity screen = ToolScreens.open(I_TextActivity_srisri.class);
        RecyclerView rows = screen.findViewById(R.id.textRecyclerId);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        String text = ((TextView) row.findViewById(R.id.txtItemTextId)).getText().toString();

        row.findViewById(R.id.spinner).performClick();
        assertEquals("Facebook", ((TextView) ToolScreens.popup().findViewById(R.id.textShare)).getText().toString());
        ToolScreens.popup().findViewById(R.id.ll_whatsapp).performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.orca", sent.getPackage());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities(true) makes startActivity throw for an intent that no activity resolves,
        // so the same action now shows the missing-app toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.spinner).performClick();
        ToolScreens.popup().findViewById(R.id.ll_whatsapp).performClick();
        assertEquals("Facebook Not Installed/Disable.", ShadowToast.getTextOfLatestToast());
    }
}
