package app.text;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import app.util.ReflectHelper;

import java.lang.reflect.Constructor;

/**
 * 文本排版构建器
 * 
 * <p>用于计算文本在给定约束条件下的布局。
 * 
 * <p>核心功能:
 * - 文本对齐 (左对齐/右对齐/居中)
 * - 文本方向 (LTR/RTL)
 * - 截断处理 (按行截断/省略号)
 * - 连字符处理 (hyphenation)
 * - 行间距控制 (lineSpacingExtra/lineSpacingMultiplier)
 * 
 * <p>技术特点:
 * - API 23+: 使用 StaticLayout.Builder
 * - API < 23: 反射调用 StaticLayout 构造器 (兼容)
 */
public final class TextLayoutBuilder {
    
    /**
     * 默认连字符处理频率
     * 
     * <p>API 23 及以上为 1，否则为 0。
     */
    public static final int builderAvailable = (Build.VERSION.SDK_INT >= 23) ? 1 : 0;

    /**
     * 布局构造器的反射引用
     * 
     * <p>当 StaticLayout.Builder 不可用时 (API < 23)，通过反射获取
     * StaticLayout 的构造器进行调用。
     */
    public static Constructor<StaticLayout> layoutConstructor;
    
    /** 反射是否已初始化完成 */
    public static boolean reflectionInited;
    
    /** 文本起始位置 (字符索引) */
    public int start;
    
    /** 文本结束位置 (字符索引) */
    public int end;

    /** 可用宽度 (像素) */
    public final int width;
    
    /** 文本画笔 */
    public final TextPaint paint;
    
    /** 待布局的文本内容 */
    public CharSequence text;
    
    /** 最大行数，默认无限制 */
    public int maxLines;
    
    /** 行间距额外增量 (像素) */
    public float lineSpacingExtra;
    
    /** 行间距乘数，默认 1.0 */
    public float lineSpacingMultiplier;
    
    /** 对齐方式 */
    public Layout.Alignment alignment;
    
    /** 文本方向判断方式 (true=RTL, false=LTR) */
    public boolean rtl;
    
    /** 截断位置 */
    public TextUtils.TruncateAt ellipsize;
    
    /** 是否包含行高填充 */
    public boolean includePad;
    
    /** 连字符处理频率 */
    public int hyphenationFrequency;

    /**
     * 获取构造器实例
     * 
     * @param text 待布局的文本
     * @param paint 文本画笔
     * @param width 可用宽度 (像素)
     * @return TextLayoutBuilder 实例
     */
    public static TextLayoutBuilder obtain(CharSequence text, TextPaint paint, int width) {
        return new TextLayoutBuilder(text, paint, width);
    }

    /**
     * 构造器，也可使用 obtain() 方法创建
     */
    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingExtra = 0f;
        this.lineSpacingMultiplier = 1f;
        this.hyphenationFrequency = builderAvailable;
        this.includePad = true;
        this.ellipsize = null;
    }

    /**
     * 构建最终的文本布局
     * 
     * @return 构建好的 StaticLayout
     * @throws LayoutException 当 API < 23 且反射失败时抛出
     */
    public StaticLayout build() throws LayoutException {
        // 如果文本为 null，使用空字符串
        if (text == null) {
            text = "";
        }
        final int layoutWidth = Math.max(0, width);
        CharSequence sourceText = text;
        
        // 处理单行文本的截断
        if (maxLines == 1) {
            sourceText = TextUtils.ellipsize(sourceText, paint, layoutWidth, ellipsize);
        }
        
        // 确保结束位置不超过文本长度
        final int textEnd = end = Math.min(sourceText.length(), end);
        
        if (Build.VERSION.SDK_INT >= 23) {
            // 使用新版本 StaticLayout.Builder API
            StaticLayout staticLayout;
            
            // 单行 + RTL 文本，使用反向对齐
            if (rtl && maxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(sourceText, start, textEnd, paint, layoutWidth);
            builder.setAlignment(alignment);
            builder.setIncludePad(includePad);
            builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            
            // 设置截断
            if (ellipsize != null) {
                builder.setEllipsize(ellipsize);
            }
            
            builder.setMaxLines(maxLines);
            
            // 设置行间距
            if (lineSpacingExtra != 0f || lineSpacingMultiplier != 1f) {
                builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
            }
            
            // 多行时设置连字符处理
            if (maxLines > 1) {
                builder.setHyphenationFrequency(hyphenationFrequency);
            }
            
            staticLayout = builder.build();
            return staticLayout;
        } else {
            // 使用旧版本 API (通过反射)
            initReflection();
            try {
                final Constructor<StaticLayout> cons = ReflectHelper.requireNonNull(layoutConstructor);
                return cons.newInstance(sourceText, start, textEnd, paint, layoutWidth,
                        alignment, ReflectHelper.requireNonNull(textDirection), 1f, 0f, includePad, null, layoutWidth,
                        maxLines);
            } catch (Exception e) {
                throw new LayoutException(e);
            }
        }
    }

    /**
     * 文本方向启发式算法
     * 
     * <p>用于判断文本是 LTR 还是 RTL 方向。
     */
    public static Object textDirection;

    /**
     * 初始化反射调用 (仅 API < 23)
     * 
     * <p>获取 StaticLayout 构造器的反射引用，供旧版本 API 使用。
     */
    public final void initReflection() throws LayoutException {
        if (reflectionInited) return;
        try {
            // 获取文本方向启发式算法
            // 仅在 API 23+ 使用 RTL，较低版本使用 LTR
            final boolean useRTL = rtl && Build.VERSION.SDK_INT >= 23;
            textDirection = useRTL ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            
            // 通过反射获取 StaticLayout 的构造器
            layoutConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class,
                    int.class);
            layoutConstructor.setAccessible(true);
            reflectionInited = true;
        } catch (Exception e) {
            throw new LayoutException(e);
        }
    }

    /**
     * 设置行间距
     * 
     * @param spacingExtra 额外行间距 (像素)
     * @param spacingMultiplier 行间距乘数
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setLineSpacing(float spacingExtra, float spacingMultiplier) {
        lineSpacingExtra = spacingExtra;
        lineSpacingMultiplier = spacingMultiplier;
        return this;
    }

    /**
     * 设置连字符处理频率
     * 
     * @param frequency 频率模式
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setHyphenationFrequency(int frequency) {
        hyphenationFrequency = frequency;
        return this;
    }

    /**
     * 设置是否包含行高填充
     * 
     * @param includePad 是否包含
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    /**
     * 设置对齐方式
     * 
     * @param alignment 对齐方式
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /**
     * 设置文本截断方式
     * 
     * @param ellipsize 截断位置
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    /**
     * 设置文本方向
     * 
     * @param rtl true 为 RTL，false 为 LTR
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setTextDirection(boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    /**
     * 设置最大行数
     * 
     * @param maxLines 最大行数
     * @return this (支持链式调用)
     */
    public TextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * 文本布局异常
     * 
     * <p>当布局创建失败时抛出。
     */
    public static class LayoutException extends Exception {
        public LayoutException(Throwable cause) {
            super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
        }
    }
}
