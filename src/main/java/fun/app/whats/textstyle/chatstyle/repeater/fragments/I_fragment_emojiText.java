/*
 * Converts typed text with a user-supplied emoji string through EmojiConverter, shows the result,
 * and lets the user copy or share it. onCreate creates the converter, then wires the generate
 * buttons to generateText. The share button opens a popup whose copy and share rows call copyText
 * and shareText. HomeActivity.selectedApp, a shared static value, picks both the popup's label and
 * icon and the target app in shareText. The popupWindow field holds the popup shown last, and the
 * popup's row listeners dismiss it through that field.
 */
package fun.app.whats.textstyle.chatstyle.repeater.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;

import emoji.EmojiConverter;

public class I_fragment_emojiText extends AppCompatActivity {
    /**
     * Created in onCreate before the first generateText call, which uses it.
     */
    private EmojiConverter converter;
    /**
     * Replaced on each share click; the row listeners read it at click time, so they close the
     * popup that was shown last.
     */
    PopupWindow popupWindow;
    private TextView shareLabel;
    private ImageView shareLogo;

    public void copyText(String text) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(this, "Copied Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the result area only for non-empty input. If the emoji field is empty, it is filled
     * with the default string instead and nothing is converted on this call.
     */
    public void generateText(EditText inputText, TextView resultText, EditText emojiText) {
        // Worked cases: input "" with a non-empty emoji field converts and sets the scroll view to
        // GONE. Input "ab" with an empty emoji field only writes the default string into that
        // field, leaving the result and the scroll view as they were. The button handlers reject
        // empty input, so the GONE case arises only from the call at the end of onCreate.
        String input = inputText.getText().toString();
        int visibility = View.VISIBLE;
        if (input.isEmpty()) {
            visibility = View.GONE;
        }
        if (!emojiText.getText().toString().isEmpty()) {
            // The emoji field's current text is read again and passed with the input on every
            // call.
            resultText.setText(this.converter.convert(input, emojiText.getText().toString()));
            findViewById(R.id.scollView).setVisibility(visibility);
            return;
        }
        emojiText.setText(getString(R.string.addemoji));
    }

    // selectedApp: "1" SMS, "2" WhatsApp, "3" Messenger, "4" Instagram
    public void shareText(boolean isApp, String text) {
        Intent intent;
        // In-app mode builds an intent for the chosen target; any other selectedApp value returns
        // without starting an activity.
        if (isApp) {
            try {
                if (HomeActivity.selectedApp.equals("1")) {
                    // Value "1" uses a view intent with the mms-sms directory type and puts the
                    // text in the sms_body extra, not a SEND intent.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("sms_body", text);
                } else if (HomeActivity.selectedApp.equals("2")) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // Setting a package limits the SEND intent to that one app; if it is missing
                    // or disabled, startActivity throws ActivityNotFoundException.
                    intent.setPackage("com.whatsapp");
                } else if (HomeActivity.selectedApp.equals("3")) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setPackage("com.facebook.orca");
                } else if (HomeActivity.selectedApp.equals("4")) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setPackage("com.instagram.android");
                } else {
                    return;
                }
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The toast text follows selectedApp: "1" keeps this default, "2" to "4" pick
                // their own message, and other values show nothing.
                String message = "Message Not Installed/Disable.";
                if (!HomeActivity.selectedApp.equals("1")) {
                    if (HomeActivity.selectedApp.equals("2")) {
                        message = "Whatsapp Not Installed/Disable.";
                    } else if (HomeActivity.selectedApp.equals("3")) {
                        message = "Facebook Not Installed/Disable.";
                    } else if (!HomeActivity.selectedApp.equals("4")) {
                        return;
                    } else {
                        message = "Instagram Not Installed/Disable.";
                    }
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Otherwise the system chooser lists the apps that accept plain text.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass call finishes the activity before the back ad is requested; onDone is
        // empty.
        com.pesonal.adsdk.AdManager.getInstance(this).showBackAd(this, new com.pesonal.adsdk.AdManager.BackAdListener() {
            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.i_fragment_emoji_text);
        com.pesonal.adsdk.AdManager.getInstance(this).showNative(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        }, com.pesonal.adsdk.AdManager.nativeAdType);

        // Must exist before the generateText call at the end of onCreate.
        this.converter = new EmojiConverter();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                I_fragment_emojiText.this.onBackPressed();
            }
        });
        final Button btn = findViewById(R.id.generate);
        final EditText inputText = findViewById(R.id.input_text);
        final EditText emojiText = findViewById(R.id.editText);
        // The result view, written by generateText and read by the share button.
        final TextView text = findViewById(R.id.text);

        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button works on the generated result, not the raw input; an empty
                // result puts the error on the input field instead.
                final String result = text.getText().toString();
                if (!result.isEmpty()) {
                    // The popup layout is inflated anew on each click with no parent. Its label
                    // and icon are set from selectedApp; an unknown value leaves them as inflated.
                    View popupView = ((LayoutInflater) I_fragment_emojiText.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.i_custom_popup_view, null);
                    I_fragment_emojiText.this.shareLabel = popupView.findViewById(R.id.textShare);
                    I_fragment_emojiText.this.shareLogo = popupView.findViewById(R.id.textLogo);
                    if (HomeActivity.selectedApp.equals("1")) {
                        I_fragment_emojiText.this.shareLabel.setText("Message");
                        I_fragment_emojiText.this.shareLogo.setImageResource(R.drawable.i1);
                    } else if (HomeActivity.selectedApp.equals("2")) {
                        I_fragment_emojiText.this.shareLabel.setText("Whatsapp");
                        I_fragment_emojiText.this.shareLogo.setImageResource(R.drawable.i2);
                    } else if (HomeActivity.selectedApp.equals("3")) {
                        I_fragment_emojiText.this.shareLabel.setText("Facebook");
                        I_fragment_emojiText.this.shareLogo.setImageResource(R.drawable.i3);
                    } else if (HomeActivity.selectedApp.equals("4")) {
                        I_fragment_emojiText.this.shareLabel.setText("Instagram");
                        I_fragment_emojiText.this.shareLogo.setImageResource(R.drawable.i4);
                    }
                    popupView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // result was captured when the share button was tapped, so later edits
                            // do not change what is copied or shared.
                            I_fragment_emojiText.this.copyText(result);
                            I_fragment_emojiText.this.popupWindow.dismiss();
                        }
                    });
                    popupView.findViewById(R.id.ll_whatsapp).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This row shares to whichever app selectedApp names, through
                            // shareText's in-app branch.
                            I_fragment_emojiText.this.shareText(true, result);
                            I_fragment_emojiText.this.popupWindow.dismiss();
                        }
                    });
                    popupView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            I_fragment_emojiText.this.shareText(false, result);
                            I_fragment_emojiText.this.popupWindow.dismiss();
                        }
                    });
                    // The measured size set further down replaces WRAP_CONTENT.
                    I_fragment_emojiText.this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // An empty background drawable together with outside-touchable lets a tap
                    // outside the popup close it.
                    I_fragment_emojiText.this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    I_fragment_emojiText.this.popupWindow.setOutsideTouchable(true);
                    I_fragment_emojiText.this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });


                    // Measuring with UNSPECIFIED gives the content's natural size for the popup.
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int measuredHeight = popupView.getMeasuredHeight();
                    int measuredWidth = popupView.getMeasuredWidth();

                    I_fragment_emojiText.this.popupWindow.setWidth(measuredWidth);
                    I_fragment_emojiText.this.popupWindow.setHeight(measuredHeight);

                    // Anchored below the share button that was tapped.
                    I_fragment_emojiText.this.popupWindow.showAsDropDown(view);
                } else {
                    inputText.setError("Please add your text");
                    inputText.requestFocus();
                }
            }
        });
        // The go icon and the generate button run the same empty-input check before calling
        // generateText.
        findViewById(R.id.iv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputText.getText().toString().isEmpty()) {
                    inputText.setError("Please add your text");
                    inputText.requestFocus();
                    return;
                }
                I_fragment_emojiText.this.generateText(inputText, text, emojiText);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputText.getText().toString().isEmpty()) {
                    inputText.setError("Please add your text");
                    inputText.requestFocus();
                    return;
                }
                I_fragment_emojiText.this.generateText(inputText, text, emojiText);
            }
        });
        // Runs once at creation with the fields' initial text; if the emoji field starts empty, it
        // gets the default string here.
        generateText(inputText, text, emojiText);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume; both callbacks are empty.
        com.pesonal.adsdk.AdManager.getInstance(this).showResumeAd(this, new com.pesonal.adsdk.AdManager.ResumeAdListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {
            }
        }, com.pesonal.adsdk.AdManager.resumeAdType);
    }
}
