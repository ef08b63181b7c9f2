/*
 * Shows a shared two-button confirm dialog built from the dialog_common layout and reports which
 * button was tapped through OnCommonDiaClick. getTv_text reads the text of an EditText held in a
 * static field.
 */
package zaldelor.iningke.com.zaldelor.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

/**
 * 公用Dialog
 */
public class MyDialog {

    /**普通文本框*/
    private static EditText tv_text;

    public static String getTv_text() {
        // Gives "" while tv_text is null, so callers never receive null.
        return tv_text == null ? "" : tv_text.getText().toString();
    }

    // 通用Dialog
    public static void showCommenDialog(Context contxt, String tile, String stitle, String bnLeftStr,
                                        String bnRightStr,final OnCommonDiaClick comClick) {
        RelativeLayout comment = (RelativeLayout) LayoutInflater.from(contxt).inflate(R.layout.dialog_common,
                null);
        final Dialog dialog = new AlertDialog.Builder(contxt).create();
        // Not cancelable, so back presses and outside taps do nothing and only the two buttons
        // close it.
        dialog.setCancelable(false);
        // show() runs before setContentView on the window because AlertDialog sets up its own
        // content when shown, which would replace a layout set earlier. The transparent background
        // lets the layout's own shape show.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(comment);

        TextView tv_title = (TextView) comment.findViewById(R.id.tv_title1);
        TextView tv_stitle = (TextView) comment.findViewById(R.id.tv_stitle);

        TextView tv_left = (TextView) comment.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) comment.findViewById(R.id.tv_right);
        comment.findViewById(R.id.view_line);
        tv_title.setText(tile);
        // A null subtitle hides its view rather than showing empty text; likewise a null left
        // label hides the left button, leaving only the right one.
        if (stitle != null) {
            tv_stitle.setText(stitle);
        } else {
            tv_stitle.setVisibility(View.GONE);
        }
        if (bnLeftStr == null) {
            tv_left.setVisibility(View.GONE);
        }
        tv_left.setText(bnLeftStr);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The callback runs before dismiss, and a null comClick still lets either button
                // close the dialog.
                if (comClick != null)
                    comClick.onleftClick();
                dialog.dismiss();
            }
        });

        tv_right.setText(bnRightStr);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (comClick != null)
                    comClick.onRightClick();
                dialog.dismiss();
            }
        });
    }

    /**
     * 按钮点击接口
     */
    public interface OnCommonDiaClick {
        void onleftClick();

        void onRightClick();
    }

}
