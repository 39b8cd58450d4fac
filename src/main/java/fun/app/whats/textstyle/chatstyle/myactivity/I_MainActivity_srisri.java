/*
 * Home screen with seven image buttons, each of which opens another screen behind an interstitial
 * ad. initViews binds the buttons and sends every click to onClick. onClick picks the primary or
 * the alternate interstitial by the parity of the static click counter in I_SecondSplashActivity,
 * and starts the target activity only from that ad's onFinish callback. onResume loads both
 * interstitials and the back-press ad each time the screen comes to the front, so they are
 * requested before onClick or onBackPressed asks to show them. onCreate fills two native ad
 * containers.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.repeater.fragments.I_fragment_emojiText;
import fun.app.whats.textstyle.chatstyle.repeater.fragments.I_fragment_textRepeater;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SecondSplashActivity;

public class I_MainActivity_srisri extends AppCompatActivity implements View.OnClickListener {

    /**
     * The seven home buttons, assigned in initViews; all share this activity as their click
     * listener, so onClick tells them apart by view id.
     */
    ImageView textButton, nameButton, emoticonButton, artPicButton, numberButton, emojiLetterButton, repeaterButton;

    /**
     * Must run after setContentView, since each findViewById looks in the i_home layout; an id
     * absent from that layout would leave its field null and its setOnClickListener call would
     * throw.
     */
    private void initViews() {
        textButton = findViewById(R.id.txtTextId);
        nameButton = findViewById(R.id.txtNameId);
        emoticonButton = findViewById(R.id.txtEmoticonId);
        artPicButton = findViewById(R.id.txtArtPicId);
        numberButton = findViewById(R.id.txtNumberId);
        emojiLetterButton = findViewById(R.id.txtEmojiletter);
        repeaterButton = findViewById(R.id.txtRepeater);

        // Registering the activity itself routes every button to the single onClick switch.
        textButton.setOnClickListener(this);
        nameButton.setOnClickListener(this);
        emoticonButton.setOnClickListener(this);
        artPicButton.setOnClickListener(this);
        numberButton.setOnClickListener(this);
        emojiLetterButton.setOnClickListener(this);
        repeaterButton.setOnClickListener(this);
    }

    /**
     * The default back handling runs first, then the ad manager is asked to show the back-press ad
     * loaded in onResume; the empty finish callback means nothing follows the ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showBackPressAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Only the seven button ids have a case; a click from any other view matches no case and does
     * nothing.
     */
    @Override
    public void onClick(View v) {

        // Each click alternates between the two interstitial ads before opening the screen
        switch (v.getId()) {
            case R.id.txtTextId:
                // The counter is tested before it is incremented and is static, so clicks on all
                // buttons alternate together: a count of 0 gives 0 % 2 == 0 and the primary ad,
                // leaving 1; the next click sees 1, takes the alternate ad and leaves 2.
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    // The logged value is the count after the increment, so the first click logs
                    // 1.
                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            // Navigation waits for the ad's onFinish; the text screen opens only
                            // when the ad manager invokes this callback.
                            startActivity(new Intent(I_MainActivity_srisri.this, I_TextActivity_srisri.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    // Odd counts use the alternate interstitial, loaded in onResume under its own
                    // placement, and end in the same navigation as the even branch.
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_TextActivity_srisri.class));
                        }
                    });

                }
                break;
            // Same pattern, opening the name screen; because the counter is shared, which ad
            // appears depends on every earlier click, not on this button alone.
            case R.id.txtNameId:
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            startActivity(new Intent(I_MainActivity_srisri.this, I_NameActivity_srisri.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_NameActivity_srisri.class));
                        }
                    });

                }
                break;
            // Opens the emoji screen after an ad picked by the same parity rule.
            case R.id.txtEmoticonId:
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            startActivity(new Intent(I_MainActivity_srisri.this, I_EmojiActivity_srisri.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_EmojiActivity_srisri.class));
                        }
                    });

                }
                break;
            // Opens the art screen the same way; no extras are added, so that screen receives a
            // plain intent.
            case R.id.txtArtPicId:
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            startActivity(new Intent(I_MainActivity_srisri.this, I_ArtDetailActivity_srisri.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_ArtDetailActivity_srisri.class));
                        }
                    });

                }
                break;
            // Opens the number screen with the same alternating ad choice.
            case R.id.txtNumberId:
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            startActivity(new Intent(I_MainActivity_srisri.this, I_NumberActivity_srisri.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_NumberActivity_srisri.class));
                        }
                    });

                }
                break;
            // Starts I_fragment_emojiText through an Intent and startActivity after the same ad
            // step.
            case R.id.txtEmojiletter:
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            startActivity(new Intent(I_MainActivity_srisri.this, I_fragment_emojiText.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_fragment_emojiText.class));
                        }
                    });

                }
                break;
            // Starts I_fragment_textRepeater the same way, completing the seven cases.
            case R.id.txtRepeater:
                if (I_SecondSplashActivity.clickCount++ % 2 == 0) {


                    Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {
                            startActivity(new Intent(I_MainActivity_srisri.this, I_fragment_textRepeater.class));
                        }
                    });

                } else {


                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
                        @Override
                        public void onFinish() {

                            startActivity(new Intent(I_MainActivity_srisri.this, I_fragment_textRepeater.class));
                        }
                    });

                }
                break;
        }
    }

    /**
     * Sets the layout before any findViewById, requests the native ads, then wires the buttons;
     * initViews has to stay after setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_home);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Fills the first native ad container; both listener callbacks are empty, so a failed load
        // leaves the container as the layout defines it.
        com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showNativeAd(I_MainActivity_srisri.this,findViewById(R.id.native_ad_container) , new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, com.pesonal.adsdk.AdManager.nativePlacement);

        // A second native ad goes into native_ad_container1, requested with the same native
        // placement as the first.
        com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).showNativeAd(I_MainActivity_srisri.this,findViewById(R.id.native_ad_container1) , new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, com.pesonal.adsdk.AdManager.nativePlacement);

        // Runs last, so every button field is set before any click can reach onClick.
        initViews();


    }

    /**
     * Runs each time the user returns from a screen opened here, so the ads that onClick and
     * onBackPressed show are requested again after each use.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Primary interstitial, shown by onClick when the counter is even.
        com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).loadInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, com.pesonal.adsdk.AdManager.interstitialPlacement);
        // Alternate interstitial, shown by onClick when the counter is odd.
        com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).loadAlternateInterstitialAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, com.pesonal.adsdk.AdManager.alternateInterstitialPlacement);
        // Back-press ad, shown by onBackPressed.
        com.pesonal.adsdk.AdManager.getInstance(I_MainActivity_srisri.this).loadBackPressAd(I_MainActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, com.pesonal.adsdk.AdManager.backPressPlacement);
    }
}
