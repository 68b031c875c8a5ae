/*
 * Pager adapter that shows one ComboCustomisationFragment for each group of the combo item. The
 * page count follows the item's group list. getItem and instantiateItem both record each fragment
 * in a map keyed by the position as a string, so getCustomizationFragment can return the fragment
 * currently attached at a position.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.library.zomato.ordering.data.ZMenuItem;

import java.util.HashMap;

public class ComboCustomizationViewPagerAdapter extends FragmentPagerAdapter {

    private ZMenuItem zMenuItem;
    private HashMap<String, ComboCustomisationFragment> fragmentHashMap;

    public ComboCustomizationViewPagerAdapter(FragmentManager fm, ZMenuItem zMenuItem) {
        super(fm);
        this.zMenuItem = zMenuItem;
        // The map is sized to the group count, and getGroups must not return null here or in
        // getCount.
        fragmentHashMap = new HashMap<>(zMenuItem.getGroups().size());
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
        // that position. A fragment restored after recreation therefore never passes through here,
        // so instantiateItem records it in the map.
        ComboCustomisationFragment fragment = ComboCustomisationFragment.newInstance(position);
        fragmentHashMap.put(String.valueOf(position), fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof ComboCustomisationFragment) {
            // super.instantiateItem returns either the fragment found in the FragmentManager or
            // the one getItem just made, so this entry always points at the attached instance.
            fragmentHashMap.put(String.valueOf(position), (ComboCustomisationFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return zMenuItem.getGroups().size();
    }

    public ComboCustomisationFragment getCustomizationFragment(int position){
        // Returns null for a position the pager has not yet instantiated.
        return fragmentHashMap.get(String.valueOf(position));
    }
}
