/*
 * Shows a remote image in a centered dialog that spans the display width and closes on a tap
 * outside it. The constructor styles the window once, setParentView names the layout used by the
 * base dialog, and showImage loads the URL with Glide into that layout's image view, then shows
 * the dialog.
 */
package com.app.zenrefen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app.zenrefen.utils.R;
import com.bumptech.glide.Glide;

public class ShowImageDialog extends BaseDialog {
    public ShowImageDialog(Context context) {
        super(context);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Fully transparent, so only the layout's own background shows around the
        // image.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // The edited attributes, including the width, take effect only once they are passed back
        // here.
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int setParentView() {
        return R.layout.layout_showimage_dialog;
    }

    public void showImage(String url) {
        ImageView imageView = findViewById(R.id.pic);
        // Glide loads asynchronously, so the dialog may appear before the image arrives.
        Glide.with(mainView.getContext()).load(url).into(imageView);
        show();
    }
}
