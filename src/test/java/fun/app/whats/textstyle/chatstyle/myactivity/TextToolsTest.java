/*
 * Robolectric tests of the stylish text, stylish name and number screens. They type into
 * input_text, check every row against the style arrays worked out here independently, copy and
 * share a row, and keep the typed text across recreation. The helpers idle the main looper after
 * each step so that list updates posted there are visible. Most tests rely on ToolScreens.open to
 * run the loading task in line; the recreation test sets that up itself.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.ToolScreens;

/**
 * Jobs 9 to 11: stylish text, stylish name and number styles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class TextToolsTest {

    private static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.input_text)).setText(text);
        // Setting the text fires the screen's watcher, and idling lets the updated list lay out
        // before its rows are read.
        shadowOf(getMainLooper()).idle();
    }

    private static String rowText(Activity screen, int list, int position, int textView) {
        RecyclerView rows = screen.findViewById(list);
        // Reads one cell's text. The position must be laid out, which the tall screen qualifier
        // allows for every style row.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(textView)).getText().toString();
    }

    /**
     * The text as a style of text_styles or name_style draws it: a letter's form, else a space.
     */
    private static String styled(String style, String text) {
        // A style holds 26 forms separated by "~~~", one for each letter a to z in order. c - 'a'
        // picks the form, so 'h' (7) takes the eighth.
        String[] forms = style.split("~~~");
        StringBuilder expected = new StringBuilder();
        for (char c : text.toLowerCase().toCharArray()) {
            // Anything that is not a letter after lowercasing, including spaces and digits,
            // becomes one space: "hi 2u" expects forms h and i, then two spaces, then form u.
            expected.append(c >= 'a' && c <= 'z' ? forms[c - 'a'] : " ");
        }
        return expected.toString();
    }

    private static void copyAndShareRow(Activity screen, int list, int textView) {
        // Row 1 serves both actions: copy must put exactly the shown text on the clipboard, and
        // more must start a chooser that wraps a send intent carrying the same text.
        String shown = rowText(screen, list, 1, textView);
        View share = ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.spinner);

        share.performClick();
        ToolScreens.popup().findViewById(R.id.ll_copy).performClick();
        assertEquals(shown, ToolScreens.clipboardText());

        share.performClick();
        ToolScreens.popup().findViewById(R.id.ll_more).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shown, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void stylishTextRendersEachStyleAndCopiesAndShares() {
        I_TextActivity_srisri screen = ToolScreens.open(I_TextActivity_srisri.class);
        String[] styles = screen.getResources().getStringArray(R.array.text_styles);

        // "Hi 2U" is compared as "hi 2u", so the screen is expected to ignore case and to turn the
        // digit into a space.
        type(screen, "Hi 2U");
        for (int i = 0; i < styles.length; i++) {
            assertEquals(styled(styles[i], "hi 2u"), rowText(screen, R.id.textRecyclerId, i, R.id.txtItemTextId));
        }
        // With empty input, the first style must render the default sample text.
        type(screen, "");
        assertEquals(styled(styles[0], "demo stylish text"), rowText(screen, R.id.textRecyclerId, 0, R.id.txtItemTextId));

        copyAndShareRow(screen, R.id.textRecyclerId, R.id.txtItemTextId);
    }

    @Test
    public void stylishNameRendersEachStyle() {
        I_NameActivity_srisri screen = ToolScreens.open(I_NameActivity_srisri.class);
        String[] styles = screen.getResources().getStringArray(R.array.name_style);

        // The mixed-case name is passed unchanged here, because styled lowercases it itself.
        type(screen, "Ana Lee");
        for (int i = 0; i < styles.length; i++) {
            assertEquals(styled(styles[i], "Ana Lee"), rowText(screen, R.id.nameRecyclerId, i, R.id.txtItemTextId));
        }
    }

    @Test
    public void numberStylesMapEachDigitAndCopyAndShare() {
        I_NumberActivity_srisri screen = ToolScreens.open(I_NumberActivity_srisri.class);
        String[] styles = screen.getResources().getStringArray(R.array.number_style);

        type(screen, "2024");
        for (int i = 0; i < styles.length; i++) {
            // A number style splits on spaces into digit forms, so "2024" expects forms 2, 0, 2
            // and 4 in that order.
            String[] digits = styles[i].split(" ");
            assertEquals(digits[2] + digits[0] + digits[2] + digits[4], rowText(screen, R.id.numberRecyclerId, i, R.id.txtItemNumberId));
        }
        // Empty input expects forms 1 to 5 of the first style, which is the digit sequence 12345.
        type(screen, "");
        String[] first = styles[0].split(" ");
        assertEquals(first[1] + first[2] + first[3] + first[4] + first[5], rowText(screen, R.id.numberRecyclerId, 0, R.id.txtItemNumberId));

        copyAndShareRow(screen, R.id.numberRecyclerId, R.id.txtItemNumberId);
    }

    /**
     * The screen after typing the text and recreating it, as a rotation does: the text comes back
     * before the list is loaded again.
     */
    private static <T extends Activity> T recreatedWithText(Class<T> screen, String text) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        type(controller.get(), text);
        // recreate saves and restores instance state as a rotation does; idling afterwards runs
        // the work that the reloaded list posted.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void nameAndNumberScreensSurviveRecreationWithText() {
        // Loading runs in line for both the first screen and the recreated one.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        I_NameActivity_srisri name = recreatedWithText(I_NameActivity_srisri.class, "Ana");
        // The typed text must come back, and the list must again have one row per style.
        assertEquals("Ana", ((EditText) name.findViewById(R.id.input_text)).getText().toString());
        assertEquals(name.getResources().getStringArray(R.array.name_style).length,
                ((RecyclerView) name.findViewById(R.id.nameRecyclerId)).getAdapter().getItemCount());

        I_NumberActivity_srisri number = recreatedWithText(I_NumberActivity_srisri.class, "42");
        assertEquals(number.getResources().getStringArray(R.array.number_style).length,
                ((RecyclerView) number.findViewById(R.id.numberRecyclerId)).getAdapter().getItemCount());
    }
}
