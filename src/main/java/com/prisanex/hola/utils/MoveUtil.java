/*
 * Lets a view be dragged up or down by touch. After a real drag, the view slides off the bottom of
 * the screen and the dialog that holds it is dismissed. lastY and moveFlag carry state from one
 * touch event to the next within a gesture, so each instance should serve one view at a time.
 */
package com.prisanex.hola.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils;

public class MoveUtil {
    private int lastX;
    private int lastY;
    private final float MIN_VALID_MOVE = 3f;
    private boolean moveFlag;

    public void moveTouch(View view, Dialog dialog) {
        view.setOnTouchListener((v, event) -> {
            int x = (int)event.getX();
            int y = (int)event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    // Cleared on each new gesture so that a plain tap never triggers the dismiss
                    // animation.
                    moveFlag = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offsetY = y - lastY;
                    // The finger must move at least 3 px up or down. An offset of (10, 2) is
                    // ignored and the event is not consumed.
                    if (Math.abs(offsetY) < MIN_VALID_MOVE) {
                        return false;
                    }
                    // The top may not rise above 64 dp. A move that would go higher is consumed
                    // but leaves the view where it is, and it does not set moveFlag.
                    if (ScreenUtils.dip2px(64f) > view.getTop() + offsetY) {
                        return true;
                    }
                    moveFlag = true;
                    // Moves the view straight through layout, keeping it the full screen width.
                    view.layout(0, view.getTop() + offsetY, ScreenUtils.getScreenWidth(), view.getBottom()+ offsetY);//监听移动
                    break;
                case MotionEvent.ACTION_UP:
                    if (moveFlag) {
                        initAnimal(dialog, view);
                    }
                    break;
            }
            return true;
        });
    }

    private void initAnimal(Dialog dialog, View view) {
        // Slides the view down by one screen height over 300 ms. The dialog is dismissed only when
        // the animation ends, so it closes once the view is off screen.
        ObjectAnimator mTranslationAnimator = ObjectAnimator.ofFloat(view, "translationY",0,ScreenUtils.getScreenHeight());
        mTranslationAnimator.setDuration(300);
        mTranslationAnimator.start();
        mTranslationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
