/*
 * Stand-in for the sample app of Sketch (me.panpf.sketch.sample), which is not served: the viewer's image view. While attached it is registered with EventBus for
 * AppConfigChangedEvent, which subclasses handle.
 */
package me.panpf.sketch.sample.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prisanex.hola.sketch.event.AppConfigChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.panpf.sketch.SketchImageView;

public class SampleImageView extends SketchImageView {
    public SampleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEvent(AppConfigChangedEvent event) {
    }
}
