// Stands for material-dialogs' MaterialDialog, on android.app.AlertDialog: a button click calls its
// callback and dismisses the dialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class f extends AlertDialog {
    private f(Context context) {
        super(context);
    }

    // Stands for MaterialDialog.SingleButtonCallback.
    public interface j {
        void a(f dialog, b_2 which);
    }

    // Stands for MaterialDialog.Builder.
    public static class a_2 {
        private final f dialog;

        private int contentColor;

        private CharSequence content;

        private j onPositive, onNegative;

        public a_2(Context context) {
            dialog = new f(context);
        }

        public a_2 a(int title) {
            dialog.setTitle(title);
            return this;
        }

        public a_2 b(int color) {
            contentColor = color;
            return this;
        }

        public a_2 b(CharSequence content) {
            this.content = content;
            return this;
        }

        public a_2 c(int text) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getText(text),
                    (d, which) -> onPositive.a(dialog, b_2.POSITIVE));
            return this;
        }

        public a_2 a(j callback) {
            onPositive = callback;
            return this;
        }

        public a_2 d(int text) {
            dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getText(text),
                    (d, which) -> onNegative.a(dialog, b_2.NEGATIVE));
            return this;
        }

        public a_2 b(j callback) {
            onNegative = callback;
            return this;
        }

        public a_2 a(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        public f b() {
            SpannableString text = new SpannableString(content);
            // With no content colour set, the text gets colour 0, which is fully transparent,
            // unlike MaterialDialog, which falls back to a theme colour.
            text.setSpan(new ForegroundColorSpan(contentColor), 0, text.length(), 0);
            dialog.setMessage(text);
            return dialog;
        }
    }
}
