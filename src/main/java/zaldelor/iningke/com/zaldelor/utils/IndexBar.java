package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CityBean;

/**
 * 城市列表右侧的字母索引条. Touching a letter shows it in the hint view and scrolls the list to
 * the first city whose pinyin starts with it. Letters are A-Z and "#" for anything else.
 */
public class IndexBar extends View {

    private static final List<String> ALL_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#");

    private List<String> mIndexDatas = new ArrayList<>(ALL_INDEX);
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<CityBean> mSourceDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter. It is hidden again when the finger lifts.
     */
    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * True shows only the letters that occur in the data; false shows A-Z and "#".
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * The cities as they stand in the list, in the same order. Rows the adapter shows before the
     * first city (a header) are worked out from the layout manager's item count.
     */
    public void setmSourceDatas(List<CityBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (needRealIndex) {
            List<String> real = new ArrayList<>();
            for (CityBean bean : mSourceDatas) {
                String letter = getLetter(bean);
                if (!real.contains(letter)) {
                    real.add(letter);
                }
            }
            mIndexDatas = real;
        } else {
            mIndexDatas = new ArrayList<>(ALL_INDEX);
        }
        invalidate();
    }

    private static String getLetter(CityBean bean) {
        String pin = bean.getCityPin();
        String letter = pin == null || pin.isEmpty() ? "#" : pin.substring(0, 1).toUpperCase();
        return ALL_INDEX.contains(letter) ? letter : "#";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = cell / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, getPaddingTop() + cell * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                setBackgroundColor(Color.parseColor("#33000000"));
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                String letter = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                scrollTo(letter);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void scrollTo(String letter) {
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        int headerCount = Math.max(0, mLayoutManager.getItemCount() - mSourceDatas.size());
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(getLetter(mSourceDatas.get(i)))) {
                mLayoutManager.scrollToPositionWithOffset(i + headerCount, 0);
                return;
            }
        }
    }
}
