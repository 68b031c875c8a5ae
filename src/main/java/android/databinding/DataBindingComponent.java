package android.databinding;

/**
 * Hands the generated bindings the objects whose binding adapters are instance methods (the interface
 * that the data binding compiler writes into an app). Set one with DataBindingUtil.setDefaultComponent
 * or pass it to an inflate/bind call. (ReviewSummarySnippet's adapter, a companion method, is called on
 * the companion itself by ResBrowserReviewItemBinding.)
 */
public interface DataBindingComponent {
}
