/*
 * Concrete binding for activity_feedback_record that locates its views once at construction and
 * then has nothing to bind. mapBindings walks the tree under root and fills a seven-slot array:
 * slot 0 holds the root and slots 1-6 hold the ids listed in sViewsWithIds. The private
 * constructor casts each slot into the parent's fields. Dirty flags are guarded by the object lock
 * and cleared by executeBindings, which updates no view.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.hola.R;

public class ActivityFeedbackRecordBindingImpl extends ActivityFeedbackRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slot indexes in the array mapBindings returns; e.g.
    // recycler_view lands in slot 6 and is passed as the recyclerView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.feedback_tv, 4);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityFeedbackRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityFeedbackRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[6]
        , (SwipeRefreshLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root layout's tag after mapping; setRootTag then stores this binding on root so
    // it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single dirty bit and schedules a rebind, so hasPendingBindings reports true from
      // construction until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
