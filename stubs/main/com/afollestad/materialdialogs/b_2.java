// Stands for material-dialogs' DialogAction: the button that was clicked.
package com.afollestad.materialdialogs;

public enum b_2 {
    /**
     * No NEUTRAL, unlike material-dialogs' DialogAction.
     */
    POSITIVE, NEGATIVE
}
