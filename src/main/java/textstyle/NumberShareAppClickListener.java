/*
 * Sends the owning share listener's text to the app picked by HomeActivity.selectedApp through the
 * adapter's share, then dismisses the adapter's current share popup.
 */
package textstyle;

import android.view.View;

class NumberShareAppClickListener implements View.OnClickListener {

    final NumberShareClickListener shareListener;

    NumberShareAppClickListener(NumberShareClickListener shareListener) {
        super();
        this.shareListener = shareListener;
    }

    public void onClick(View view) {
        this.shareListener.adapter.share(true, this.shareListener.builder.toString());
        this.shareListener.adapter.sharePopup.dismiss();
    }
}
