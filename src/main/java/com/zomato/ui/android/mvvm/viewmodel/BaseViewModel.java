/*
 * An observable base for view models whose host calls onStart, onResume, onStop and onDestroy;
 * these do nothing here but carry @CallSuper, so an override must call up. Saving goes through
 * getInstanceState, which wraps the model in a Parcelable SavedState that writes and reads no
 * fields of its own.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

public abstract class BaseViewModel extends BaseObservable {


    protected BaseViewModel() {
        super();
    }

    /**
     * The saved state is not read at this level, so restoring any fields is left to the subclass
     * constructor.
     */
    protected BaseViewModel(@Nullable SavedState savedInstanceState) {
        super();
    }

    @CallSuper
    public void onStart() {
    }

    @CallSuper
    public void onStop() {
    }

    @CallSuper
    public void onResume() {
    }


    @CallSuper
    public void onDestroy() {
    }

    public SavedState getInstanceState() {
        return new SavedState(this);
    }


    public static class SavedState implements Parcelable {

        public static Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * Takes the model so a subclass can copy the values that writeToParcel later writes; the
         * Parcel constructor must read them back in the same order.
         */
        protected SavedState(BaseViewModel viewModel) {
        }

        public SavedState(Parcel inParcel) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        @CallSuper
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
