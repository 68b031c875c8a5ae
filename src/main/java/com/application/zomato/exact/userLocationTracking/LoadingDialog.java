/*
 * Keeps at most one progress dialog on screen through a single eagerly created instance. show
 * dismisses any dialog still showing before creating a new one, and isShowing reports false once
 * dismiss has released the reference.
 */
package com.application.zomato.exact.userLocationTracking;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private ProgressDialog dialog;
    private static LoadingDialog instance = new LoadingDialog();

    public static LoadingDialog getInstance(){
        return instance;

    }

    private LoadingDialog(){

    }

    public void show(Context context,String message,boolean cancelable){
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        // The new dialog is bound to the context passed in, and the instance holds it until
        // dismiss.
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Does nothing if no dialog was shown or it is already hidden. The reference is released either
     * way.
     */
    public void dismiss(){
        if(dialog == null){
            return;
        }
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
    }

    public boolean isShowing(){
        return dialog!=null && dialog.isShowing();
    }
}
