/*
 * Opens a share popup below a text row's tapped view. It inflates the popup layout, labels the app
 * option from HomeActivity.selectedApp, and wires the copy, app-share and more-share options to
 * listeners that reach back through this listener's adapter and builder. The popup is stored in
 * the adapter's sharePopup field, and those option listeners dismiss it from there.
 */
package textstyle;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;

class TextShareClickListener implements View.OnClickListener {

    final TextStyleAdapter adapter;
    /**
     * The adapter fills this at bind time; the option listeners read it with toString only when
     * tapped.
     */
    final StringBuilder builder;

    TextShareClickListener(TextStyleAdapter adapter, StringBuilder builder) {
        super();
        this.adapter = adapter;
        this.builder = builder;
    }

    public void onClick(View view) {

        final LayoutInflater layoutInflater = (LayoutInflater) adapter.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.i_custom_popup_view, null);

        // Kept on the adapter, these replace the label and logo of any earlier popup.
        adapter.shareLabel = customView.findViewById(R.id.textShare);
        adapter.shareLogo = customView.findViewById(R.id.textLogo);
        // A selectedApp value outside "1" to "4" matches no branch, so the label and logo keep
        // their inflated defaults.
        if (HomeActivity.selectedApp.equals("1")) {
            adapter.shareLabel.setText("Message");
            adapter.shareLogo.setImageResource(R.drawable.i1);
        } else if (HomeActivity.selectedApp.equals("2")) {
            adapter.shareLabel.setText("Whatsapp");
            adapter.shareLogo.setImageResource(R.drawable.i2);
        } else if (HomeActivity.selectedApp.equals("3")) {
            adapter.shareLabel.setText("Facebook");
            adapter.shareLogo.setImageResource(R.drawable.i3);
        } else if (HomeActivity.selectedApp.equals("4")) {
            adapter.shareLabel.setText("Instagram");
            adapter.shareLogo.setImageResource(R.drawable.i4);
        }
        LinearLayout copy = customView.findViewById(R.id.ll_copy);
        copy.setOnClickListener(new TextCopyClickListener(this));

        LinearLayout whatsapp = customView.findViewById(R.id.ll_whatsapp);
        whatsapp.setOnClickListener(new TextShareAppClickListener(this));


        LinearLayout more = customView.findViewById(R.id.ll_more);
        more.setOnClickListener(new TextShareMoreClickListener(this));


        //instantiate popup window
        adapter.sharePopup = new PopupWindow(customView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // A touch outside the popup dismisses it. The background drawable accompanies this because
        // PopupWindow relies on a background to handle outside touches on older platform releases.
        adapter.sharePopup.setBackgroundDrawable(new BitmapDrawable());
        adapter.sharePopup.setOutsideTouchable(true);
        adapter.sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Measuring with unspecified specs gives the content's natural size, which is then used as
        // the popup size.
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = customView.getMeasuredHeight();
        int popupWidth = customView.getMeasuredWidth();
        adapter.sharePopup.setWidth(popupWidth);
        adapter.sharePopup.setHeight(popupHeight);
        // Places the popup directly below the tapped view, at the measured size.
        adapter.sharePopup.showAsDropDown(view);

    }
}
