package com.library.zomato.zcardkit.view;

/**
 * The rename-card screen as EditCardPresenter drives it.
 */
public interface CardActionListener {

    void onResult(String title, String nickname);

    void onStatusChanged(boolean processing);

    void onError(String message);

    void onDismiss();
}
