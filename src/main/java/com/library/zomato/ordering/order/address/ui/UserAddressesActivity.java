/*
 * Shows the user's saved addresses as a list with a header row, one row per address and a footer
 * row that opens the add-address screen. Addresses are loaded by a GetAddresses task started in
 * onCreate and refreshView. The result comes back through onTaskCompleted, which stores the User
 * and redraws through updateList, or leaves the redraw for onResume when the screen is in the
 * background. Additions and edits return from AddUserAddressActivity in onActivityResult, while
 * deletion goes through UploadManager and finishes in uploadFinished. The userAddresses list and
 * the userAddressesItems rows must stay aligned: curatedRecyclerViewList puts the header first, so
 * a row index is the address index plus one.
 */
package com.library.zomato.ordering.order.address.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.library.zomato.ordering.order.address.network.FetchAddressListener;
import com.library.zomato.ordering.order.address.network.GetAddresses;
import com.library.zomato.ordering.order.address.network.UpdateAddresses;
import com.library.zomato.ordering.order.address.ui.items.FooterItem;
import com.library.zomato.ordering.order.address.ui.items.HeaderItem;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.library.zomato.ordering.utils.OrderEmptyStateDrawables;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.Helpers.LinearLayoutManager;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAddressesActivity extends ZToolBarActivity implements UploadManagerCallback, FetchAddressListener, UserAddressRecyclerViewAdapter.UserAddressesAdapterInterface {
    /**
     * Request codes passed to startActivityForResult, so that onActivityResult can tell a new
     * address (111) from an edited one (112).
     */
    int REQUEST_CODE_ADD_ADDRESS = 111;
    int REQUEST_CODE_EDIT_ADDRESS = 112;
    User user;
    /**
     * Working copy of the address list that the rows are built from. updateList sets it from
     * user.getAddresses(), and onActivityResult and uploadFinished change it and write it back
     * with user.setAddresses.
     */
    private ArrayList<UserAddress> userAddresses;
    /**
     * Set in onResume and cleared in onPause. onTaskCompleted checks it to decide whether the
     * views can be touched now or the result must be kept for later.
     */
    private boolean isActivityInFront;
    /**
     * A fetch result that arrived while the screen was paused. onResume replays pendingSuccess
     * through updateList and clears the flag.
     */
    private boolean hasPendingResult;
    private boolean pendingSuccess;
    private RecyclerView recyclerView;
    private UserAddressRecyclerViewAdapter recycleViewAdapter;
    private ArrayList<TypedItem> userAddressesItems;

    /**
     * Item ids for the context menu built in onCreateContextMenu and read back in
     * onContextItemSelected. They are separate from the ListOperation constants.
     */
    private int EDIT = 0;
    private int DELETE = 1;
    private final int INVALID_ADDRESS_POSITION = -1;
    /**
     * Address index, not row index, of the last address pressed in addressPressed. It stays -1
     * until the first press and keeps the last value afterwards. Menu handlers and updateList add
     * one to it to skip the header row.
     */
    private int itemClicked = INVALID_ADDRESS_POSITION;
    int browserId;
    private int width;
    SharedPreferences prefs;

    /**
     * Operation codes for updateList. Only ADD_ALL and REMOVE have a case there; any other value
     * changes no rows but still updates view visibility.
     */
    interface ListOperation {
        int ADD = 0;
        int REMOVE = 1;
        int ADD_ALL = 2;
        int REMOVE_ALL = 3;
        int EDIT = 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordering_user_addresses_activity);
        browserId = AppPreferences.getInt("uid", 0);
        // Screen width in pixels, used by setListEmptyView to size the decoded empty-state image.
        width = getWindowManager().getDefaultDisplay().getWidth();
        setUpNewActionBar("", true, 0);
        // Starts the first fetch on the thread pool. The activity itself is handed to the task,
        // and as a FetchAddressListener it receives onTaskStart and onTaskCompleted.
        new GetAddresses(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        setUpViews();
        // Registers for upload results so that delete requests reach uploadFinished. onDestroy
        // removes the registration again.
        UploadManager.addCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityInFront = false;
    }

    /**
     * Sets up all the views of the screen
     */
    private void setUpViews() {
        ((NitroTextView) findViewById(R.id.ntv_page_header)).setText(ResourceUtils.getString(R.string.my_addresses));

        ((NoContentView) findViewById(R.id.orders_no_data_view)).setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(View v) {
                // The retry button on the no-content view, shown after a failed fetch, runs a new
                // fetch.
                refreshView();
            }
        });

        findViewById(R.id.add_address_button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToAddAddressActivity();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        // The adapter reports presses back through addressPressed, headerPressed and
        // footerPressed, which this activity implements.
        recycleViewAdapter = new UserAddressRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(recycleViewAdapter);

        // Needed for onCreateContextMenu to receive the RecyclerView. onDestroy undoes it.
        registerForContextMenu(recyclerView);
    }

    private void refreshView() {
        // Shows the spinner at once and hides the error view, because the new fetch replaces
        // whatever the last failure displayed.
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
        new GetAddresses(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes the address which is sent as an argument to the function
     *
     * @param position position of the address in the user's address list
     */
    private void deleteAddress(final int position) {
        // Nothing to delete when no user or addresses are loaded, so no dialog is shown.
        if (user == null || user.getAddresses() == null || user.getAddresses().size() <= 0) {
            return;
        }
        new CustomDialog.Builder(UserAddressesActivity.this)
                .setMessage(ResourceUtils.getString(R.string.address_delete_ask))
                .setPositiveButtonText(ResourceUtils.getString(R.string.yes))
                .setNegativeButtonText(ResourceUtils.getString(R.string.no))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog customDialog) {
                        customDialog.dismiss();
                        // Half alpha keeps the list visible under the spinner while the delete
                        // request runs. uploadFinished hides the spinner again.
                        findViewById(R.id.progress_container).setAlpha(0.5f);
                        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
                        // Sends the server id of the address at this index, not the index itself.
                        // uploadFinished later matches the returned addressId against
                        // userAddresses to find the entry to remove.
                        UploadManager.deleteAddress(user.getAddresses().get(position).getId());
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog customDialog) {
                        customDialog.cancel();
                    }
                })
                .show().setCancelable(true);

    }

    private void navigateToAddAddressActivity() {
        // Tracks whether the add came from a logged-in or logged-out user. The edit overload below
        // logs no event.
        ZTracker.logGAEvent(UserAddressesActivity.this, "O2_ADD_ADDRESS", "AddressBook",
                ZUtil.isUserLoggedIn() ? "loggedInUser" : "loggedOutUser");

        Intent addressIntent = new Intent(UserAddressesActivity.this, AddUserAddressActivity.class);
        addressIntent.putExtra("address_source", "Account");
        startActivityForResult(addressIntent, REQUEST_CODE_ADD_ADDRESS);
    }

    private void navigateToAddAddressActivity(UserAddress userAddress) {
        Intent addressIntent = new Intent(UserAddressesActivity.this, AddUserAddressActivity.class);
        addressIntent.putExtra("address_source", "Account");
        // Passing the existing address and the edit request code sends the result to the edit
        // branch of onActivityResult instead of the add branch.
        addressIntent.putExtra("userAddress", userAddress);
        startActivityForResult(addressIntent, REQUEST_CODE_EDIT_ADDRESS);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityInFront = true;
        // A fetch that finished while paused is applied now, with the success flag it had then,
        // and always as a full ADD_ALL rebuild.
        if (hasPendingResult) {
            hasPendingResult = false;
            findViewById(R.id.progress_container).setVisibility(View.GONE);
            updateList(pendingSuccess, ListOperation.ADD_ALL);
        }
    }

    @Override
    public void addressPressed(View view, final int position) {
        // Kept in a field because the menu listener and onContextItemSelected read the position
        // after this method returns.
        itemClicked = position;
        PopupMenu popupMenu = new PopupMenu(UserAddressesActivity.this, view, Gravity.END);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.account_page_address_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId();
                if (i == R.id.action_edit) {
                    // Opens the edit screen for the pressed address. Returning false leaves the
                    // menu's default handling in place.
                    navigateToAddAddressActivity(user.getAddresses().get(itemClicked));
                } else if (i == R.id.action_delete) {
                    deleteAddress(itemClicked);
                }

                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void headerPressed() { }

    @Override
    public void footerPressed() {
        // The footer row acts as the add-address button.
        navigateToAddAddressActivity();
    }

    @Override
    public void onTaskStart() {
        // Hides every content state and shows only the spinner while a fetch runs.
        findViewById(R.id.recycleView).setVisibility(View.GONE);
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
        findViewById(R.id.empty_results_container).setVisibility(View.GONE);
    }

    @Override
    public void onTaskCompleted(boolean success, User user) {
        // The user is stored even on failure. updateList's failure branch then checks its address
        // list to choose between the error view and the empty illustration.
        this.user = user;
        // The user is stored even while the screen is not in front. The views are updated while it
        // is, or else in onResume once it returns.
        if (isActivityInFront) {
            findViewById(R.id.progress_container).setVisibility(View.GONE);

            updateList(success, ListOperation.ADD_ALL);
        } else {
            hasPendingResult = true;
            pendingSuccess = success;
        }
    }

    /**
     * Displays the empty view, when invoked is the class is according to the need of the caller
     */
    private void setListEmptyView() {
        // Only the empty-results container stays visible. The list, spinner and error view are all
        // hidden.
        findViewById(R.id.recycleView).setVisibility(View.GONE);
        findViewById(R.id.progress_container).setVisibility(View.GONE);
        findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
        findViewById(R.id.empty_results_container).setVisibility(View.VISIBLE);
        findViewById(R.id.empty_image).setVisibility(View.VISIBLE);
        ImageView image = (ImageView) findViewById(R.id.empty_image);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image dimensions without allocating pixels, so a sample
            // size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), OrderEmptyStateDrawables.NO_ADDRESS, options);
            // Targets about 80% by 40% of the screen width. For a 1080-pixel-wide display that is
            // 864 by 432, and the helper picks an inSampleSize that shrinks the drawable toward
            // that size.
            options.inSampleSize = ZUtil.calculateInSampleSizeNew(options, width * 4 / 5,
                    width * 4 / 10);
            options.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel instead of four, halving the memory of the decoded
            // bitmap.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                options.inPurgeable = true;
            }
            image.setImageBitmap(BitmapFactory.decodeResource(getResources(), OrderEmptyStateDrawables.NO_ADDRESS, options));
        } catch (OutOfMemoryError e) {
            CrashlyticsLogger.logException(e);
            findViewById(R.id.empty_image).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.empty_image_text)).setText(ResourceUtils.getString(R.string.no_addresses_message));
    }

    /**
     * Updates the list of addresses in the adapter
     *
     * @param isListNotEmpty depending on its value decides which view to be visible and what data to be shown
     */
    private void updateList(boolean isListNotEmpty, int operation) {
        // Callers pass the fetch success flag (onTaskCompleted, onResume) or whether any address
        // remains after a delete (uploadFinished).
        if (isListNotEmpty) {
            // Reads user without a null check, so this branch expects onTaskCompleted to have
            // stored a user.
            userAddresses = user.getAddresses();
            switch (operation) {
                case ListOperation.ADD_ALL:
                    curatedRecyclerViewList();
                    recycleViewAdapter.setData(userAddressesItems);
                    break;
                case ListOperation.REMOVE:
                    if (itemClicked != INVALID_ADDRESS_POSITION) {
                        // Plus one skips the header row. For addresses [a0, a1, a2] the rows are
                        // [header, a0, a1, a2, footer], so deleting a1 (itemClicked 1) removes row
                        // 2 from both the row list and the adapter.
                        userAddressesItems.remove(itemClicked + 1);
                        recycleViewAdapter.removeItem(itemClicked + 1);
                    }
                    break;
                default: //will never execute
            }
            findViewById(R.id.recycleView).setVisibility(View.VISIBLE);
            findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
        } else {
            // With no addresses left, this rebuilds the rows as just header and footer, and the
            // deleted row is taken out of the adapter.
            curatedRecyclerViewList();
            if (itemClicked != INVALID_ADDRESS_POSITION) {
                recycleViewAdapter.removeItem(itemClicked + 1);
            }
            NoContentView ncv = (NoContentView) findViewById(R.id.orders_no_data_view);
            // Offline gets no-content type 0. A missing user, a missing list or a list that still
            // has entries gets type 1 with a retry button. Only a loaded user with an empty list
            // shows the empty illustration.
            if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                findViewById(R.id.orders_no_data_container).setVisibility(View.VISIBLE);
                ncv.setNoContentViewType(0);
                findViewById(R.id.empty_results_container).setVisibility(View.GONE);
            } else if (user == null || user.getAddresses() == null || user.getAddresses().size() != 0) {
                findViewById(R.id.orders_no_data_container).setVisibility(View.VISIBLE);
                findViewById(R.id.empty_results_container).setVisibility(View.GONE);
                ncv.setNoContentViewType(1);
            } else {
                setListEmptyView();
            }
            findViewById(R.id.recycleView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId() == R.id.recycleView) {
            // Adds Edit then Delete with the field ids as item ids, so onContextItemSelected can
            // compare against EDIT and DELETE.
            menu.add(0, EDIT, 0, ResourceUtils.getString(R.string.edit_text));
            menu.add(0, DELETE, 1, ResourceUtils.getString(R.string.delete_text));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Uses the itemClicked left by the last addressPressed. Failures such as a missing user or
        // an index out of range are logged rather than thrown, and the selection always counts as
        // handled.
        try {
            int i = item.getItemId();
            if (i == EDIT) {
                navigateToAddAddressActivity(user.getAddresses().get(itemClicked));
            } else if (i == DELETE) {
                deleteAddress(itemClicked);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //call after adding a new address
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("address")) {
                Serializable obj = extras.getSerializable("address");
                if (obj instanceof UserAddress) {
                    UserAddress userAddress = (UserAddress) obj;
                    if (recycleViewAdapter != null) {
                        boolean isSingleAddressChanged = false;
                        // With a list already loaded, the new address goes to the front and only
                        // one adapter row is inserted. Otherwise the user's list is taken and the
                        // whole adapter is reset.
                        if (userAddresses != null) {
                            isSingleAddressChanged = true;
                            userAddresses.add(0, userAddress);
                        } else {
                            if (user != null) {
                                userAddresses = user.getAddresses();
                                userAddresses.add(0, userAddress);
                            } else {
                                // No user and no list means there is nothing to add to, so the
                                // method returns here, before super.onActivityResult is called.
                                return;
                            }
                        }

                        if (user != null) {
                            user.setAddresses(userAddresses);
                        }
                        // The rows are rebuilt even in the single-insert case, so that
                        // userAddressesItems matches the adapter for later index-based removals.
                        curatedRecyclerViewList();
                        if (isSingleAddressChanged) {
                            // Row 1 is just below the header, matching the new address at index 0
                            // of userAddresses.
                            recycleViewAdapter.addSingleData(1, new UserAddressItem(userAddress));
                        } else {
                            recycleViewAdapter.setData(userAddressesItems);
                        }

                        // Turns on the list if an empty, error or loading state was showing, so
                        // the first added address is visible.
                        if (findViewById(R.id.recycleView).getVisibility() != View.VISIBLE) {
                            findViewById(R.id.recycleView).setVisibility(View.VISIBLE);
                            findViewById(R.id.progress_container).setVisibility(View.GONE);
                            findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
                            findViewById(R.id.empty_results_container).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        //call after editing an existing address
        else if (requestCode == REQUEST_CODE_EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("address")) {
                Serializable obj = extras.getSerializable("address");
                if (obj instanceof UserAddress) {
                    UserAddress userAddress = (UserAddress) obj;
                    // Zero, the default when the extra is absent, means no address is replaced.
                    int addressToRemoveId = 0;
                    if (extras.containsKey("addressToBeRemovedId")) {
                        addressToRemoveId = extras.getInt("addressToBeRemovedId", 0);
                    }
                    if (recycleViewAdapter != null && userAddresses != null) {
                        // The edited address is put at the front, then the one with the given id
                        // is removed. For [A(7), B(9)] with a new C and removal id 9 the result is
                        // [C, A].
                        userAddresses.add(0, userAddress);

                        //remove the address which got replaced from the list
                        if (addressToRemoveId > 0) {
                            for (UserAddress uAddr : userAddresses) {
                                if (uAddr.getId() == addressToRemoveId) {
                                    // Removing inside the for-each is followed straight away by
                                    // break. The iterator is not advanced again, so no
                                    // ConcurrentModificationException is raised.
                                    userAddresses.remove(uAddr);
                                    break;
                                }
                            }
                        }
                        if (user != null) {
                            user.setAddresses(userAddresses);
                        }
                        curatedRecyclerViewList();
                        recycleViewAdapter.setData(userAddressesItems);

                        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                            // Starts the UpdateAddresses task only while connected. The list on
                            // screen has already been updated.
                            new UpdateAddresses().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Removes this activity from UploadManager so later upload results are not delivered to a
        // destroyed screen.
        UploadManager.removeCallback(this);
        if (recyclerView != null) {
            unregisterForContextMenu(recyclerView);
        }
        super.onDestroy();
    }

    @Override
    public void uploadStarted(int requestCode, int trackId, String message, Object extraInfo) {

    }

    @Override
    public void uploadFinished(int requestCode, int trackId, int addressId, Object places, int statusCode, boolean success, String errorMessage) {
        try {
            // Hides the spinner shown by deleteAddress for every upload result, whether it
            // succeeded or failed.
            findViewById(R.id.progress_container).setVisibility(View.GONE);
            if (success) {
                // 1801: address delete request
                if (requestCode == 1801) {
                    // Finds the deleted entry by the server id returned with the result. The break
                    // right after the removal ends the loop before the iterator is used again.
                    for (UserAddress userAddress : userAddresses) {
                        if (userAddress.getId() == addressId) {
                            userAddresses.remove(userAddress);
                            if (user != null) {
                                user.setAddresses(userAddresses);
                            }
                            // Passes whether any address remains. When the last one is gone,
                            // updateList takes its empty branch and shows the empty illustration.
                            updateList(userAddresses.size() > 0, ListOperation.REMOVE);
                            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                                new UpdateAddresses().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Builds a new row list: a header, one UserAddressItem per address in order, and a footer. An
     * empty or null address list gives just the header and the footer.
     */
    private void curatedRecyclerViewList() {
        ArrayList<TypedItem> itemList = new ArrayList<>();
        itemList.add(new HeaderItem(ResourceUtils.getString(R.string.my_addresses)));
        if (userAddresses != null && userAddresses.size() > 0) {
            for (UserAddress testItem : userAddresses) {
                itemList.add(new UserAddressItem(testItem));
            }
        }
        itemList.add(new FooterItem());
        userAddressesItems = itemList;
    }
}
