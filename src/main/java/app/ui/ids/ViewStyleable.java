package app.ui.ids;

/**
 * The attribute sets that the app's own views read with obtainStyledAttributes, one int array per
 * view, in ascending attribute order as the platform requires: ErrorView reads its text (index 0)
 * and its icon (index 1), LoadingView its text (index 0).
 */
public final class ViewStyleable {
    public static final int[] ErrorView = {android.R.attr.text, android.R.attr.drawable};
    public static final int[] LoadingView = {android.R.attr.text};

    private ViewStyleable() {
    }
}
