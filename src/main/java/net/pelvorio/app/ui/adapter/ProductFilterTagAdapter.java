/*
 * Binds a list of filter tag strings to checkboxes and turns each toggle into a product query.
 * Checked state is kept per adapter position in a SparseBooleanArray, so recycled rows are redrawn
 * from it rather than from the view. Each toggle writes the selection into static filter fields on
 * GoToBorrowFragment and then calls submitFilter, which sends all of those fields to the
 * presenter. Filter types 0 and 3 allow several picks, kept as comma lists. Every other type
 * allows one pick, split from a "first-second" tag into a pair of fields.
 */
package net.pelvorio.app.ui.adapter;

import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.presenter.FilterPresenter;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.fragment.GoToBorrowFragment;

public class ProductFilterTagAdapter extends BaseQuickAdapter {
    /**
     * Checked state of each position in this group.
     */
    private SparseBooleanArray checkedStates;
    /**
     * Cast from the base adapter's mContext at construction, so the adapter must be created with a
     * MainActivity as its context.
     */
    private MainActivity activity;
    /**
     * The same list passed as adapter data; its size sets how many positions resetCheckedStates
     * clears.
     */
    private List<String> tags;
    /**
     * 0 edits filterCategory and 3 edits filterTag, both multi-choice. 1 edits filterPrice and
     * filterArea. Any other value edits filterSort and filterBrand.
     */
    private int filterType;
    private EditText minInput, maxInput;
    /**
     * Receives the combined filter from submitFilter after each accepted toggle.
     */
    private FilterPresenter presenter;

    public ProductFilterTagAdapter(int layoutResId, @Nullable List<String> data, int filterType,
                                   FilterPresenter presenter, EditText minInput, EditText maxInput) {
        super(layoutResId, data);
        this.minInput = minInput;
        this.maxInput = maxInput;
        this.presenter = presenter;
        activity = (MainActivity) mContext;
        tags = data;
        this.filterType = filterType;
        checkedStates = new SparseBooleanArray();
        resetCheckedStates();
    }

    /**
     * Sets every position back to unchecked without redrawing. Callers that need visible rows
     * updated must call notifyDataSetChanged afterwards, as refreshLater does.
     */
    public void resetCheckedStates() {
        for (int i = 0; i < tags.size(); i++) {
            getCheckedStates().put(i, false);
        }
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String text = (String) item;
        bindTag(helper, text);
    }

    protected void bindTag(final BaseViewHolder helper, final String tag) {
        helper.setText(R.id.tv_product_lable, tag).addOnClickListener(R.id.tv_product_lable);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.tv_product_lable);
        // The old listener is removed before restoring the stored state. Otherwise setChecked on a
        // recycled view would fire the previous tag's listener and change the filters.
        checkBox.setOnCheckedChangeListener(null);
        // SparseBooleanArray.get returns false for a missing key, so positions never stored show
        // as unchecked.
        checkBox.setChecked(getCheckedStates().get(helper.getPosition()));
        if (filterType == 0 || 3 == filterType) {
            // Multi-choice tags, kept as a comma separated list
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                    // The new state is stored before the filter strings change, so a later rebind
                    // shows this row as the user left it.
                    checkedStates.put(helper.getPosition(), b);
                    if (filterType == 0) {
                        if (b) {
                            // Picks are joined into a comma list: "a" then "b" gives "a,b".
                            // A tag that is already one of the picked entries is not appended.
                            if (TextUtil.isEmpty(GoToBorrowFragment.filterCategory)) {
                                GoToBorrowFragment.filterCategory = tag;
                            } else if (!Arrays.asList(GoToBorrowFragment.filterCategory.split(",")).contains(tag)) {
                                GoToBorrowFragment.filterCategory = GoToBorrowFragment.filterCategory + "," + tag;
                            }
                        } else if (GoToBorrowFragment.filterCategory != null && GoToBorrowFragment.filterCategory.contains(tag)) {
                            String[] oldCategories = GoToBorrowFragment.filterCategory.split(",");
                            List<String> oldCategoryList = Arrays.asList(oldCategories);
                            // Copied into an ArrayList because the list from Arrays.asList is
                            // fixed-size and would throw on remove.
                            List<String> newCategoryList = new ArrayList(oldCategoryList);
                            for (String item : newCategoryList) {
                                if (item.equals(tag)) {
                                    // The break is required. Removing from the list while the
                                    // for-each continues would throw
                                    // ConcurrentModificationException on the next step.
                                    newCategoryList.remove(item);
                                    break;
                                }
                            }
                            // The string is rebuilt from the remaining entries. For example,
                            // unchecking "b" in "a,b,c" gives "a,c", and removing the last entry
                            // leaves null.
                            GoToBorrowFragment.filterCategory = null;
                            for (String item : newCategoryList) {
                                if (TextUtil.isEmpty(GoToBorrowFragment.filterCategory)) {
                                    GoToBorrowFragment.filterCategory = item;
                                } else {
                                    GoToBorrowFragment.filterCategory = GoToBorrowFragment.filterCategory + "," + item;
                                }

                            }
                        }
                    } else {
                        // Reached only for filterType 3. The same append and rebuild rules apply
                        // to filterTag.
                        if (b) {
                            if (TextUtil.isEmpty(GoToBorrowFragment.filterTag)) {
                                GoToBorrowFragment.filterTag = tag;
                            } else if (!Arrays.asList(GoToBorrowFragment.filterTag.split(",")).contains(tag)) {
                                GoToBorrowFragment.filterTag = GoToBorrowFragment.filterTag + "," + tag;
                            }
                        } else if (GoToBorrowFragment.filterTag != null && GoToBorrowFragment.filterTag.contains(tag)) {
                            String[] oldTags = GoToBorrowFragment.filterTag.split(",");
                            List<String> oldTagList = Arrays.asList(oldTags);
                            List<String> newTagList = new ArrayList(oldTagList);
                            for (String item : newTagList) {
                                if (item.equals(tag)) {
                                    newTagList.remove(item);
                                    break;
                                }
                            }
                            GoToBorrowFragment.filterTag = null;
                            for (String item : newTagList) {
                                if (TextUtil.isEmpty(GoToBorrowFragment.filterTag)) {
                                    GoToBorrowFragment.filterTag = item;
                                } else {
                                    GoToBorrowFragment.filterTag = GoToBorrowFragment.filterTag + "," + item;
                                }
                            }
                        }
                    }
                    // Every toggle in a multi-choice group is submitted at once, including the
                    // unchecking of the last pick.
                    submitFilter();
                }
            });
        } else {
            // Single-choice tags of the form "first-second"
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                    if (1 == filterType) {
                        // The tag must contain a hyphen, or arr[1] throws. "100-200" gives a first
                        // part of "100" and a second part of "200".
                        String[] arr = tag.split("-");
                        if (b) {
                            // All positions are cleared first, so this row stays the only checked
                            // one in the group.
                            resetCheckedStates();
                            GoToBorrowFragment.filterPrice = arr[0];
                            GoToBorrowFragment.filterArea = arr[1];
                            checkedStates.put(helper.getPosition(), b);
                            // Other rows still show their old tick until the posted refresh
                            // rebinds them. The rebind clears listeners before setChecked, so it
                            // does not fire these callbacks.
                            refreshLater();
                        } else {
                            // The pair is cleared only when both halves match the current
                            // selection. Otherwise the method returns without submitting.
                            if (arr[0].equals(GoToBorrowFragment.filterPrice) && arr[1].equals(GoToBorrowFragment.filterArea)) {
                                GoToBorrowFragment.filterPrice = null;
                                GoToBorrowFragment.filterArea = null;
                                checkedStates.put(helper.getPosition(), b);
                            } else {
                                return;
                            }
                        }
                    } else {
                        String[] arr = tag.split("-");
                        if (b) {
                            resetCheckedStates();
                            GoToBorrowFragment.filterSort = arr[0];
                            GoToBorrowFragment.filterBrand = arr[1];
                            checkedStates.put(helper.getPosition(), b);
                            refreshLater();
                        } else {
                            if (arr[0].equals(GoToBorrowFragment.filterSort) && arr[1].equals(GoToBorrowFragment.filterBrand)) {
                                GoToBorrowFragment.filterSort = null;
                                GoToBorrowFragment.filterBrand = null;
                                checkedStates.put(helper.getPosition(), b);
                            } else {
                                return;
                            }
                        }
                    }

                    submitFilter();
                }
            });
        }
    }


    /**
     * Reads every static filter field, so the query also carries selections made elsewhere.
     * GoToBorrowFragment.city must be non-null, since getCode is called on it.
     */
    public void submitFilter() {
        this.presenter.filterProducts(GoToBorrowFragment.filterPrice, GoToBorrowFragment.filterArea, GoToBorrowFragment.filterSort, GoToBorrowFragment.filterBrand,
                GoToBorrowFragment.filterCategory, GoToBorrowFragment.filterTag, GoToBorrowFragment.city.getCode(), GoToBorrowFragment.searchKeyword);
    }

    /**
     * The notify is posted to the message queue of the thread that creates the Handler, so it runs
     * after the current check-change callback has returned. That thread must have a Looper; here
     * it is the UI thread running the listener.
     */
    private void refreshLater() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
