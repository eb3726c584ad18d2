/*
 * Static helpers that show or hide the soft keyboard and switch a view's focusability. The
 * open/close pair fetch the input method service from the application object, while showKeyboard
 * and hideSoftKeyboard use the context or activity passed in. isShouldHideInput decides from a
 * touch whether a text field should give up the keyboard.
 */
package com.prisanex.hola.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prisanex.hola.app.TigerApplication;

public class KeyBoardUtils {
	/**
	 * 关闭输入法和失去焦点
	 * @param view
	 */
	public static void closeInputMethod(View view){
		// Focus is dropped before the try block, so a null view throws here rather than being
		// caught below.
		unAcquireFocus(view);
		InputMethodManager manager= null;
		try {
			manager = (InputMethodManager) TigerApplication.getTigerApplication()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hiding needs the view's window token, so a null view skips the hide call.
			if (manager.isActive()&&view!=null) {
				manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 显示输入法和获取焦点
	 * @param view
	 */
	public static void openInputMethod(View view){
		// Focus must be taken before showSoftInput, because the input method only opens for a
		// focused view.
		acquireFocus(view);
		InputMethodManager manager = (InputMethodManager) TigerApplication.getTigerApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(view, 0);
	}
	public static boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Only the vertical band is tested. For a field at top 200 with height 100, a touch at
			// y 250 keeps the keyboard and a touch at y 320 hides it, whatever the x.
			if (event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		// Null or non-EditText views never ask for the keyboard to be hidden.
		return false;
	}
	public static void showKeyboard(Context context,EditText editTextInput){
		if (editTextInput != null && context != null){
			editTextInput.setFocusable(true);
			editTextInput.setFocusableInTouchMode(true);
			editTextInput.requestFocus();
			InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

			if (mInputMethodManager != null) {
				mInputMethodManager.showSoftInput(editTextInput, 0);
			} else {
				// Reached only when the context yields no input method service.
				throw new NullPointerException("InputMethodManager is empty");
			}
		}
	}
	public static void hideSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
			mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		}
	}
	/**
	 * 获取焦点
	 * @param view
	 */
	public static void  acquireFocus(View view){
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}
	public static void unAcquireFocus(View view){
		view.setFocusable(false);
		view.setFocusableInTouchMode(false);
	}
}
