/*
 * Header row of the profile list, backed by ProfileViewModel2. create inflates user_profile_header
 * and binds it. It builds the view model with the adapter listener when that listener implements
 * ProfileListener, and with null otherwise. It then sets the model on the binding and passes both
 * to the constructor. getViewModel is overridden to return the same object through getHeaderModel.
 */
package com.application.zomato.user.profile.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.databinding.UserProfileHeaderBinding;
import com.application.zomato.user.profile.viewModel.ProfileViewModel2;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;

public class HeaderViewHolder2 extends ItemViewHolder {

    public HeaderViewHolder2(ViewDataBinding binding,ProfileViewModel2 model) {
        super(binding,model);
    }

    public ProfileViewModel2 getHeaderModel() {
        // Casts the base holder's viewModel; any type other than ProfileViewModel2 would throw
        // ClassCastException.
        return (ProfileViewModel2) viewModel;
    }

    @Override
    public ItemBindable getViewModel() {
        return getHeaderModel();
    }

    public static final HeaderViewHolder2 create(ViewGroup parent, AdapterInteractionListener listener) {
        // Inflates the layout view first, then binds it, instead of using the binding's inflate.
        // attachToRoot is false so that RecyclerView can add the row itself.
        UserProfileHeaderBinding headerBinding = UserProfileHeaderBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_profile_header, parent, false));
        ProfileViewModel2 headerViewModel;
        if (listener instanceof ProfileViewModel2.ProfileListener) {
            headerViewModel = new ProfileViewModel2((ProfileViewModel2.ProfileListener)listener);
        } else {
            headerViewModel = new ProfileViewModel2(null);
        }
        headerBinding.setViewModel(headerViewModel);
        return new HeaderViewHolder2(headerBinding,headerViewModel);
    }

}
