/*
 * Repeats the typed text a chosen number of times and lets the user copy or share the result. The
 * go button, the generate button, the newline switch and one call at the end of onCreate all go
 * through generateFromInput, which parses the count and hands off to repeatText. repeatText builds
 * the string on a new thread and posts it back through uiHandler, which stores it in repeatedText
 * and shows it. The share button reads repeatedText, so nothing can be shared until a repeat has
 * finished. HomeActivity.selectedApp decides which app the popup names and targets.
 */
package fun.app.whats.textstyle.chatstyle.repeater.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;

public class I_fragment_textRepeater extends AppCompatActivity {

    private TextView shareLabel;
    private ImageView shareLogo;
    /**
     * The popup from the most recent share-button tap; its three option listeners dismiss it
     * through this field, and each tap replaces it with a new one.
     */
    PopupWindow popupWindow;

    public TextView resultTextView;
    /**
     * The last finished result, set only on the UI thread; null until the first repeat completes,
     * and an empty string after a count of zero or less.
     */
    public String repeatedText;
    /**
     * Created in onCreate on the main thread, so runnables posted to it from the worker thread in
     * repeatText run there.
     */
    public Handler uiHandler;

    /**
     * Each call starts its own thread, so quick successive calls, such as switch toggles or double
     * taps, can finish in any order, and the last one to post decides what is shown.
     */
    private void repeatText(final String inputText, final int numberOfRepeats, final boolean isNewLine) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder stringBuilder = new StringBuilder();
                // A count of zero or a negative count skips the loop and yields an empty string.
                for(int i = 0; i < numberOfRepeats; i++) {
                    if(isNewLine) {
                        // Each copy is preceded by a line break, so "ab" three times gives an
                        // empty first line and then ab on each of three lines.
                        stringBuilder.append("\n".concat(inputText));
                    } else {
                        stringBuilder.append(inputText);
                    }
                }
                // View updates have to happen on the UI thread, which is why the result is posted
                // rather than set from this worker thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        repeatedText = stringBuilder.toString();
                        resultTextView.setText(repeatedText);

                        // The result area stays hidden until the first repeat completes.
                        findViewById(R.id.scrollv).setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip and confirms with a toast.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Copied Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_fragment_text_repeater);

        // Requests a native ad into the container; both callbacks are empty, so the screen behaves
        // the same whether the ad loads or fails.
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container),
                new com.pesonal.adsdk.AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                }, com.pesonal.adsdk.AdManager.nativeAdPlacement);

        final ImageView imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        resultTextView = findViewById(R.id.text);
        final Switch aSwitch = findViewById(R.id.switch2);
        final EditText editText2 = findViewById(R.id.editText2);
        // This has to be created before the generateFromInput call at the end of onCreate, because
        // repeatText posts to it.
        uiHandler = new Handler();
        final EditText userInputEditText = findViewById(R.id.input_text);

        ImageView fab = findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the finished result rather than the input box, so this error appears when
                // no repeat has completed yet or the last one produced nothing, even if text is
                // typed.
                if (repeatedText == null || repeatedText.isEmpty()) {
                    userInputEditText.setError("Please input text");
                    userInputEditText.requestFocus();
                } else {


                    LayoutInflater layoutInflater
                            = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.i_custom_popup_view, null);

                    shareLabel = popupView.findViewById(R.id.textShare);
                    shareLogo = popupView.findViewById(R.id.textLogo);

                    // Any selectedApp value other than 1 to 4 leaves the label and logo as the
                    // popup layout defines them.
                    if (HomeActivity.selectedApp.equals("1")) {
                        shareLabel.setText("Message");
                        shareLogo.setImageResource(R.drawable.i1);
                    } else if (HomeActivity.selectedApp.equals("2")) {
                        shareLabel.setText("Whatsapp");
                        shareLogo.setImageResource(R.drawable.i2);
                    } else if (HomeActivity.selectedApp.equals("3")) {
                        shareLabel.setText("Facebook");
                        shareLogo.setImageResource(R.drawable.i3);
                    } else if (HomeActivity.selectedApp.equals("4")) {
                        shareLabel.setText("Instagram");
                        shareLogo.setImageResource(R.drawable.i4);
                    }

                    LinearLayout copy = popupView.findViewById(R.id.ll_copy);
                    // This option shares straight to the app picked by selectedApp; the next one
                    // opens the system chooser.
                    LinearLayout share = popupView.findViewById(R.id.ll_whatsapp);
                    LinearLayout more = popupView.findViewById(R.id.ll_more);

                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            copyToClipboard(repeatedText);
                            popupWindow.dismiss();

                        }
                    });

                    share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            shareText(true, repeatedText);
                            popupWindow.dismiss();
                        }
                    });

                    more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareText(false, repeatedText);
                            popupWindow.dismiss();
                        }
                    });

                    // The option listeners above read popupWindow only when tapped, so assigning
                    // it after they are attached still lets them dismiss this popup.
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // A background drawable together with outside touches lets a tap outside the
                    // popup dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());

                    popupWindow.setOutsideTouchable(true);

                    // Set OnDismissListener to handle dismiss event
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });

                    // Measure the popup view
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // Measuring with UNSPECIFIED gives the content's natural size, which becomes
                    // the window size before the popup is shown under the tapped button.
                    int popupHeight = popupView.getMeasuredHeight();
                    int popupWidth = popupView.getMeasuredWidth();

                    // Set the desired width and height of the popup window
                    popupWindow.setWidth(popupWidth);
                    popupWindow.setHeight(popupHeight);
                    // Show the popup
                    popupWindow.showAsDropDown(view);
                }
            }
        });

        ImageView goButton = findViewById(R.id.iv_go);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty input is refused here; the count is checked inside
                // generateFromInput.
                if (userInputEditText.getText().toString().isEmpty()) {
                    userInputEditText.setError("Please input text");
                    userInputEditText.requestFocus();
                } else {
                    generateFromInput(userInputEditText, editText2, aSwitch);
                }
            }
        });

        // Same check and action as the go button.
        Button generateButton = findViewById(R.id.generate);
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInputEditText.getText().toString().isEmpty()) {
                    userInputEditText.setError("Please input text");
                    userInputEditText.requestFocus();
                } else {
                    generateFromInput(userInputEditText, editText2, aSwitch);
                }
            }
        });


        // Toggling the switch regenerates at once, without the empty-input check the buttons make.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                generateFromInput(userInputEditText, editText2, aSwitch);
            }
        });

        // Runs one repeat at startup from whatever the fields hold, so an empty count field shows
        // its error as soon as the screen opens.
        generateFromInput(userInputEditText, editText2, aSwitch);
    }

    /**
     * Reads the text and count fields and starts a repeat. A count that is not decimal text within
     * int range, for example "3000000000", marks the count field as an empty one does.
     */
    public void generateFromInput(
            final EditText userInputEditText,
            final EditText editText2,
            final Switch aSwitch) {
        final String userInput = userInputEditText.getText().toString();
        // Used as the newline flag when the switch is off.
        boolean isInputEmpty = userInput.isEmpty();

        if(!editText2.getText().toString().isEmpty()) {
            boolean isNewLine = aSwitch.isChecked();
            int repeatNumber;
            try {
                repeatNumber = Integer.parseInt(editText2.getText().toString());
            } catch (NumberFormatException e) {
                editText2.setError("input number");
                editText2.requestFocus();
                return;
            }
            // With the switch on, copies go on separate lines. With it off, the text is joined
            // directly unless the input is empty. In that case the flag is true and the output is
            // only line breaks: an empty input with count 3 gives three breaks.
            if(isNewLine) {
                repeatText(userInput, repeatNumber, isNewLine);
            } else {
                repeatText(userInput, repeatNumber, isInputEmpty);
            }

        } else {
            editText2.setError("input number");
            editText2.requestFocus();
        }
    }

    /**
     * Sends the text straight to the app chosen by selectedApp when isShareApp is true, or through
     * the system share chooser when it is false.
     */
    public void shareText(boolean isShareApp, String repeatText) {
        if (isShareApp) {
            try {
                Intent sendIntent;
                // Value 1 opens the SMS composer through a view intent with the sms_body extra.
                // Values 2 to 4 send plain text pinned to one package, which raises
                // ActivityNotFoundException when that app is missing or disabled.
                if (HomeActivity.selectedApp.equals("1")) {
                    sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.putExtra("sms_body", repeatText);
                } else if (HomeActivity.selectedApp.equals("2")) {
                    sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, repeatText);
                    sendIntent.setPackage("com.whatsapp");
                } else if (HomeActivity.selectedApp.equals("3")) {
                    sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, repeatText);
                    sendIntent.setPackage("com.facebook.orca");
                } else if (HomeActivity.selectedApp.equals("4")) {
                    sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, repeatText);
                    sendIntent.setPackage("com.instagram.android");
                } else {
                    // Any other selectedApp value does nothing.
                    return;
                }
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                // The toast names the app the intent targeted, so the user sees which one is
                // missing.
                String message;
                if (HomeActivity.selectedApp.equals("1")) {
                    message = "Message Not Installed/Disable.";
                } else if (HomeActivity.selectedApp.equals("2")) {
                    message = "Whatsapp Not Installed/Disable.";
                } else if (HomeActivity.selectedApp.equals("3")) {
                    message = "Facebook Not Installed/Disable.";
                } else if (HomeActivity.selectedApp.equals("4")) {
                    message = "Instagram Not Installed/Disable.";
                } else {
                    return;
                }
                Toast.makeText(I_fragment_textRepeater.this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, repeatText);
            // The chooser offers whichever apps accept plain text, so this path needs no
            // installed-app check.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing when the
        // interstitial is requested; the completion callback does nothing.
        super.onBackPressed();
        com.pesonal.adsdk.AdManager.getInstance(this).showInterstitialAd(this, new com.pesonal.adsdk.AdManager.InterstitialCallback() {
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads an ad on each resume for AdManager's placement; both outcomes are ignored.
        com.pesonal.adsdk.AdManager.getInstance(this).loadAd(this,
                new com.pesonal.adsdk.AdManager.AdLoadListener() {
                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }, com.pesonal.adsdk.AdManager.adPlacement);

    }
}
