/*
 * Runs a list of dining-preference question sections, each shown as a checkbox group, with one
 * fixed spacer item kept at the end of the list. Sections can be added at the front, appended
 * before the spacer, or put in after a given index; putting one in after an index removes every
 * later section and reports each of its option rows to the listener as unselected. Before a
 * section is added, its option rows get their question id rewritten to the list position the
 * section takes, so listener callbacks carry list positions. Checkbox events from each row's view
 * model are forwarded to the DiningPrefListener. isValidFrom checks that each section from a
 * position onward has a checked row, and that the last section has a checked row whose next
 * question id is 0.
 */
package com.zomato.android.book.checkavailability.diningpref.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.diningpref.DiningOptionRow;
import com.zomato.android.book.checkavailability.diningpref.adapter.item.DiningPrefSection;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.binding.ItemResponseBinding;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;
import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupViewModel;

/**
 * Item layout: sections sit at indices 0 to size-2 and the spacer at size-1. Type 1 is a
 * DiningPrefSection and type 2 is the spacer.
 */
public class DiningPrefAdapter extends ItemAdapter<ListItem> {

    /**
     * The questionId passed to these callbacks is whatever updatePositions last wrote into the
     * row, which is the section's list position at the time it was added.
     */
    public interface DiningPrefListener {

        void onOptionSelected(int questionId, int optionId, int nextQuestionId);
        void onOptionUnselected(int questionId, int optionId, int nextQuestionId);
        /**
         * Receives the index of a section whose group id matched a section being put in at that
         * index. The receiver must reset that section itself, because the adapter changes nothing
         * in that case.
         */
        void onSectionReset(int index);
    }

    /**
     * Can be null; every callback site checks for it, and events are dropped while it is null.
     */
    private DiningPrefListener listener;

    // A spacer item always stays after the last section.
    public DiningPrefAdapter(DiningPrefListener listener) {
        this.listener = listener;

        // getLastSectionIndex and the insert and remove methods depend on this item staying at the
        // end of the list.
        items.add(new ListItem() {
            @Override
            public int getType() {
                return 2;
            }
        });

        notifyItemInserted(0);
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Only types 1 and 2 are handled; any other view type returns null.
        switch (viewType) {
            case 1: {
                return createResponseViewHolder(parent);
            }
            case 2: {
                return createSpaceViewHolder(parent);
            }
        }

        return null;
    }

    /**
     * Creates a plain full-width view with a fixed height from a dimension resource. Its binder
     * ignores the item, so a spacer holder never shows any data.
     */
    private ItemViewHolder createSpaceViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space)));
        return new ItemViewHolder<>(view, new ItemBindable() {
            @Override
            public void setItem(Object object) {}
        });
    }

    /**
     * Each section holder gets its own CheckboxGroupViewModel. That view model's selection
     * listener turns each DiningOptionRow event into a listener call carrying the row's question,
     * option and next-question ids.
     */
    private ItemViewHolder createResponseViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_response, parent, false);
        // The side-padding dimension is used for the top and bottom padding; left and right are 0.
        view.setPadding(0, getSidePadding(), 0, getSidePadding());

        CheckboxGroupViewModel<DiningOptionRow> checkboxViewModel = new CheckboxGroupViewModel<>();
        checkboxViewModel.setVisible(false);
        checkboxViewModel.setEnabled(false);
        checkboxViewModel.setSelected(false);
        checkboxViewModel.setChecked(true);
        checkboxViewModel.setButtonSetListener(new ItemSelectionListener<DiningOptionRow>() {
            @Override
            public void onItemSelected(DiningOptionRow item) {
                optionSelected(item);
            }

            @Override
            public void onItemUnSelected(DiningOptionRow item) {
                optionUnselected(item);
            }

            // Both helpers read the adapter's current listener at event time, so setting the
            // listener later still reaches existing holders.
            public void optionSelected(DiningOptionRow item) {
                if (listener != null) {
                    listener.onOptionSelected(item.getQuestionId(), item.getOptionId(), item.getNextQuestionId());
                }
            }

            public void optionUnselected(DiningOptionRow item) {
                if (listener != null) {
                    listener.onOptionUnselected(item.getQuestionId(), item.getOptionId(), item.getNextQuestionId());
                }
            }

        });

        ItemResponseBinding binding = ItemResponseBinding.bind(view);
        binding.setViewModel(checkboxViewModel);
        return new ItemViewHolder<>(binding, checkboxViewModel);
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * This is size minus 2 because the spacer is last. With only the spacer present it returns -1.
     */
    private int getLastSectionIndex() {
        return items.size() - 2;
    }

    /**
     * Removes every section after index and keeps the section at index and the spacer. Example:
     * with [S0, S1, S2, spacer], calling removeSection(0) gives lastIndex 2, a range of 1 to 3 and
     * a size of 2. S1 and S2 are removed, their rows are reported unselected, and then
     * notifyItemRangeRemoved(1, 2) is called.
     */
    public void removeSection(int index) {
        int lastIndex = getLastSectionIndex();
        int rangeStart = index + 1;
        int rangeEnd = lastIndex + 1;

        int size = rangeEnd - rangeStart;
        for (int i = rangeStart; i < rangeEnd; i++) {
            // This always reads rangeStart and not i, because each removal shifts the next section
            // into that slot.
            for (Object object : ((DiningPrefSection) items.get(rangeStart)).getItems()) {
                if (object instanceof DiningOptionRow && listener != null) {
                    DiningOptionRow option = (DiningOptionRow) object;
                    listener.onOptionUnselected(option.getQuestionId(), option.getOptionId(), option.getNextQuestionId());
                }
            }
            items.remove(rangeStart);
        }
        notifyItemRangeRemoved(rangeStart, size);
    }

    /**
     * The new section's rows get question id 0, which matches the slot the section takes.
     */
    public void prependSection(DiningPrefSection section) {
        updatePositions(section, 0);

        items.add(0, section);
        notifyItemInserted(0);
    }

    /**
     * The new section's rows get question id index+1 before any branch runs. If index is the last
     * section, the new section is put in just before the spacer. If the section at index+1 has the
     * same group id, only onSectionReset is called. Otherwise every section from index+1 on is
     * removed and the new one takes slot index+1. Example: with [S0, S1, S2, spacer],
     * insertSection(0, X) removes S1 and S2 and gives [S0, X, spacer]. It then calls
     * notifyItemChanged(1) and notifyItemRangeRemoved(2, 1).
     */
    public void insertSection(int index, DiningPrefSection section) {
        int nextIndex = index + 1;

        updatePositions(section, nextIndex);

        int lastIndex = getLastSectionIndex();

        if (index == lastIndex) {
            items.add(lastIndex + 1, section);
            notifyItemInserted(lastIndex + 1);

        } else {

            DiningPrefSection nextSection = (DiningPrefSection) items.get(nextIndex);

            // If add same type, just reset the section
            if (section.getGroupId() == nextSection.getGroupId()) {
                if (listener != null) {
                    listener.onSectionReset(nextIndex);
                }

                // The passed section is not added to the list, though its rows' question ids have
                // already been rewritten.
                return;
            }


            int rangeStart = nextIndex;
            int rangeEnd = lastIndex + 1;

            int size = rangeEnd - rangeStart;
            for (int i = rangeStart; i < rangeEnd; i++) {
                for (Object object : ((DiningPrefSection) items.get(rangeStart)).getItems()) {
                    if (object instanceof DiningOptionRow && listener != null) {
                        DiningOptionRow option = (DiningOptionRow) object;
                        listener.onOptionUnselected(option.getQuestionId(), option.getOptionId(), option.getNextQuestionId());
                    }
                }
                items.remove(rangeStart);
            }

            items.add(rangeStart, section);
            notifyItemChanged(rangeStart);

            // The first removed slot is reused by the new section, so it is reported as changed
            // and the removed count shrinks by one.
            rangeStart++;
            size--;

            notifyItemRangeRemoved(rangeStart, size);
        }

    }

    /**
     * Only DiningOptionRow items are changed; any other object in the section is skipped.
     */
    private void updatePositions(DiningPrefSection sectionToAdd, int position) {
        for (Object object : sectionToAdd.getItems()) {
            if (object instanceof DiningOptionRow) {
                DiningOptionRow option = (DiningOptionRow) object;
                option.setQuestionId(position);
            }
        }
    }

    /**
     * The loop checks sections from position up to, but not including, the last section, and skips
     * anything that is not a DiningPrefSection. The last section is then checked separately. If
     * position is past the last section, only the last-section checks run.
     */
    public boolean isValidFrom(int position) {
        int lastIndex = getLastSectionIndex();

        for (int i = position; i < lastIndex; i++) {
            if (items.get(i) instanceof DiningPrefSection) {
                DiningPrefSection section = (DiningPrefSection) items.get(i);
                if (!hasCheckedItem(section)) {
                    return false;
                }
            }
        }

        DiningPrefSection lastSection = (DiningPrefSection) items.get(getLastSectionIndex());

        if (!hasCheckedItem(lastSection)) {
            return false;
        }

        // The last section passes only if some checked row in it has a next question id of 0. A
        // checked row that points to a further question fails the check.
        return hasCheckedDefault(lastSection);
    }

    private boolean hasCheckedDefault(DiningPrefSection lastSection) {
        for (Object object : lastSection.getItems()) {
            if (object instanceof DiningOptionRow) {
                DiningOptionRow option = (DiningOptionRow) object;
                if (option.isChecked() && option.getNextQuestionId() == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true at the first checked DiningOptionRow; an empty section returns false.
     */
    private boolean hasCheckedItem(DiningPrefSection section) {
        for (Object object : section.getItems()) {
            if (object instanceof DiningOptionRow && ((DiningOptionRow)object).isChecked()) {
                return true;
            }
        }

        return false;
    }

}
