/*
 * Hands the owning share listener's text to the adapter's general share path, which opens the
 * system chooser, then dismisses the current share popup.
 */
package textstyle;

import android.view.View;

class NumberShareMoreClickListener implements View.OnClickListener {

    final NumberShareClickListener shareListener;

    NumberShareMoreClickListener(NumberShareClickListener shareListener) {
        super();
        this.shareListener = shareListener;
    }

    public void onClick(View view) {
        this.shareListener.adapter.share(false, this.shareListener.builder.toString());
        this.shareListener.adapter.sharePopup.dismiss();
    }
}
