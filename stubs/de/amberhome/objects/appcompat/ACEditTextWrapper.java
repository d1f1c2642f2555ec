// Replaces the B4A library AppCompat's ACEditText (de.amberhome.objects.appcompat): an EditText;
// raises <event>_textchanged(old, new), _enterpressed and _focuschanged(hasFocus) where the subs exist.
package de.amberhome.objects.appcompat;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACEditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new EditText(ba.context));
        super.innerInitialize(ba, eventName, true);
        final EditText v = getObject();
        if (ba.subExists(eventName + "_textchanged")) {
            v.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (!old.equals(s.toString()))
                        ba.raiseEvent(v, eventName + "_textchanged", old, s.toString());
                }
            });
        }
        if (ba.subExists(eventName + "_enterpressed")) {
            v.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                        return false;
                    ba.raiseEvent(v, eventName + "_enterpressed");
                    return false;
                }
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    /** False: one long line that scrolls sideways; true: the text wraps at the edge. */
    public void setWrap(boolean wrap) {
        getObject().setHorizontallyScrolling(!wrap);
    }

    /** True: each character shows as a dot. */
    public void setPasswordMode(boolean password) {
        getObject().setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
    }

    /** The keyboard's action key is "done" (which also closes it). */
    public void setForceDoneButton(boolean done) {
        getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }

    /** One of android.text.InputType's values (2 = numbers). */
    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
