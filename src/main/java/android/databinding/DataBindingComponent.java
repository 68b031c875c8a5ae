package android.databinding;

/**
 * Hands the generated bindings the objects whose binding adapters are instance methods (the interface
 * that the data binding compiler writes into an app). Set one with DataBindingUtil.setDefaultComponent
 * or pass it to an inflate/bind call. Its getter for ReviewSummarySnippet's adapter,
 * {@code ReviewSummarySnippet.Companion getCompanion()}, which ResBrowserReviewItemBinding calls, joins
 * when ReviewSummarySnippet is in the build.
 */
public interface DataBindingComponent {
}
