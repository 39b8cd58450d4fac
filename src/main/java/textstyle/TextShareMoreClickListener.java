package textstyle;

import android.view.View;

/**
 * "More" share button; opens the system chooser, then closes the popup.
 */
class TextShareMoreClickListener implements View.OnClickListener {

    final TextShareClickListener shareListener;

    TextShareMoreClickListener(TextShareClickListener shareclicklisener) {
        super();
        shareListener = shareclicklisener;
    }

    public void onClick(View view) {
        this.shareListener.adapter.share(false, this.shareListener.builder.toString());
        this.shareListener.adapter.sharePopup.dismiss();
    }
}
