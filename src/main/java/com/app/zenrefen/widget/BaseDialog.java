package com.app.zenrefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates the layout named by setParentView() and sets it as content, so subclasses can use
 * getWindow() and findViewById right after super(context).
 */
public abstract class BaseDialog extends Dialog {
    protected View mainView;

    public BaseDialog(Context context) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(setParentView(), null);
        setContentView(mainView);
    }

    public abstract int setParentView();
}
