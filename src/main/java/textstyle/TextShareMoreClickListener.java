/*
 * Hands the owning share listener's text to the adapter's general share path, which opens the
 * system chooser, then dismisses the current share popup.
 */
package textstyle;

import android.view.View;

class TextShareMoreClickListener implements View.OnClickListener {

    final TextShareClickListener shareListener;

    TextShareMoreClickListener(TextShareClickListener shareListener) {
        super();
        this.shareListener = shareListener;
    }

    public void onClick(View view) {
        this.shareListener.adapter.share(false, this.shareListener.builder.toString());
        this.shareListener.adapter.sharePopup.dismiss();
    }
}
