/*
 * Rebuilds a FlowRadioGroup as one tag TextView per string in list, clearing the old children
 * first so repeated calls don't stack tags. Every tag shares one click listener, which must tell
 * them apart from the clicked view.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;

/**
 * <h1> 动态添加标签工具类 </h1>
 */
public class LabelUtil {

    public static void addView(BaseActivity mActivity, FlowRadioGroup radioGroup, final List<String> list,  View.OnClickListener listener){
        radioGroup.removeAllViews();
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < list.size(); i++) {
            TextView tt=new TextView(mActivity);
            // One params object is shared by all tags, so each gets the same margins in pixels: 1
            // left and top, 500 right, 30 bottom.
            params.setMargins(1, 1, 500, 30);
            tt.setLayoutParams(params);
            tt.setText(list.get(i));
            tt.setTextSize(13);
            tt.setPadding(40, 15, 40, 15);
            tt.setTextColor(Color.parseColor("#111111"));
            tt.setBackgroundResource(R.drawable.shape_white);
            tt.setOnClickListener(listener);
            radioGroup.addView(tt);
        }

    }
}
