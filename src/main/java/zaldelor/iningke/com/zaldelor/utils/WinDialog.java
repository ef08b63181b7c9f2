/*
 * Shows modal dialogs with a title, a subtitle and one or two buttons. showCommenDialog displays
 * text from dialog_common. showOrderDialog uses dialog_order, whose subtitle is an editable field,
 * and passes its trimmed text to the right-button callback. Both create an AlertDialog, put the
 * inflated layout into its window, and close it only through a button.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.callback.OnCommonDiaClick;
import zaldelor.iningke.com.zaldelor.callback.OnOrderDiaClick;

public class WinDialog {


    public static void showCommenDialog(Context contxt, String tile, String stitle, String bnLeftStr, String bnRightStr, final OnCommonDiaClick comClick, boolean isSigle){

        LayoutInflater inflater = LayoutInflater.from(contxt);

        RelativeLayout layout =(RelativeLayout) inflater.inflate(R.layout.dialog_common, null);

        final Dialog dialog = new AlertDialog.Builder(contxt).create();
        // With cancel off, back presses and outside touches do nothing, so only the buttons close
        // it; when isSigle is true, that leaves only the left button.
        dialog.setCancelable(false);
        // show() must come before setContentView, because AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier.
        dialog.show();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);
        TextView tv_title= layout.findViewById(R.id.tv_title1);
            TextView tv_stitle= layout.findViewById(R.id.tv_stitle) ;
        TextView tv_left= layout.findViewById(R.id.tv_left);
        TextView tv_right= layout.findViewById(R.id.tv_right);
        View view_line= layout.findViewById(R.id.view_line);
        tv_title.setText(tile);
        // A null stitle hides the subtitle row entirely instead of leaving it blank.
        if(stitle!=null)
            tv_stitle.setText(stitle);
        else
            tv_stitle.setVisibility(View.GONE);
        tv_left.setText(bnLeftStr);
        // Single mode hides the right button and its divider line.
        if(!isSigle){

             tv_right.setText(bnRightStr);

        }else{
            tv_right.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The callback runs before dismiss, and a null callback just closes the dialog.
             if(comClick!=null){
                 comClick.onleftClick();
             }
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(comClick!=null){
                    comClick.onRightClick();
                }
                dialog.dismiss();
            }
        });


    }


    public static void showOrderDialog(Context contxt, String tile, String stitle, String bnLeftStr, String bnRightStr, final OnOrderDiaClick comClick, boolean isSigle){

        LayoutInflater inflater = LayoutInflater.from(contxt);

        RelativeLayout layout =(RelativeLayout) inflater.inflate(R.layout.dialog_order, null);

        final Dialog dialog = new AlertDialog.Builder(contxt).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);
        // 允许对话框中的输入框弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // ADJUST_RESIZE shrinks the window so the input stays above the keyboard; STATE_HIDDEN
        // keeps the keyboard closed until the field is tapped.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        TextView tv_title= layout.findViewById(R.id.tv_title1);
        final EditText tv_stitle= layout.findViewById(R.id.tv_stitle) ;
        TextView tv_left= layout.findViewById(R.id.tv_left);
        TextView tv_right= layout.findViewById(R.id.tv_right);
        View view_line= layout.findViewById(R.id.view_line);
        tv_title.setText(tile);
        // Here stitle becomes the input's hint; when it is null, no hint is set here.
        if(stitle!=null)
            tv_stitle.setHint(stitle);
        tv_left.setText(bnLeftStr);
        if(!isSigle){

            tv_right.setText(bnRightStr);

        }else{
            tv_right.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(comClick!=null){
                    comClick.onleftClick();
                }
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(comClick!=null){
                    // The typed text, trimmed of surrounding spaces, goes to the callback; an
                    // empty field passes the empty string.
                    comClick.onRightClick(tv_stitle.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });


    }
}
