/*
 * Measures text with one shared TextPaint and keeps a single cached width that is valid only while
 * the dirty flag is false. setFont asks the font object to request and load a typeface into the
 * paint through fontCallback. When the font load completes or fails, the callback marks the cache
 * dirty and asks the weakly held listener to invalidate its text. The next measureWidth call then
 * measures again with the paint as it is now.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import app.font.FontCallback;
import app.font.ProviderFields;

/**
 * 文本测量器
 * 
 * <p>负责测量文本宽度和管理字体，
 * 提供字体加载回调和状态变化监听。
 * 
 */
public class TextMeasurer {
    
    /** 画笔 */
    public final TextPaint paint;
    
    /** 当前字体 */
    public ProviderFields font;
    
    /** 缓存的文本宽度 */
    public float measuredWidth;
    
    /** 监听器 (弱引用防止内存泄漏) */
    public WeakReference<StateListener> listener;
    
    /**
     * 测量器状态监听器
     * 
     * <p>用于在文本测量状态改变时通知相关组件。
     */
    public interface StateListener {
        /** 获取状态数组 */
        int[] getState();
        
        /** 状态变化回调 */
        boolean onStateChange(int[] state);
        
        /** 文本失效回调 */
        void invalidateText();
    }
    
    /** 字体加载回调 */
    public final FontCallback fontCallback = new FontCallback() {
        @Override
        public void onFontLoaded(Typeface typeface, boolean isDefault) {
            // 字体加载完成，标记为脏数据并请求重绘
            if (!isDefault) {
                // Only a non-default typeface dirties the cache. A default-typeface result leaves
                // the cached width and the listener untouched.
                setDirty(true);
                StateListener l = listener.get();
                if (l != null) {
                    l.invalidateText();
                }
            }
        }
        
        @Override
        public void onFontRequestFailed(int errorCode) {
            // 字体加载失败，标记为脏数据
            setDirty(true);
            // A failed request is treated like a load and dirties the cache too, so the next
            // measurement uses whatever typeface the paint now has.
            StateListener l = listener.get();
            if (l != null) {
                l.invalidateText();
            }
        }
    };
    
    /** 缓存是否失效 */
    public boolean dirty = true;

    /**
     * 构造函数
     * 
     * @param listener 状态监听器
     */
    public TextMeasurer(StateListener listener) {
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // The field starts as an empty reference, so listener.get() never throws. It simply
        // returns null until a real listener is set.
        this.listener = new WeakReference<StateListener>(null);
        setListener(listener);
    }

    /**
     * 测量文本宽度
     * 
     * <p>如果缓存存在且有效，使用缓存值；
     * 否则重新测量并缓存。
     * 
     * @param text 要测量的文本
     * @return 文本宽度
     */
    public float measureWidth(String text) {
        float width = measuredWidth;
        // 如果缓存有效，直接返回
        if (!dirty) {
            // The cache is not keyed by text. While clean, any text gets the last width, so
            // callers must call setDirty(true) after changing the text.
            return width;
        }
        // 重新测量
        width = measureText(text);
        measuredWidth = width;
        dirty = false;
        return width;
    }

    /**
     * 测量文本宽度
     * 
     * @param text 要测量的文本
     * @return 文本宽度
     */
    public final float measureText(CharSequence text) {
        if (text == null) {
            // Null text measures as 0 without touching the paint, and this does not clear dirty.
            return 0f;
        }
        return paint.measureText(text, 0, text.length());
    }

    /**
     * 设置测量器监听器
     * 
     * @param listener 监听器
     */
    public void setListener(StateListener listener) {
        this.listener = new WeakReference<StateListener>(listener);
    }

    public ProviderFields getFont() {
        return font;
    }

    /**
     * 设置字体
     * 
     * <p>当字体改变时，会触发字体加载并标记文本为脏数据。
     * 
     * @param font 字体提供者
     * @param context 上下文
     */
    public void setFont(ProviderFields font, Context context) {
        // The check uses identity. Passing the same font instance again neither reloads it nor
        // notifies the listener.
        if(this.font != font) {
            this.font = font;
            if(font != null) {
                // 请求字体
                font.requestFont(context, paint, fontCallback);
                StateListener l = listener.get();
                if(l != null) {
                    // 设置画笔的绘制状态
                    paint.drawableState = l.getState();
                }
                // 加载字体
                font.loadFont(context, paint, fontCallback);
                dirty = true;
            }
            // Notifies the listener even when the font is cleared to null, although dirty is only
            // set for a non-null font.
            StateListener l = listener.get();
            if(l != null) {
                l.invalidateText();
                l.onStateChange(l.getState());
            }
        }
    }

    /**
     * 获取画笔
     * 
     * @return TextPaint
     */
    public TextPaint getPaint() {
        return paint;
    }

    /**
     * 重新加载字体
     * 
     * @param context 上下文
     */
    public void reloadFont(Context context) {
        // Throws NullPointerException if no font has been set.
        font.loadFont(context, paint, fontCallback);
    }
    
    /**
     * 设置缓存是否失效
     * 
     * @param dirty 是否失效
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
