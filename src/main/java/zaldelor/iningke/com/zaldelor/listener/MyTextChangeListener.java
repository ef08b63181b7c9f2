package zaldelor.iningke.com.zaldelor.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入监听: keeps the text a money amount with at most two decimals and reports every
 * change to the screen.
 */
public class MyTextChangeListener implements TextWatcher {

    private EditText editText;
    private MyEditTextChangeListener listener;

    public MyTextChangeListener(EditText editText, MyEditTextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A leading "." becomes "0.", and digits past the second decimal are cut, so "12.345" turns
     * into "12.34". Changing the text here calls this method again with the corrected text, which
     * then passes unchanged and is reported.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, text.length());
            return;
        }
        if (listener != null) {
            listener.onTextChange(editText.getText().toString());
        }
    }

    public interface MyEditTextChangeListener {
        void onTextChange(String text);
    }
}
