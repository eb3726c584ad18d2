/*
 * Binds the comment dialog layout to typed view references: a static table maps eleven view ids to
 * slots 1 to 11 of the array that mapBindings fills, and slot 0 holds the root FrameLayout. The
 * private constructor casts each slot into the matching field of DialogCommentBinding. There are
 * no variables or bound expressions, so the dirty flag only records whether a rebind is due, and
 * executeBindings clears it without touching any view.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tigerbo.base.component.viewgroup.ShapeConstraintLayout;
import com.prisanex.hola.R;

public class DialogCommentBindingImpl extends DialogCommentBinding {

    // sViewsWithIds 维护着从 View id 到 bindings 数组下标的映射
    // 布局中没有使用 include 标签引入的布局，所以 sIncludes 是 null
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.comment_rv, 3);
        sViewsWithIds.put(R.id.comment_count_tv, 4);
        sViewsWithIds.put(R.id.close_tv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.line_bottom, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.comment_edit_layout, 9);
        sViewsWithIds.put(R.id.comment_et, 10);
        sViewsWithIds.put(R.id.publish_tv, 11);
    }

    // Dirty Flag 的作用类似于位图，每一位对应着一个 bool 变量的值
    private long mDirtyFlags = -1L;
    // 这个类最外层布局

    @NonNull
    private final FrameLayout mboundView0;

    public DialogCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 调用了另一个构造方法
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields. The casts follow the
        // parent constructor's parameter order, not slot order, so bottomLayout comes from slot 8
        // and rootView from slot 1.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ShapeConstraintLayout) bindings[9]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[3]
                , (View) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // This clears the tag the outer FrameLayout was inflated with, and setRootTag then links
        // this binding to the root view. invalidateAll runs last, so the first rebind is queued
        // only after every field is assigned.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks a rebind as due; hasPendingBindings reports true until
            // executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 没有绑定表达式，只清除 Dirty Flag
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // DialogCommentBindingImpl 中没有需要监听的字段，不需要处理
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 没有可设置的变量，直接返回 true
        return true;
    }
}
