/*
 * Models a menu group read by Gson: its "items" JSON arrives as item containers, next to reference
 * items, metadata and combo selection details. The items and subgroups lists are set only through
 * code, by the setters, copyData and the copy constructor. The copy constructor and clone
 * duplicate a group, and they differ in which lists they copy and which they share with the
 * source.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboSelectionDetails;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class ZMenuGroup implements Serializable, Cloneable {

    /**
     * Wraps a group under the JSON key "group", and the constructor supplies an empty group so
     * getMenuGroup is non-null by default.
     */
    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName("group")
        ZMenuGroup menuGroup;

        public Container() {
            menuGroup = new ZMenuGroup();
        }

        /**
         * Any CloneNotSupportedException is sent to CrashlyticsLogger instead of being rethrown.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                CrashlyticsLogger.logException(e);
            }

            return new Object();
        }

        public void setMenuGroup(ZMenuGroup menuGroup) {
            this.menuGroup = menuGroup;
        }

        public ZMenuGroup getMenuGroup() {
            return menuGroup;
        }

    }

    /**
     * Data flows from the second argument into the first: toBeCopied ends up holding the very list
     * objects of toBeCopiedInto, so later edits to either group's items or subgroups show in both.
     */
    public static void copyData(ZMenuGroup toBeCopied, ZMenuGroup toBeCopiedInto) {
        // Clearing empties the old list objects themselves, so any other holder of those lists
        // also sees them empty.
        toBeCopied.getItems().clear();
        toBeCopied.setItems(toBeCopiedInto.getItems());
        toBeCopied.getSubgroups().clear();
        toBeCopied.setSubgroups(toBeCopiedInto.getSubgroups());
    }

    /**
     * Carries no Gson annotations.
     */
    ArrayList<ZMenuItem> items;

    ArrayList<ZMenuGroup> subgroups;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("id")
    String id;

    @Expose
    @SerializedName("min")
    int min;

    @Expose
    @SerializedName("max")
    int max;

    @Expose
    @SerializedName("label")
    String label;

    /**
     * Not exposed to JSON.
     */
    boolean isBeingSelected = false;

    @Expose
    @SerializedName("reference_items")
    ArrayList<ReferenceMenuItem> referenceMenuItems;

    @Expose
    @SerializedName("items")
    ArrayList<ZMenuItem.Container> itemContainers;

    @Expose
    @SerializedName("group_metadata")
    private String group_metadata;

    /**
     * Every list starts empty and the strings start as "", so a group with no JSON data still
     * iterates and reads without null checks; id stays null.
     */
    public ZMenuGroup() {
        name = "";
        label = "";
        itemContainers = new ArrayList<>();
        items = new ArrayList<>();
        subgroups = new ArrayList<>();
        isBeingSelected = false;
        referenceMenuItems = new ArrayList<>();
        group_metadata = "";
    }

    /**
     * Clones each source item twice, once into a new container and once into items, so the two
     * lists hold distinct objects: a source with 2 items yields 2 containers and 2 items from 4
     * clones. The source's own itemContainers are not read.
     */
    public ZMenuGroup(ZMenuGroup other) {
        this.id = other.getId();
        this.name = other.getName();
        this.min = other.getMin();
        this.max = other.getMax();
        this.label = other.getLabel();
        this.itemContainers = new ArrayList<>();
        this.subgroups = new ArrayList<>();
        this.items = new ArrayList<>();
        for (ZMenuItem zMenuItem : other.getItems()) {
            ZMenuItem.Container zMenuItemContainer = new ZMenuItem.Container();
            ZMenuItem tempItem = (ZMenuItem) zMenuItem.clone();
            zMenuItemContainer.setMenuItem(tempItem);
            itemContainers.add(zMenuItemContainer);
            items.add((ZMenuItem) zMenuItem.clone());
        }
        // Each subgroup goes through clone, which also runs its lists through ZUtil.deepCopy.
        for (ZMenuGroup zMenuSubGroup : other.getSubgroups()) {
            subgroups.add((ZMenuGroup) zMenuSubGroup.clone());
        }
        this.isBeingSelected = other.isBeingSelected;
        // The reference item list is shared with the source, not copied.
        this.referenceMenuItems = other.getReferenceMenuItems();
        this.group_metadata = other.group_metadata;
    }

    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers;
    }

    public void setItemContainers(ArrayList<ZMenuItem.Container> itemContainers) {
        this.itemContainers = itemContainers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Creates and stores an empty list when the field is null, so copyData and the copy
     * constructor can clear or iterate it safely.
     */
    public ArrayList<ZMenuGroup> getSubgroups() {
        if (subgroups == null) {
            subgroups = new ArrayList<>();
        }

        return subgroups;
    }

    public void setSubgroups(ArrayList<ZMenuGroup> subgroups) {
        this.subgroups = subgroups;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isBeingSelected() {
        return isBeingSelected;
    }

    public void setBeingSelected(boolean beingSelected) {
        isBeingSelected = beingSelected;
    }

    public ArrayList<ReferenceMenuItem> getReferenceMenuItems() {
        return referenceMenuItems;
    }

    public String getGroup_metadata() {
        return group_metadata;
    }

    public void setGroup_metadata(String group_metadata) {
        this.group_metadata = group_metadata;
    }

    /**
     * super.clone copies fields shallowly, so only items and subgroups are replaced. Those go
     * through ZUtil.deepCopy, while itemContainers, referenceMenuItems and comboSelectionDetails
     * stay shared with the original.
     */
    @Override
    public Object clone() {
        try {
            ZMenuGroup clonedObject = (ZMenuGroup) super.clone();
            clonedObject.setItems(ZUtil.deepCopy(clonedObject.getItems()));
            clonedObject.setSubgroups(ZUtil.deepCopy(clonedObject.getSubgroups()));
            return clonedObject;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }

        return new Object();
    }

    /**
     * Read only from JSON.
     */
    @SerializedName("combo_selection_details")
    @Expose
    private ComboSelectionDetails comboSelectionDetails;

    public ComboSelectionDetails getComboSelectionDetails() {
        return comboSelectionDetails;
    }
}
