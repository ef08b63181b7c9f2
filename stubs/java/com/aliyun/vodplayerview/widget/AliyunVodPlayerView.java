// Stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView of the Aliyun VOD player. Nothing is
// decoded or played: the view shows which video it was given.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;

public class AliyunVodPlayerView extends FrameLayout {
    private final TextView sourceView;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        sourceView = new TextView(context);
        sourceView.setTextColor(Color.WHITE);
        sourceView.setGravity(Gravity.CENTER);
        addView(sourceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the video's URL with a play mark. */
    public void setLocalSource(AliyunLocalSource source) {
        sourceView.setText("\u25B6 " + source.getSource());
    }

    /** Nothing plays, so there is nothing to pause. */
    public void onStop() {
    }

    public void onDestroy() {
        sourceView.setText(null);
    }
}
