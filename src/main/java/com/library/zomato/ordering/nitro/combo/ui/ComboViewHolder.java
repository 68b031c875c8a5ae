/*
 * Keeps references to the combo screen's views, each looked up once by id under the root view
 * given to the constructor, so callers reach them through fields instead of repeated findViewById
 * calls.
 */
package com.library.zomato.ordering.nitro.combo.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ComboViewHolder {
    View view;
    NoContentHolder overlayViewHolder;

    RecyclerView recyclerView;
    public ImageView defaultHeaderImage;
    public MenuButton menuButton;

    public Toolbar toolbar;
    NitroTextView title;

    public View headerContainer;
    NitroTextView subTitle;

    ImageView imageIcon;

    /**
     * The root view must hold every id looked up here; a missing id leaves its field null, and a
     * view of another type fails its cast with ClassCastException.
     */
    public ComboViewHolder(View view){
        this.view = view;
        this.overlayViewHolder = new NoContentHolder(this.view.findViewById(R.id.overlay_viewholder));
        this.recyclerView = (RecyclerView) this.view.findViewById(R.id.rv_combo);
        this.menuButton = (MenuButton) this.view.findViewById(R.id.bt_menu);
        this.defaultHeaderImage = (ImageView) this.view.findViewById(R.id.imageview_menu_page_header_default);

        this.headerContainer = this.view.findViewById(R.id.header_container);
        this.title = (NitroTextView)this.view.findViewById(R.id.title);
        this.toolbar = (Toolbar) this.view.findViewById(R.id.toolbar);
        // Applies a 2-pixel shadow radius offset by 1,1 in the text_shadow colour; this needs
        // title to be found first, since a null title throws here.
        this.title.setShadowLayer(2, 1, 1, ResourceUtils.getColor(com.zomato.ui.android.R.color.text_shadow));
        this.subTitle = (NitroTextView)this.view.findViewById(R.id.sub_title);
        this.imageIcon = (ImageView) this.view.findViewById(R.id.image_icon);
    }
}
