/*
 * Copies the owning share listener's text to the clipboard through its adapter, then dismisses
 * whatever share popup the adapter currently holds.
 */
package textstyle;

import android.view.View;

class NumberCopyClickListener implements View.OnClickListener {

    final NumberShareClickListener shareListener;

    NumberCopyClickListener(NumberShareClickListener shareListener) {
        super();
        this.shareListener = shareListener;
    }

    public void onClick(View view) {
        this.shareListener.adapter.copyText(this.shareListener.builder.toString());
        this.shareListener.adapter.sharePopup.dismiss();
    }
}
