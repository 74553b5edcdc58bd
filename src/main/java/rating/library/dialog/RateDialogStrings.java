package rating.library.dialog;

// String resource ids used by the rate dialog.
public final class RateDialogStrings {
    /**
     * These ids must stay equal to the app's generated string resource ids.
     */
    public static final int rate_dialog_cancel = 2131624008;
    public static final int rate_dialog_message = 2131624009;
    public static final int rate_dialog_no = 2131624010;
    public static final int rate_dialog_ok = 2131624011;
    public static final int rate_dialog_title = 2131624012;
}
