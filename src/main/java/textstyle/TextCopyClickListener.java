/*
 * Copies the owning share listener's text to the clipboard through its adapter, then dismisses
 * whatever share popup the adapter currently holds.
 */
package textstyle;

import android.view.View;

class TextCopyClickListener implements View.OnClickListener {

    final TextShareClickListener shareListener;

    TextCopyClickListener(TextShareClickListener shareListener) {
        super();
        this.shareListener = shareListener;
    }

    public void onClick(View view) {
        this.shareListener.adapter.copyText(this.shareListener.builder.toString());
        this.shareListener.adapter.sharePopup.dismiss();
    }
}
